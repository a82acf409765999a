/*
 * Client builder for the base API that logs each build call and returns a new CameraClient.
 */
package com.oplus.ocs.camera;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.oplus.ocs.base.common.api.Api;
import com.oplus.ocs.base.internal.ClientSettings;

class CameraClientBuilder extends Api.AbstractClientBuilder {

    private static final String TAG ="CameraClientBuilder";

    public CameraClientBuilder() {
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o) {
        Log.d(TAG,"buildClient");
        return new CameraClient(context, looper);
    }
}
