package com.dortavex.userrecycle.tools.autoapi

import android.app.Activity
import d0.JobUtils
import w0.JobLauncher

/**
 * Cancels and awaits any running back-press job first, so at most one delayed press is pending.
 */
suspend fun backToAct(timeMills: Long, callback: ActShowCallback, activity: Activity) = AutoApiHelper.run {
    if (pressBackJob?.isActive == true) {pressBackJob?.let { JobUtils.cancelAndJoin(it) }}
    pressBackJob = JobLauncher.launch { backToActPressBack(timeMills, callback, activity) }
}
