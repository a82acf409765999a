/*
 * Passes a debounced click on the brightness dialog's mParent view to
 * ScreenBrightnessDialog.onClick, which removes pending message 2 and notifies the callback.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ParentClickListener extends DebouncingOnClickListener {
    public final ScreenBrightnessDialog dialog;
    public ParentClickListener(ScreenBrightnessDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
