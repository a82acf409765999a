/*
 * Forwards clicks on the home button to the activity's shared onClick handler, with butterknife's
 * debouncing base dropping clicks that arrive in quick succession.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeButtonClickListener extends DebouncingOnClickListener
{

    public final MainHomeActivity activity;

    public HomeButtonClickListener( MainHomeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void doClick( View view )
    {
        activity.onClick( view );
    }
}
