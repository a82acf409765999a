package com.dortavex.autodetect.core.api

import android.util.Log

/**
 * Log lines of the auto-detect and helper code, under their own tag.
 */
object AutoLog {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
