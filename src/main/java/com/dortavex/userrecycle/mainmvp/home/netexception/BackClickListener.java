/*
 * Forwards a click on the back icon to the activity's shared onClick, after the Butter Knife base
 * class has filtered out rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.netexception;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final NetExceptionActivity activity;

    public BackClickListener(NetExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
