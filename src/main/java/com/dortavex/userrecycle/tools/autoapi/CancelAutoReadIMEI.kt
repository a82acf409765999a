package com.dortavex.userrecycle.tools.autoapi

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels both IMEI read jobs in turn, each only if active, awaiting each.
 */
suspend fun cancelAutoReadIMEI() = AutoApiHelper.run {
    if (actionReadIMEIJob?.isActive == true) {actionReadIMEIJob?.cancelAndJoin()}
    if (actionReadSubIMEIJob?.isActive == true) {actionReadSubIMEIJob?.cancelAndJoin()}
}
