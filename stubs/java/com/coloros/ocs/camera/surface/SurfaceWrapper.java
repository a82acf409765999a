// Stands in for the ColorOS OCS camera SDK's SurfaceWrapper (v1): a surface, or only its size and format, for one camera stream.
package com.coloros.ocs.camera.surface;

import android.util.Size;
import android.view.Surface;

public class SurfaceWrapper {
    private final Surface mSurface;
    private final String mCameraType;
    private final Size mSize;
    private final int mFormat;
    private final int mSurfaceType;

    public SurfaceWrapper(Surface surface, String cameraType, Size size, int format, int surfaceType) {
        mSurface = surface;
        mCameraType = cameraType;
        mSize = size;
        mFormat = format;
        mSurfaceType = surfaceType;
    }

    public Surface getSurface() { return mSurface; }

    public String getCameraType() { return mCameraType; }

    public Size getSize() { return mSize; }

    public int getFormat() { return mFormat; }

    public int getSurfaceType() { return mSurfaceType; }
}
