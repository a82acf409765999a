package cameradetect;

import android.widget.Toast;

import com.dortavex.userrecycle.camera.cabinet.listener.ErrorListener;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.orhanobut.logger.Logger;

/**
 * Camera errors of the automatic camera screen. CameraInterface keeps the error itself, and the
 * running checker reads it, so this only logs it; a missing audio permission is shown to the
 * operator.
 */
public final class CameraErrorListener implements ErrorListener {
    public final CameraDetAllActivity activity;

    public CameraErrorListener(CameraDetAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        Logger.d("CameraDetAllActivity--onError,Code==" + code + ",Message==" + msg + ",facing==" + activity.currentFacing);
    }

    @Override
    public final void AudioPermissionError() {
        Toast.makeText(activity, activity.getResources().getString(2131886968), Toast.LENGTH_SHORT).show();
    }
}
