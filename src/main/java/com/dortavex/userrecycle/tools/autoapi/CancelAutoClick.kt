package com.dortavex.userrecycle.tools.autoapi

import kotlinx.coroutines.cancelAndJoin

/**
 * Waits for the click job to finish cancelling; does nothing when none is active.
 */
suspend fun cancelAutoClick() = AutoApiHelper.run {
    if (actionClickJob?.isActive == true) {actionClickJob?.cancelAndJoin()}
}
