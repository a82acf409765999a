/*
 * Forwards a debounced click to QualityInspectionInvalidDialog.onClick, which picks its action
 * from the clicked view's id. The binding class attaches it to the tvConfirm view.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
    public final QualityInspectionInvalidDialog dialog;

    public ConfirmClickListener(QualityInspectionInvalidDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
