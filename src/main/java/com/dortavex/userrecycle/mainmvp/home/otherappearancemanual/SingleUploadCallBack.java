/*
 * Updates the "otherAppearancesSwitch" entry in the shared MainModel's two upload-result stores
 * when a mode 2 single upload ends. Success removes the entry from both stores and failure sets it
 * to 0 in both.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SingleUploadCallBack implements RequestUploadDetectResultHelper.CallBack{
    @Override
    public final void onSuccess() {
        ((MainModel) (ModelProvider.getModel())).removeSavaDetectItemsUploadResult2("otherAppearancesSwitch");
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().remove("otherAppearancesSwitch");
        }
    }

    @Override
    public final void onFail(int result) {
        // The first map may be null and is changed only when present, while the second store
        // always gets 0 in place of the activity's -1.
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().put("otherAppearancesSwitch", 0);
        }
        ((MainModel) (ModelProvider.getModel())).putSavaDetectItemsUploadResult2("otherAppearancesSwitch", 0);
    }
}
