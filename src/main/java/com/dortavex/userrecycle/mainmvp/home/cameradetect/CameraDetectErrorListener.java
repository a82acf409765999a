/*
 * Handles camera errors for a CameraDetectFrontManualActivity by writing into that activity's
 * fields and posting work to its handler, so the activity's own code reacts to the failure.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.os.Message;
import android.widget.Toast;

import com.dortavex.userrecycle.camera.cabinet.listener.ErrorListener;
import com.orhanobut.logger.Logger;

public final class CameraDetectErrorListener implements ErrorListener {
  public final CameraDetectFrontManualActivity activity;

  public CameraDetectErrorListener(CameraDetectFrontManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(int code, String message) {
    // Both fields are set before the handler check, so the error is recorded even when no message
    // can be posted.
    activity.lastErrorCode = code;
    activity.keepCameraOnPause = true;
    Logger.d("CameraDetectFrontManualActivity--initView,onError,Code==" + code + ",Message==" + message);
    if (activity.handler != null) {
      Message msg = activity.handler.obtainMessage();
      msg.obj = "frontCameraSwitch";
      // The message carries what 5 and the key string "frontCameraSwitch", the same key
      // CameraSelectActivity uses for the front camera question.
      msg.what = 5;
      activity.handler.sendMessage(msg);
    }
  }

  @Override
  public final void AudioPermissionError() {
    // An audio permission failure only shows a short toast, with text taken from currentActivity's
    // resources.
    Toast.makeText(activity, activity.currentActivity.getResources().getString(2131886968), Toast.LENGTH_SHORT).show();
  }
}
