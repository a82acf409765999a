/*
 * Upload callback used for detect type 2, which keeps the switch in both the upload result map and
 * a second record. Before the upload they hold 1 and -1; afterwards both hold 0 on failure, or
 * both have the key removed on success.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * 上传失败时在两份记录中把液晶识别特殊开关记为0，成功时从两份记录中移除
 */
public final class SpecialSwitchFallbackCallBack implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSpecialSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSpecialSwitch", 0);
    }

    /**
     * The second record is updated through MainModel's own put and remove calls with no null
     * check, while the map access stays guarded.
     */
    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("liquidCrystalRecognitionSpecialSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("liquidCrystalRecognitionSpecialSwitch");
        }
    }
}
