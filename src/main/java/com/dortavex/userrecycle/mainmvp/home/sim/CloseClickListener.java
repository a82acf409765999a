/*
 * Forwards clicks on the close icon, after Butter Knife's debounce filtering, to
 * SimActivity.onClick2, which picks its branch by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.sim;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final SimActivity activity;

    public CloseClickListener(SimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick2(view);
    }
}
