package com.dortavex.userrecycle.tools.autoapi

import kotlinx.coroutines.delay
import android.app.Activity

/**
 * Waits timeMills before pressing back, so the delay runs inside the launched job and is cancelled
 * with it.
 */
internal suspend fun backToActPressBack(timeMills: Long, callback: ActShowCallback, activity: Activity) = AutoApiHelper.run {
    delay(timeMills)
    AutoApiHelper.Companion.PressBackAction(callback).run(activity)
}
