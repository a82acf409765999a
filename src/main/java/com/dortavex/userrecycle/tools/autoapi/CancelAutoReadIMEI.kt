package com.dortavex.userrecycle.tools.autoapi

import d0.JobUtils

/**
 * Cancels both IMEI read jobs in turn, each only if active, awaiting each.
 */
suspend fun cancelAutoReadIMEI() = AutoApiHelper.run {
    if (actionReadIMEIJob?.isActive == true) {actionReadIMEIJob?.let { JobUtils.cancelAndJoin(it) }}
    if (actionReadSubIMEIJob?.isActive == true) {actionReadSubIMEIJob?.let { JobUtils.cancelAndJoin(it) }}
}
