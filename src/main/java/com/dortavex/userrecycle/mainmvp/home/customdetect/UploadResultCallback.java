/*
 * Receives the outcome of the upload started in CustomDetectActivity.onClick, updates the shared
 * maintenanceAppleSwitch entry, posts a result event carrying the activity's rows and then
 * finishes the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.customdetect;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResultCallback
  implements RequestUploadDetectResultHelper.CallBack
{
    public final CustomDetectActivity activity;
    /**
     * True posts event 250 with 1 as the first payload item, false posts 251 with 0; the rows,
     * false and an empty string follow in both cases.
     */
    public final boolean normal;

    public UploadResultCallback(CustomDetectActivity paramCustomDetectActivity, boolean paramBoolean)
    {
        activity = paramCustomDetectActivity;
        normal = paramBoolean;
    }
    
  @Override
  public void onFail(int paramInt)
  {
    // Failure puts 0 into the entry that onClick set to 1, while success removes the entry.
    if (((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", Integer.valueOf(0));
    }
    if (normal) {
      // The posted event is the same on failure and success; only the switch entry differs.
      CustomDetectActivity.postEvent(activity, 250, new Object[] { Integer.valueOf(1), activity.cameraItems, Boolean.valueOf(false), "" });
    } else {
      CustomDetectActivity.postEvent(activity, 251, new Object[] { Integer.valueOf(0), activity.cameraItems, Boolean.valueOf(false), "" });
    }
    // The activity closes whatever the result, right after the event is posted.
    activity.finish();
  }
  
  @Override
  public void onSuccess()
  {
    if (((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
      ((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("maintenanceAppleSwitch");
    }
    if (normal) {
      CustomDetectActivity.postEvent(activity, 250, new Object[] { Integer.valueOf(1), activity.cameraItems, Boolean.valueOf(false), "" });
    } else {
      CustomDetectActivity.postEvent(activity, 251, new Object[] { Integer.valueOf(0), activity.cameraItems, Boolean.valueOf(false), "" });
    }
    activity.finish();
  }
}
