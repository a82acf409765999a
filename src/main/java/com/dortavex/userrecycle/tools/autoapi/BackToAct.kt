package com.dortavex.userrecycle.tools.autoapi

import android.app.Activity
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Cancels and awaits any running back-press job first, so at most one delayed press is pending.
 */
suspend fun backToAct(timeMills: Long, callback: ActShowCallback, activity: Activity) = AutoApiHelper.run {
    if (pressBackJob?.isActive == true) {pressBackJob?.cancelAndJoin()}
    pressBackJob = GlobalScope.launch { backToActPressBack(timeMills, callback, activity) }
}
