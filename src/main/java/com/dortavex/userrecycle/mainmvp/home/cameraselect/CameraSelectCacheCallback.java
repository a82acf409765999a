/*
 * Settles both MainModel upload records for "cameraDetection" after a mode 2 submit: success
 * removes the key from both, and failure sets both to 0.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class CameraSelectCacheCallback implements RequestUploadDetectResultHelper.CallBack {
  public CameraSelectCacheCallback() {
  }

  @Override
  public final void onSuccess() {
    ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("cameraDetection");
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cameraDetection");
    }
  }

  @Override
  public final void onFail(int tag) {
    // 0 replaces the 1 that CameraSelectActivity wrote to the map before the request.
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 0);
    }
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("cameraDetection",0);
  }
}
