/*
 * Handles the result of a mode 1 upload by tracking "otherAppearancesSwitch" only in MainModel's
 * first upload-result map. Success removes the entry, failure sets it to 0, and either step runs
 * only when the map is non-null.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ClearSwitchCallBack implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().remove("otherAppearancesSwitch");
        }
    }

    @Override
    public final void onFail(int result) {
        // The second store is never touched here because mode 1 does not mark it before uploading.
        if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().put("otherAppearancesSwitch", 0);
        }
    }
}
