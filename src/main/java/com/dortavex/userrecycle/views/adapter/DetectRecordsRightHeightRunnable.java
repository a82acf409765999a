/*
 * Copies the measured heights of a holder's mLlContent3 and mRlParent into the adapter's
 * offsetHeight and baseHeight, then redraws all rows; the values are 0 if those views have not yet
 * been measured.
 */
package com.dortavex.userrecycle.views.adapter;

public final class DetectRecordsRightHeightRunnable implements Runnable {
    public final DetectRecordsRightAdapter adapter;
    public final DetectRecordsRightAdapter.ViewHolder holder;

    public DetectRecordsRightHeightRunnable(DetectRecordsRightAdapter adapter, DetectRecordsRightAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.adapter.offsetHeight = this.holder.mLlContent3.getMeasuredHeight();
        this.adapter.baseHeight = this.holder.mRlParent.getMeasuredHeight();
        this.adapter.notifyDataSetChanged();
    }
}
