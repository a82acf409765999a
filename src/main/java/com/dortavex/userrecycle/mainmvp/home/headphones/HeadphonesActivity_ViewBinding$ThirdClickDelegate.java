/*
 * Forwards clicks on the btn_third view to HeadphonesActivity.onClick, which only stops playback;
 * the ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.headphones;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HeadphonesActivity_ViewBinding$ThirdClickDelegate extends DebouncingOnClickListener {
    public final HeadphonesActivity activity;

    public HeadphonesActivity_ViewBinding$ThirdClickDelegate(HeadphonesActivity headphonesActivity) {
        this.activity = headphonesActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
