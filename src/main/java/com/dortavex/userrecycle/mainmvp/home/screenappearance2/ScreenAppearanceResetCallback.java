package com.dortavex.userrecycle.mainmvp.home.screenappearance2;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * Used for mode 2 uploads. It clears or resets the flag in both result stores.
 */
public final class ScreenAppearanceResetCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("screenAppearanceRecognitionSpecialSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("screenAppearanceRecognitionSpecialSwitch");
        }
    }

    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSpecialSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("screenAppearanceRecognitionSpecialSwitch", 0);
    }
}
