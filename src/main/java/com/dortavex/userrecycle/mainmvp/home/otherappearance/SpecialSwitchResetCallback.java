/*
 * Handles the result of the mode 1 upload by updating only MainModel's first upload-result map
 * under otherAppearancesSpecialSwitch.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SpecialSwitchResetCallback implements RequestUploadDetectResultHelper.CallBack {
  /**
   * On success the key, which was set to 1 before the upload, is removed; nothing happens when the
   * model returns no map.
   */
  @Override
  public final void onSuccess() {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("otherAppearancesSpecialSwitch");
    }
  }

  /**
   * On failure the key is set to 0 when a map exists; the error code is not used.
   */
  @Override
  public final void onFail(int code) {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherAppearancesSpecialSwitch", 0);
    }
  }
}
