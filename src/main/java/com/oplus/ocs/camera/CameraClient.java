/*
 * Names the camera client with a fixed string and hands the context and looper straight to the
 * base client.
 */
package com.oplus.ocs.camera;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.api.BaseClient;

class CameraClient extends BaseClient {
    public CameraClient(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public String getClientName() {
        return "CAMERA_CLIENT";
    }
}
