/*
 * Records one child's measured text width in the adapter's widths array. Once every slot is
 * filled, it clears widthPending and redraws the list so that all rows can use the collected
 * widths.
 */
package com.dortavex.userrecycle.views.adapter;

public final class CattoChildWidthMeasureRunnable implements Runnable {
    public final CattoChildAdapter adapter;
    public final int position;
    public final CattoChildAdapter.MyViewHolder holder;

    public CattoChildWidthMeasureRunnable(CattoChildAdapter adapter, int position, CattoChildAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // getMeasuredWidth returns 0 until mTv has been measured, so this must run after layout.
        this.adapter.widths[this.position] = this.holder.mTv.getMeasuredWidth();
        if (this.adapter.allWidthsSet()) {
            CattoChildAdapter cattoChildAdapter = this.adapter;
            cattoChildAdapter.widthPending = false;
            cattoChildAdapter.notifyDataSetChanged();
        }
    }
}
