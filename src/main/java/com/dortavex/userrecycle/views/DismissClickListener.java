/*
 * Forwards a debounced click to QualityInspectionInvalidDialog.onClick, where the layoutContainer
 * id selects dismissal. The binding class attaches it to that container view.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DismissClickListener extends DebouncingOnClickListener {
    public final QualityInspectionInvalidDialog dialog;
    public DismissClickListener(QualityInspectionInvalidDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
