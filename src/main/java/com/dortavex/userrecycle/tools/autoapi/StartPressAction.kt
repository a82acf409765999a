package com.dortavex.userrecycle.tools.autoapi

import kotlinx.coroutines.delay
import android.app.Activity

/**
 * Delays timeMills first, so cancelling the job during the wait skips the press.
 */
suspend fun startPressAction(timeMills: Long, activity: Activity) = AutoApiHelper.run {
    delay(timeMills)
    AutoApiHelper.Companion.PressCallAction().run(activity)
}
