package com.dortavex.userrecycle.tools.autoapi

/**
 * Implementations decide per call whether data is shown; true shows it.
 */
interface ActShowCallback {

    /***
     * true 显示数据，false 不显示数据
     */
    fun isShow(): Boolean
}
