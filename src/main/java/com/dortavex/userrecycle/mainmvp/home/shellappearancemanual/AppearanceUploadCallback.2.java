package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * On success, clears the pending "appearanceRecognitionSwitch" entry and drops "cameraDetection";
 * on failure, records 0 for the switch in both result maps.
 */
public final class AppearanceUploadCallback implements RequestUploadDetectResultHelper.CallBack{
    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("appearanceRecognitionSwitch");

        // The first result map may be null, so it is checked before removing; the second store is
        // updated unconditionally.
        if(((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null){
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cameraDetection");
        }
    }

    @Override
    public void onFail(int resultCode) {
        // Same null guard as in onSuccess; the second store is written even when the first map is
        // absent.
        if(((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null){
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch",0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSwitch", 0);
    }
}
