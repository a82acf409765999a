// Stands in for the Oplus OCS camera SDK's CameraUnitClient. This host has no Oplus camera service,
// so opening a camera reports the failure to the connection listeners and the state callback.
package com.oplus.ocs.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.base.common.api.OnConnectionFailedListener;
import com.oplus.ocs.base.common.api.OnConnectionSucceedListener;

import java.util.ArrayList;
import java.util.List;

public class CameraUnitClient {
    /** Error code of a missing OCS camera service. */
    public static final int SERVICE_MISSING = 1;

    private final Context mContext;
    private final List<OnConnectionSucceedListener> mSucceedListeners = new ArrayList<>();
    private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

    CameraUnitClient(Context context) {
        mContext = context;
    }

    public CameraUnitClient addOnConnectionSucceedListener(OnConnectionSucceedListener listener) {
        mSucceedListeners.add(listener);
        return this;
    }

    public CameraUnitClient addOnConnectionFailedListener(OnConnectionFailedListener listener) {
        mFailedListeners.add(listener);
        return this;
    }

    public void openCamera(final String cameraType, final CameraStateCallback callback, Handler handler) {
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        target.post(new Runnable() {
            @Override
            public void run() {
                String msg = "Oplus camera service not available for " + cameraType;
                ConnectionResult result = new ConnectionResult(SERVICE_MISSING, msg);
                for (OnConnectionFailedListener listener : mFailedListeners) {
                    listener.onConnectionFailed(result);
                }
                if (callback != null) {
                    callback.onCameraError(new CameraStateCallback.CameraErrorResult(SERVICE_MISSING, msg));
                }
            }
        });
    }
}
