/*
 * Passes clicks from the close button to DeliveryStorageActivity.onClick; the debouncing base
 * class ignores taps that follow one another too quickly.
 */
package com.dortavex.userrecycle.mainmvp.home.deliverystorage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickDelegate extends DebouncingOnClickListener {
    public final DeliveryStorageActivity target;

    public ViewClickDelegate(DeliveryStorageActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
