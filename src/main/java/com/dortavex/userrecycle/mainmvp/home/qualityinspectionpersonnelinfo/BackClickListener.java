/*
 * Debounced click handler that the view binding attaches to iv_back. It forwards the click to the
 * activity's onClick, which finishes the activity for that id.
 */
package com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final QualityInspectionPersonnelInfoActivity target;

    public BackClickListener(QualityInspectionPersonnelInfoActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
