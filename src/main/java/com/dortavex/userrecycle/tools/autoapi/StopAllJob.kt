package com.dortavex.userrecycle.tools.autoapi

import d0.JobUtils

/**
 * Cancels every tracked job in this fixed order, awaiting each before the next; inactive or null
 * jobs are skipped.
 */
suspend fun stopAllJob() = AutoApiHelper.run {
    if (pressCallJob?.isActive == true) {pressCallJob?.let { JobUtils.cancelAndJoin(it) }}
    if (pressBackJob?.isActive == true) {pressBackJob?.let { JobUtils.cancelAndJoin(it) }}
    if (actionReadIMEIJob?.isActive == true) {actionReadIMEIJob?.let { JobUtils.cancelAndJoin(it) }}
    if (actionReadSubIMEIJob?.isActive == true) {actionReadSubIMEIJob?.let { JobUtils.cancelAndJoin(it) }}
    if (actionClickJob?.isActive == true) {actionClickJob?.let { JobUtils.cancelAndJoin(it) }}
}
