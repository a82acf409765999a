/*
 * Reads the left margin of a holder's title view, stores spacing values derived from it on the
 * adapter and redraws every row with them.
 */
package com.dortavex.userrecycle.views.adapter;

import android.widget.LinearLayout;

public final class CattoAdapterTitleMeasureRunnable implements Runnable {
    public final CattoAdapter adapter;
    public final CattoAdapter.MyViewHolder holder;

    public CattoAdapterTitleMeasureRunnable(CattoAdapter adapter, CattoAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int i = ((LinearLayout.LayoutParams) this.holder.mTvTitle.getLayoutParams()).leftMargin;
        this.adapter.spacingVertical = i;
        // Float math, then truncation: a margin of 10 gives 10 / 3 * 2 = 6.67, which is stored as
        // 6.
        this.adapter.spacingHorizontal = (int) (i / 3.0F * 2.0F);
        this.adapter.notifyDataSetChanged();
    }
}
