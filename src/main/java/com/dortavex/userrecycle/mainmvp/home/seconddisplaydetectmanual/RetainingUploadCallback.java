/*
 * Upload callback used for detect type 2. It settles the secondaryLiquidCrystalRecognitionSwitch
 * entry that submitDetectData set to 1 in the flag map and to -1 in the second store: success
 * removes it from both, and failure writes 0 to both.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class RetainingUploadCallback implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("secondaryLiquidCrystalRecognitionSwitch");//二屏提交结果成功 移除二屏展示的标识
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("secondaryLiquidCrystalRecognitionSwitch");//二屏提交结果成功 移除标识符
        }
    }

    /**
     * The error code is not read, so every failure is recorded the same way.
     */
    @Override
    public final void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryLiquidCrystalRecognitionSwitch", 0);//二屏提交结果失败 标识符为0
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryLiquidCrystalRecognitionSwitch", 0); //二屏提交结果失败 二屏展示的标识为0
    }
}
