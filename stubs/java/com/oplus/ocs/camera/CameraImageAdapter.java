// Stands in for the Oplus OCS camera SDK's CameraImageAdapter: a captured image as each SDK version reports it.
package com.oplus.ocs.camera;

abstract class CameraImageAdapter {
    public abstract String getCameraType();

    public abstract int getFormat();

    public abstract int getHeight();

    public abstract byte[] getImage();

    public abstract int getOrientation();

    public abstract int getScanline();

    public abstract int getStride();

    public abstract long getTimestamp();

    public abstract int getWidth();

    public abstract boolean isHeifProcessInAps();
}
