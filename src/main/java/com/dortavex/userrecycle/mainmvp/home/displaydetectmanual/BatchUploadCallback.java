/*
 * Callback for the mode 3 batch upload. It settles the liquidCrystalRecognitionSwitch entry that
 * uploadDetectResult set to 1 in MainModel's upload result map and to -1 in the second store
 * before sending the request.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class BatchUploadCallback implements RequestUploadDetectResultHelper.CallBack {
  /**
   * On success the entry is removed from the second store, and from the map only when the map
   * exists.
   */
  @Override
  public final void onSuccess() {
    ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch");
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("liquidCrystalRecognitionSwitch");
    }
  }

  @Override
  public final void onFail(int breakTime) {
    // On failure both stores are left holding 0, and a null map is skipped; breakTime is not read.
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 0);
    }
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch", 0);
  }
}
