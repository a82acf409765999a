package com.dortavex.userrecycle.tools.autoapi

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels every tracked job in this fixed order, awaiting each before the next; inactive or null
 * jobs are skipped.
 */
suspend fun stopAllJob() = AutoApiHelper.run {
    if (pressCallJob?.isActive == true) {pressCallJob?.cancelAndJoin()}
    if (pressBackJob?.isActive == true) {pressBackJob?.cancelAndJoin()}
    if (actionReadIMEIJob?.isActive == true) {actionReadIMEIJob?.cancelAndJoin()}
    if (actionReadSubIMEIJob?.isActive == true) {actionReadSubIMEIJob?.cancelAndJoin()}
    if (actionClickJob?.isActive == true) {actionClickJob?.cancelAndJoin()}
}
