/*
 * Receives the outcome of the mode 2 upload and behaves the same as BatchUploadCallback. A failure
 * writes 0 under "maintenanceAppleSwitch" in both of MainModel's upload-result stores, and a
 * success removes the key from both. In either case it posts event 173 or 174 with the activity's
 * shootItems, depending on isNormal, and then finishes the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResetCallback implements RequestUploadDetectResultHelper.CallBack {
    public final MaintainManualActivity activity;

    public final boolean isNormal;

    public UploadResetCallback(MaintainManualActivity activity, boolean isNormal) {
        this.activity = activity;
        this.isNormal = isNormal;
    }

    @Override
    public final void onFail(int errCode) {
        // On failure, the 1 in the first store and the -1 in the second store, both set in
        // onClick, are overwritten with 0.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("maintenanceAppleSwitch", 0);
        if (isNormal) {
            MaintainManualActivity.postEvent(activity, 173, new Object[]{1, activity.shootItems, false, ""});
        } else {
            MaintainManualActivity.postEvent(activity, 174, new Object[]{0, activity.shootItems, false, ""});
        }
        activity.finish();
    }

    @Override
    public final void onSuccess() {
        // On success the key is removed from both stores, so neither value set at tap time
        // remains.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("maintenanceAppleSwitch");
        }
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("maintenanceAppleSwitch");
        if (isNormal) {
            MaintainManualActivity.postEvent(activity, 173, new Object[]{1, activity.shootItems, false, ""});
        } else {
            MaintainManualActivity.postEvent(activity, 174, new Object[]{0, activity.shootItems, false, ""});
        }
        // Called on both paths, so the screen never stays open after the upload reports back.
        activity.finish();
    }
}
