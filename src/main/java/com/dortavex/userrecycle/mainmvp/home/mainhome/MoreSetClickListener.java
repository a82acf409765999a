/*
 * Forwards clicks on the more-settings image to the activity's shared onClick handler, so both
 * bound buttons reach the same handler, with rapid repeat clicks dropped by the debouncing base.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoreSetClickListener extends DebouncingOnClickListener
{

    public final MainHomeActivity activity;

    public MoreSetClickListener( MainHomeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void doClick( View view )
    {
        activity.onClick( view );
    }
}
