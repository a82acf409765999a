/*
 * Animator listener for ScreenBrightnessDialog that acts only when an animation ends: it calls the
 * dialog's cancelAnimations and, if the dialog has a handler, queues message 1 on it 500 ms later,
 * while the start, cancel and repeat callbacks do nothing.
 */
package com.dortavex.userrecycle.views;

import android.animation.Animator;
import android.os.Handler;

import androidx.annotation.NonNull;

public final class BrightnessAnimListener implements Animator.AnimatorListener {

    public final ScreenBrightnessDialog dialog;

    public BrightnessAnimListener(ScreenBrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        int offset = ScreenBrightnessDialog.DEFAULT_OFFSET;
        ScreenBrightnessDialog dialog = this.dialog;
        dialog.cancelAnimations();
        Handler myHandler = dialog.brightnessHandler;
        // brightnessHandler may be null, in which case no follow-up message is queued.
        if (null != myHandler) {
            myHandler.sendEmptyMessageDelayed(1, 500L);
        }

    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }
}
