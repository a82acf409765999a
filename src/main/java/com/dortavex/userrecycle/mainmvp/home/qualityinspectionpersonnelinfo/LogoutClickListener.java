/*
 * Debounced click handler that the view binding attaches to tv_exit_login. It forwards the click
 * to the activity's onClick, where that id opens the exit-login dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LogoutClickListener extends DebouncingOnClickListener {
    public final QualityInspectionPersonnelInfoActivity target;

    public LogoutClickListener(QualityInspectionPersonnelInfoActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
