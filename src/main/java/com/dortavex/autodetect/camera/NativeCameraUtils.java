/*
 * Native camera calls backed by the native_camera library, which is loaded once when the class is
 * first initialized.
 */
package com.dortavex.autodetect.camera;

public class NativeCameraUtils {

    public static native boolean nativeStartCameraDetect(float f, float f2, float f3);

    public static native float nativeStartFocus(float[] fArr);

    public static native String NativeDeviceModel();

    static {
        System.loadLibrary("native_camera");
    }
}
