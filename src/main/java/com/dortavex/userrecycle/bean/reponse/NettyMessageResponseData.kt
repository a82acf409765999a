/*
 * Holds a message string and an index, both nullable and mutable.
 */
package com.dortavex.userrecycle.bean.reponse

data class NettyMessageResponseData(var msg: String?, var index: Int?)
