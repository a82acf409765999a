/*
 * Handles the result of the mode 2 single upload, keeping both MainModel upload-result stores in
 * step for otherAppearancesSpecialSwitch.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResultCallback implements RequestUploadDetectResultHelper.CallBack {
  /**
   * On success the -1 marker is removed from the second store, and the key is removed from the
   * first map when one exists.
   */
  @Override
  public final void onSuccess() {
    ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("otherAppearancesSpecialSwitch");
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("otherAppearancesSpecialSwitch");
    }
  }

  /**
   * On failure both stores get 0; the code argument is not used.
   */
  @Override
  public final void onFail(int code) {
    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherAppearancesSpecialSwitch", 0);
    }
    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherAppearancesSpecialSwitch", 0);
  }
}
