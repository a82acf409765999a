/*
 * Holds the process-wide state for the OPPO camera service and the operations that act on it. The
 * usual order is initCameraClient to obtain the client, then openCamera to request the rear_wide
 * camera. After that, OpenStateCallback calls configurePhotoMode or configureVideoMode, then
 * createPreviewSurfaces and startPreview; closeCamera undoes these steps. The configure methods
 * fill deviceInfo, previewSize and videoSize for later steps, and the callbacks write
 * cameraDevice, cameraOpened and recording back here. No synchronisation is applied to any of
 * these fields.
 */
package app.camera.oppo

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.util.Size
import android.view.Surface
import androidx.annotation.RequiresApi
import com.dortavex.autodetect.camera.oppocamera.CameraPreviewController
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.autodetect.camera.AutoFitTextureView
import com.oplus.ocs.camera.CameraDevice
import com.oplus.ocs.camera.CameraDeviceConfig
import com.oplus.ocs.camera.CameraDeviceInfo
import com.oplus.ocs.camera.CameraParameter
import com.oplus.ocs.camera.CameraUnit
import com.oplus.ocs.camera.CameraUnitClient
import com.orhanobut.logger.Logger
import java.util.LinkedHashMap

object OppoCameraHelper {

    // 相机变量
    val unsupportedModels = listOf(
        "PJU110", "PJG110", "PHQ110", "PJY110", "PFTM20", "PGGM10", "PJT110", "PCPM00",
        "PESM10", "PFTM10", "PFVM10", "PGFM10", "PKB110"
    )
    /**
     * Returned by isOppoWideSupported for models not matched in unsupportedModels;
     * initCameraClient clears it for matched ones.
     */
    var supportsWideAngle = false

    /**
     * previewSize is set by both configure methods, while videoSize is set only by
     * configureVideoMode; reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewSize: Size
    lateinit var videoSize: Size

    /**
     * Set by OpenStateCallback when the camera opens and cleared by closeCamera; the configure
     * methods dereference it with !! and throw if it is null.
     */
    var cameraDevice: CameraDevice? = null
    var cameraClient: CameraUnitClient? = null
    /**
     * Guards closeCamera: the whole teardown is skipped while this is false.
     */
    var cameraOpened = false
    var surfaceMap: Map<String, Surface>? = null
    var recording = false
    // 145 为拍照模式，其它值为录像模式
    var cameraMode = 145
    var errorCallback: CameraErrorCallback? = null
    var sensorOrientation = 0
    var mediaRecorder: MediaRecorder? = null // 录像类
    /**
     * Passed to RecordingCallback.onStop as its isSaved argument when recording ends.
     */
    var stopFlag = false
    /**
     * Checked at the start of initCameraClient, which returns at once when it is true.
     */
    var initialized = false
    /**
     * Replaced on each configure call with the info for that mode; createPreviewSurfaces reads the
     * sensor orientation from it.
     */
    lateinit var deviceInfo: CameraDeviceInfo
    /**
     * Key of the single logical camera used for opening, preview, picture and video configuration.
     */
    const val midKey: String = "rear_wide"

    object CameraOps {
        /**
         * 是否支持OPPO广角功能
         */
        fun isOppoWideSupported(): Boolean {
            // A model counts as listed when a list entry contains the current Build.MODEL; a match
            // overrides supportsWideAngle and returns false.
            for (model in unsupportedModels) {
                if (model.contains(Build.MODEL)) {
                    Logger.d("OppoCameraServerHelper--是否支持OPPO广角:false")
                    return false
                }
            }
            Logger.d("OppoCameraServerHelper--是否支持OPPO广角:$supportsWideAngle")
            return supportsWideAngle
        }
//        关闭相机
        fun closeCamera() {
            // When no camera is marked open, a call returns without touching the device or the
            // recorder.
            if (cameraOpened) {
                // Preview is stopped before the device is closed.
                cameraDevice?.let {
                    // 先停止预览
                    it.stopPreview()
                }
                cameraDevice?.let {
                    // 关闭相机
                    it.close(true)
                }
                mediaRecorder?.let { mediaRecorder ->
                    mediaRecorder.release()
                }
                // Resetting the state here means a following openCamera does not try to close the
                // camera again.
                cameraOpened = false
                cameraDevice = null
                mediaRecorder = null
            }
        }


//        初始化相机
        fun initCameraClient(app: UserRecycleApplication) {
            // Returns early once initialized is set; otherwise the model check and client creation
            // run again on every call.
            if (initialized) return
            try {
                // For listed models the method returns before any client is created, leaving
                // cameraClient unchanged.
                for (unsupportedModel in unsupportedModels) {
                    if (unsupportedModel.contains(Build.MODEL)) {
                        supportsWideAngle = false
                        return
                    }
                }

                // Below Android M no client is kept, so the safe call on cameraClient in
                // openCamera does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraClient = CameraUnit.getCameraClient(app)
                    cameraClient?.addOnConnectionSucceedListener { }
                        ?.addOnConnectionFailedListener { }
                } else {
                    cameraClient = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions are printed and passed to errorCallback, if one is set, rather than
                // rethrown.
                errorCallback?.onInitError(e)
            }
        }

        /**
         * 创建OPPO相机预览Surface
         * 如果controller非空，会调用controller.buildSurface创建Surface；
         * 如果controller为空，则返回null
         */
        fun createPreviewSurfaces(mHandler: Handler, controller: CameraPreviewController?): Map<String, Surface>? {
            // Returns null when controller is null. Otherwise the controller builds the surfaces
            // from a map with the single key midKey bound to previewSize. Both deviceInfo and
            // previewSize must already be set by a configure call.
            var surfaceMap: Map<String, Surface>? = null
            if (controller != null) {
                // The cast throws if the info holds no Int for this characteristic; the value is
                // also handed to the controller.
                val orientation =
                    deviceInfo[CameraCharacteristics.SENSOR_ORIENTATION] as Int
                controller.sensorOrientation = orientation
                val mapping = LinkedHashMap<String, Size>()
                for (key in listOf(midKey)) {
                    mapping[key] = previewSize
                }
                surfaceMap = controller.buildSurface(mapping, mHandler)
            }
            return surfaceMap
        }

        /**
         * 配置拍照模式
         */
        fun configurePhotoMode() {
            // Selects photo mode, then takes the first preview size returned for argument 2 and
            // the first supported picture size as JPEG output before applying the built config; an
            // empty size list throws IndexOutOfBoundsException.
            val cameraDeviceConfig =
                cameraDevice!!.createCameraDeviceConfig()
            cameraDeviceConfig.setMode("photo_mode")
            // deviceInfo is replaced here, before previewSize and the picture sizes are read from
            // it.
            deviceInfo =
                cameraDevice!!.getCameraDeviceInfo("photo_mode", midKey)
            previewSize =
                deviceInfo.getSupportPreviewSize(2)[0]
            cameraDeviceConfig.setPreviewConfig(
                listOf(CameraDeviceConfig.PreviewConfig(midKey, previewSize, 2))
            )

            // Photo size handling
            val picList =
                deviceInfo.supportPictureSize
            cameraDeviceConfig.setPictureConfig(
                listOf(
                    CameraDeviceConfig.PictureConfig(
                        midKey, picList[0], ImageFormat.JPEG
                    )
                )
            )
            // Called from OpenStateCallback, whose catch sends any exception from this method to
            // errorCallback.onOpenCamError.
            cameraDevice!!.configure(cameraDeviceConfig.build())
        }

        /**
         * 配置录像模式
         */
        fun configureVideoMode() {
            // Follows the same steps as photo mode with video_mode. It also stores
            // sensorOrientation, takes the first video size offered with stabilisation requested,
            // and sets the first FPS range entry when a range exists.
            val cameraDeviceConfig =
                cameraDevice!!.createCameraDeviceConfig()
            cameraDeviceConfig.setMode("video_mode")
            deviceInfo =
                cameraDevice!!.getCameraDeviceInfo("video_mode", midKey)
            previewSize =
                deviceInfo.getSupportPreviewSize(2)[0]
            cameraDeviceConfig.setPreviewConfig(
                listOf(CameraDeviceConfig.PreviewConfig(midKey, previewSize, 2))
            )
            sensorOrientation =
                deviceInfo[CameraCharacteristics.SENSOR_ORIENTATION] as Int

            // Video configuration
            val resolution: MutableMap<String, String> = LinkedHashMap()
            // Video sizes are queried with video stabilisation set in this parameter map, and the
            // first result becomes videoSize.
            resolution[CameraParameter.VIDEO_STABILIZATION_MODE.keyName] =
                "video_stabilization"
            videoSize =
                deviceInfo.getSupportVideoSize(resolution)[0]
            cameraDeviceConfig.setVideoSize(videoSize)

            val fpsKey = CameraParameter.VIDEO_FPS
            val fpsRange =
                deviceInfo.getConfigureParameterRange(fpsKey)
            // A null range leaves the FPS parameter unset; otherwise its first element is used.
            if (fpsRange != null) {
                cameraDeviceConfig.setParameter(fpsKey, fpsRange[0])
            }
            cameraDevice!!.configure(cameraDeviceConfig.build())
        }


        /**
         * 执行打开相机的操作，如果前一个相机还没有关闭，就先释放它
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun openCamera(
            mHandler: Handler,
            callback: OpenCallback,
            handle: AutoFitTextureView
        ) {
            try {
                // An already open camera is closed first, which stops the preview and releases
                // mediaRecorder.
                if (cameraOpened) {
                    closeCamera()
                }
                // The result arrives later through OpenStateCallback on mHandler; a null
                // cameraClient skips the call, and no callback follows.
                cameraClient?.openCamera(
                    midKey,
                    OpenStateCallback(mHandler, callback, handle),
                    mHandler
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Only exceptions thrown synchronously here are reported; later failures arrive
                // through OpenStateCallback.
                errorCallback?.onOpenCamError(e)
            }
        }

        /**
         * 是否OPPO Android 10及以上版本
         */
        fun isOppoAndroid10OrAbove(): Boolean {
            // Requires "OPPO" in the manufacturer string, matched case-sensitively, and API level
            // 29 (Q) or higher.
            return Build.MANUFACTURER.contains("OPPO") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }
}
