/* Stands in for libnative_camera (com.dortavex.autodetect.camera.NativeCameraUtils): the device
 * model, the focal length a camera reports, and whether a lens is a wide-angle one. */
#include <jni.h>
#include <stddef.h>

/* Lenses whose diagonal field of view is wider than 90 degrees count as wide-angle: that is
 * when the sensor diagonal is longer than twice the focal length (tan 45 = 1). */

/* String NativeDeviceModel(): the model the device names itself, android.os.Build.MODEL. */
JNIEXPORT jstring JNICALL
Java_com_dortavex_autodetect_camera_NativeCameraUtils_NativeDeviceModel(JNIEnv *env, jclass cls)
{
    jclass build = (*env)->FindClass(env, "android/os/Build");
    if (build == NULL) {
        (*env)->ExceptionClear(env);
        return (*env)->NewStringUTF(env, "");
    }
    jfieldID fid = (*env)->GetStaticFieldID(env, build, "MODEL", "Ljava/lang/String;");
    if (fid == NULL) {
        (*env)->ExceptionClear(env);
        return (*env)->NewStringUTF(env, "");
    }
    jobject model = (*env)->GetStaticObjectField(env, build, fid);
    if (model == NULL)
        return (*env)->NewStringUTF(env, "");
    return (jstring) model;
}

/* float nativeStartFocus(float[] focalLengths): the shortest positive focal length the lens
 * offers (LENS_INFO_AVAILABLE_FOCAL_LENGTHS, mm); 0 when there is none. */
JNIEXPORT jfloat JNICALL
Java_com_dortavex_autodetect_camera_NativeCameraUtils_nativeStartFocus(JNIEnv *env, jclass cls,
                                                                       jfloatArray lengths)
{
    if (lengths == NULL)
        return 0.0f;
    jsize n = (*env)->GetArrayLength(env, lengths);
    if (n <= 0)
        return 0.0f;
    jfloat *v = (*env)->GetFloatArrayElements(env, lengths, NULL);
    if (v == NULL)
        return 0.0f;
    jfloat best = 0.0f;
    for (jsize i = 0; i < n; i++) {
        if (v[i] > 0.0f && (best == 0.0f || v[i] < best))
            best = v[i];
    }
    (*env)->ReleaseFloatArrayElements(env, lengths, v, JNI_ABORT);
    return best;
}

/* boolean nativeStartCameraDetect(float focal, float sensorWidth, float sensorHeight): true when
 * the diagonal field of view of a lens of this focal length (mm) over a sensor of this physical
 * size (SENSOR_INFO_PHYSICAL_SIZE, mm) is wider than 90 degrees. */
JNIEXPORT jboolean JNICALL
Java_com_dortavex_autodetect_camera_NativeCameraUtils_nativeStartCameraDetect(JNIEnv *env, jclass cls,
                                                                              jfloat focal,
                                                                              jfloat width,
                                                                              jfloat height)
{
    if (!(focal > 0.0f) || !(width > 0.0f) || !(height > 0.0f))
        return JNI_FALSE;
    double diagonal2 = (double) width * width + (double) height * height;
    double twice_focal = 2.0 * focal;
    return diagonal2 > twice_focal * twice_focal ? JNI_TRUE : JNI_FALSE;
}
