/*
 * Forwards a debounced click on the refresh text to the activity's onClick, which tells the two
 * views apart by their id.
 */
package com.dortavex.userrecycle.mainmvp.home.netexception;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RefreshClickListener extends DebouncingOnClickListener {
    public final NetExceptionActivity activity;

    public RefreshClickListener(NetExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
