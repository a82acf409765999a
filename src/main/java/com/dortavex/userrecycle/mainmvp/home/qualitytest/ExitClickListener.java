/*
 * Click listener that hands each debounced click to QualityReportActivity.onClick, so all click
 * logic stays in the activity's single handler.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExitClickListener extends DebouncingOnClickListener {
    public final QualityReportActivity activity;

    public ExitClickListener(QualityReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
