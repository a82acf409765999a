/*
 * Settles the first MainModel upload record for "cameraDetection" after a mode 1 submit: success
 * removes the key, and failure replaces the earlier 1 with 0. Each step runs only when that map
 * exists.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class CameraSelectUploadCallback implements RequestUploadDetectResultHelper.CallBack {
  public CameraSelectUploadCallback() {
  }

  @Override
  public final void onSuccess() {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cameraDetection");
    }
  }

  @Override
  public final void onFail(int tag) {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 0);
    }
  }
}
