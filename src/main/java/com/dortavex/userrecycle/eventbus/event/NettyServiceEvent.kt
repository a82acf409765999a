/*
 * An event that pairs a nullable string code with a payload of type T; receivers tell events apart
 * by comparing code with the companion constants.
 */
package com.dortavex.userrecycle.eventbus.event

import com.dortavex.userrecycle.eventbus.Event

class NettyServiceEvent<T>(
    var code: String?,
    var data: T
) : Event<T>() {

    companion object {
        const val CODE_MESSAGE_RESPONSE = "CODE_MESSAGE_RESPONSE"
        const val CODE_NETTY_DISCONNECT = "CODE_NETTY_DISCONNECT"
        const val CODE_GET_MACHINE_ID = "CODE_GET_MACHINE_ID"
    }

}
