/*
 * Forwards clicks on mTvUpload to TouchDetectActivity.onClick2; the ButterKnife base class
 * debounces repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UploadClickListener extends DebouncingOnClickListener {

    public final TouchDetectActivity activity;

    public UploadClickListener(TouchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick2(view);
    }
}
