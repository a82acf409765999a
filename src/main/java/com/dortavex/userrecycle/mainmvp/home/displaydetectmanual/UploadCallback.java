/*
 * Upload callback used for mode 2, which updates both MainModel stores for the
 * liquidCrystalRecognitionSwitch entry. uploadDetectResult sets that entry to 1 in the map and to
 * -1 in the second store before the request.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadCallback implements RequestUploadDetectResultHelper.CallBack {
  /**
   * On success the entry is cleared from the second store and, when the map exists, from the map.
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
    // On failure both stores are left holding 0, which marks the upload as failed; a null map is
    // skipped.
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("liquidCrystalRecognitionSwitch", 0);
    }
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("liquidCrystalRecognitionSwitch", 0);
  }
}
