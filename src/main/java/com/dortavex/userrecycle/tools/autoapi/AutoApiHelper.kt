package com.dortavex.userrecycle.tools.autoapi

import android.app.Activity
import com.dortavex.autodetect.core.api.AutoActions
import kotlinx.coroutines.Job

/**
 * Empty input returns false; otherwise true only when every character is '0'.
 */
fun CharSequence.allZero(): Boolean {
    if (isEmpty()) return false
    repeat(length) {
        if ('0' != this[it]) {
            return false
        }
    }
    return true
}

/**
 * Holds the auto-detect jobs (one of each kind at a time) and the actions they run through the
 * accessibility service.
 */
class AutoApiHelper {
    companion object {
        var pressCallJob: Job? = null
        var pressBackJob: Job? = null
        var actionReadIMEIJob: Job? = null
        var actionReadSubIMEIJob: Job? = null
        var actionClickJob: Job? = null

        /** Stops a pending auto click at once (without waiting for it to end). */
        fun cancelAutoClick(activity: Activity) {
            actionClickJob?.cancel()
            actionClickJob = null
        }

        /** Presses back until [callback] reports the activity shown again. */
        class PressBackAction(private val callback: ActShowCallback) {
            fun run(activity: Activity) {
                backToActImmediately(callback)
            }
        }

        /** Clicks the dialer's call button, labelled 拨打 or 呼叫. */
        class PressCallAction {
            fun run(activity: Activity): Boolean =
                AutoActions.clickText("拨打") || AutoActions.clickText("呼叫")
        }
    }
}
