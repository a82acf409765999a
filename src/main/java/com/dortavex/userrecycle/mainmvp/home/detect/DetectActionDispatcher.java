/*
 * Routes callbacks from a batch-detect helper, a popup-menu adapter and the ExoPlayer
 * progressive-media source to whichever object was passed in as target. onExit tells a SimActivity
 * to send a close event with true. onItemClick handles a BatchAutoDetectActivity's more-settings
 * popup: it dismisses the popup, then either opens a screen or shows the loading dialog and starts
 * a load. createProgressiveMediaExtractor wraps an ExtractorsFactory target in a
 * BundledExtractorsAdapter. The target field is the only state, and it is fixed at construction.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.app.Dialog;
import android.content.Intent;

import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.set.SetActivity;
import com.dortavex.userrecycle.mainmvp.home.sim.SimActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.adapter.PopupWindowAdapter;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * One dispatcher serves three unrelated callback interfaces; each method casts target to the type
 * it expects, so an instance must only be registered for the interface matching what target
 * actually is, or the cast throws ClassCastException.
 */
public final class DetectActionDispatcher implements PopupWindowAdapter.OnItemSelectListener, BatchDetectHelper.OnExitBatchCallback, ProgressiveMediaExtractor.Factory {
    /**
     * Set once in the constructor; its runtime type decides which of the three callbacks this
     * instance can serve.
     */
    public final Object target;

    public DetectActionDispatcher(Object obj) {
        this.target = obj;
    }

    /**
     * Valid only when target is a SimActivity; it passes true to sendCloseEvent.
     */
    @Override // com.dortavex.userrecycle.tools.BatchDetectHelper.OnExitBatchCallback
    public void onExit() {
        int i = SimActivity.DEFAULT_CODE;
        ((SimActivity) this.target).sendCloseEvent(true);
    }

    /**
     * Compares the clicked label with four string resources in turn, and the first match wins. A
     * label that matches none of them only dismisses the popup.
     */
    @Override // com.dortavex.userrecycle.views.adapter.PopupWindowAdapter.OnItemSelectListener
    public void onItemClick(String str) {
        BatchAutoDetectActivity batchAutoDetectActivity = (BatchAutoDetectActivity) this.target;
        // The popup is dismissed before any branch runs, so even an unmatched label closes it. A
        // null popup is skipped.
        ItemPopupWindow itemPopupWindow = batchAutoDetectActivity.moreSetPopup;
        if (itemPopupWindow != null) {
            itemPopupWindow.dismiss();
        }
        if (str.equals(batchAutoDetectActivity.getString(2131886427))) {
            batchAutoDetectActivity.startActivity(new Intent(batchAutoDetectActivity, SetActivity.class));
        } else if (str.equals(batchAutoDetectActivity.getString(2131886402))) {
            batchAutoDetectActivity.startActivity(new Intent(batchAutoDetectActivity, DevicePermissionActivity.class));
        } else if (str.equals(batchAutoDetectActivity.getString(2131886428))) {
            Dialog dialog = batchAutoDetectActivity.loadingDialog;
            // Shows the loading dialog only if it exists and is not already visible, so a repeated
            // click does not call show twice. The load below starts either way.
            if (!(dialog == null || dialog.isShowing())) {
                batchAutoDetectActivity.loadingDialog.show();
            }
            batchAutoDetectActivity.getPresenter().loadRecords();
        } else if (str.equals(batchAutoDetectActivity.getString(2131886366))) {
            Dialog dialog = batchAutoDetectActivity.loadingDialog;
            if (!(dialog == null || dialog.isShowing())) {
                batchAutoDetectActivity.loadingDialog.show();
            }
            batchAutoDetectActivity.getPresenter().loadDeviceInfo();
        }
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // A new adapter is built on each call, and every one wraps the same factory object.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }
}
