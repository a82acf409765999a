/*
 * Upload callback for mode 1. Success removes the liquidCrystalRecognitionSwitch entry from
 * MainModel's upload result map, and failure sets it to 0. The map may be null, so both paths
 * check it. Unlike UploadCallback, it never touches the second store.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SimpleUploadCallback implements RequestUploadDetectResultHelper.CallBack {
  @Override
  public final void onSuccess() {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("liquidCrystalRecognitionSwitch");
    }
  }

  @Override
  public final void onFail(int breakTime) {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 0);
    }
  }
}
