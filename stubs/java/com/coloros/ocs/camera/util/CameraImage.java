// Stands in for the ColorOS OCS camera SDK's CameraImage (v1): an encoded captured image and its layout.
package com.coloros.ocs.camera.util;

public class CameraImage {
    private final String mCameraType;
    private final byte[] mImage;
    private final int mFormat;
    private final int mWidth;
    private final int mHeight;
    private final int mStride;
    private final int mScanline;
    private final int mOrientation;
    private final long mTimestamp;
    private final boolean mHeifProcessInAps;

    public CameraImage(String cameraType, byte[] image, int format, int width, int height, int stride,
                       int scanline, int orientation, long timestamp, boolean heifProcessInAps) {
        mCameraType = cameraType;
        mImage = image;
        mFormat = format;
        mWidth = width;
        mHeight = height;
        mStride = stride;
        mScanline = scanline;
        mOrientation = orientation;
        mTimestamp = timestamp;
        mHeifProcessInAps = heifProcessInAps;
    }

    public String getCameraType() { return mCameraType; }

    public byte[] getImage() { return mImage; }

    public int getFormat() { return mFormat; }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    public int getStride() { return mStride; }

    public int getScanline() { return mScanline; }

    public int getOrientation() { return mOrientation; }

    public long getTimestamp() { return mTimestamp; }

    public boolean isHeifProcessInAps() { return mHeifProcessInAps; }
}
