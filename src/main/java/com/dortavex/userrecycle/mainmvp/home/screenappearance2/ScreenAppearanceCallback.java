package com.dortavex.userrecycle.mainmvp.home.screenappearance2;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * Used for mode 1 uploads. On success the pending flag is removed, and on failure it is set to 0.
 */
public final class ScreenAppearanceCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("screenAppearanceRecognitionSpecialSwitch");
        }
    }

    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSpecialSwitch", 0);
        }
    }
}
