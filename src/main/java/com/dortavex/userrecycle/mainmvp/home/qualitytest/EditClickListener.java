/*
 * Forwards clicks to QualityReportActivity.onClick; the ButterKnife debouncing base ignores
 * further clicks until its re-enable step runs on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
    public final QualityReportActivity activity;

    public EditClickListener(QualityReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
