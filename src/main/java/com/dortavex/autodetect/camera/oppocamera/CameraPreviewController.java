/*
 * Contract between a camera preview view and its controller: build output surfaces from named
 * sizes, register a change listener, and store the sensor orientation. The nested interfaces carry
 * the tap, long-press and zoom callbacks and a listener type with no methods.
 */
package com.dortavex.autodetect.camera.oppocamera;

import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

public interface CameraPreviewController {
    Map<String, Surface> buildSurface(LinkedHashMap<String, Size> linkedHashMap, Handler handler);

    void setOnPreviewChangeListener(PreviewChangeListener previewChangeListener);

    void setSensorOrientation(int i);

    int getSensorOrientation();

    public interface PreviewTouchCallback {
        void onLongPress();

        void onSingleTap();

        void onZoomIn();

        void onZoomOut();
    }

    public interface PreviewChangeListener {
    }
}
