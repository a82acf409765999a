/*
 * Updates the "otherAppearancesSwitch" entry in the shared MainModel's two upload-result stores
 * when a batch upload ends. Success removes the entry from both stores and failure sets it to 0 in
 * both.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class BatchUploadCallBack implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        ((MainModel) (ModelProvider.getModel())).removeSavaDetectItemsUploadResult2("otherAppearancesSwitch");
        // The first store is a map that may be null, so it is changed only when present; the
        // second store is always changed through MainModel's own methods.
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().remove("otherAppearancesSwitch");
        }
    }

    @Override
    public final void onFail(int result) {
        // A stored 0 replaces the -1 that the activity wrote before starting the request.
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().put("otherAppearancesSwitch", 0);
        }
        ((MainModel) (ModelProvider.getModel())).putSavaDetectItemsUploadResult2("otherAppearancesSwitch", 0);
    }
}
