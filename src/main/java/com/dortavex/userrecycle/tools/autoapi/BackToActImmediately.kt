package com.dortavex.userrecycle.tools.autoapi

import com.dortavex.autodetect.core.api.AutoActions

// Presses back until the callback reports the activity as shown, at most 7 times.
fun backToActImmediately(callback: ActShowCallback) {
    // Checks before each press, so an already shown activity gets no press; at most 7 presses.
    repeat(7) {
        if (callback.isShow()) return
        AutoActions.pressBack()
    }
}
