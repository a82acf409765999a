/*
 * Forwards clicks on the submit text, after Butter Knife's debounce filtering, to
 * SimActivity.onClick2, where the submit branch runs.
 */
package com.dortavex.userrecycle.mainmvp.home.sim;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
    public final SimActivity activity;

    public SubmitClickListener(SimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick2(view);
    }
}
