/*
 * Debounced click listener whose only job is to forward the clicked view to
 * QualityReportActivity.onClick, which switches on the view id.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final QualityReportActivity activity;

    public CloseClickListener(QualityReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
