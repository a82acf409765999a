/*
 * Click listener that passes each click on to QualityReportActivity.onClick. The ButterKnife
 * debouncing base drops repeat clicks until it re-enables on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final QualityReportActivity activity;

    public BackClickListener(QualityReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
