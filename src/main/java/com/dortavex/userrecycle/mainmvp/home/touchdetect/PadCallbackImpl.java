/*
 * Empty NewTouchPadView.Callback, set as the full-path pad's callback.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import com.dortavex.userrecycle.views.NewTouchPadView;

public final class PadCallbackImpl implements NewTouchPadView.Callback {
}
