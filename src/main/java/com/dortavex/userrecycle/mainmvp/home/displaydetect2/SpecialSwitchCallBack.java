/*
 * Upload callback used for detect type 1. submitDetectResult has already set the switch entry to
 * 1, so after the upload the entry holds 0 on failure or is absent on success.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * 上传失败时把液晶识别特殊开关记为0，成功时移除该记录
 */
public final class SpecialSwitchCallBack implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onFail(int code) {
        // The map can be null, so each access is guarded; the failure code does not change the
        // value written.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSpecialSwitch", 0);
        }
    }

    @Override
    public void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("liquidCrystalRecognitionSpecialSwitch");
        }
    }
}
