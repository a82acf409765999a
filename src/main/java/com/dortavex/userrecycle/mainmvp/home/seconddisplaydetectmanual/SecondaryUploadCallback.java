/*
 * Upload callback for detect type 1, which touches only the flag map returned by
 * getSavaDetectItemsUploadResult. Success removes the secondaryLiquidCrystalRecognitionSwitch
 * entry that submit set to 1, failure sets it to 0, and a null map leaves nothing to update.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SecondaryUploadCallback implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("secondaryLiquidCrystalRecognitionSwitch");//二屏提交结果成功 移除标识符
        }
    }

    @Override
    public final void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryLiquidCrystalRecognitionSwitch", 0);//二屏提交结果失败 标识符为0
        }
    }
}
