/*
 * Receives the outcome of the mode 1 upload. A failure sets "maintenanceAppleSwitch" in
 * MainModel's first upload-result store to 0, and a success removes the key, but only when that
 * store is non-null. Unlike the reset and batch callbacks, it never touches the second store. It
 * then posts event 173 or 174 with the activity's shootItems, depending on isNormal, and finishes
 * the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadCallback implements RequestUploadDetectResultHelper.CallBack {
    public final MaintainManualActivity activity;

    public final boolean isNormal;

    public UploadCallback(MaintainManualActivity activity, boolean isNormal) {
        this.activity = activity;
        this.isNormal = isNormal;
    }

    @Override
    public final void onFail(int errCode) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", 0);
        }
        // 173 carries {1, items, false, ""} and 174 carries {0, items, false, ""}.
        if (isNormal) {
            MaintainManualActivity.postEvent(activity, 173, new Object[]{1, activity.shootItems, false, ""});
        } else {
            MaintainManualActivity.postEvent(activity, 174, new Object[]{0, activity.shootItems, false, ""});
        }
        activity.finish();
    }

    @Override
    public final void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("maintenanceAppleSwitch");
        }
        if (isNormal) {
            MaintainManualActivity.postEvent(activity, 173, new Object[]{1, activity.shootItems, false, ""});
        } else {
            MaintainManualActivity.postEvent(activity, 174, new Object[]{0, activity.shootItems, false, ""});
        }
        activity.finish();
    }
}
