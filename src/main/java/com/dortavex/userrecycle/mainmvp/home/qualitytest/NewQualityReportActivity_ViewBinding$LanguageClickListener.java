/*
 * Click listener for the language view. ButterKnife's debouncing base class drops rapid repeat
 * clicks, and doClick then forwards the clicked view to the held activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewQualityReportActivity_ViewBinding$LanguageClickListener extends DebouncingOnClickListener {
    public final NewQualityReportActivity target;

    public NewQualityReportActivity_ViewBinding$LanguageClickListener(NewQualityReportActivity target) {
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
