/*
 * Click listener for the back view. ButterKnife's debouncing base class filters rapid repeat
 * clicks, and doClick then passes the clicked view to the held activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewQualityReportActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final NewQualityReportActivity target;

    public NewQualityReportActivity_ViewBinding$BackClickListener(NewQualityReportActivity target) {
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
