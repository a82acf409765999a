/*
 * Handles the camera's open, close and error events, and once the camera opens it drives the rest
 * of startup. It records the device in OppoCameraHelper, configures photo or video mode, builds
 * preview surfaces and starts the preview. The same handler is reused for surface building and for
 * preview callbacks. Failures reported by the camera reach the OpenCallback as a text, but
 * exceptions thrown during configuration go to OppoCameraHelper.errorCallback instead.
 */
package app.camera.oppo

import android.os.Handler
import android.util.Log
import com.dortavex.autodetect.camera.AutoFitTextureView
import com.oplus.ocs.camera.CameraDevice
import com.oplus.ocs.camera.CameraStateCallback

internal class OpenStateCallback(
    private val handler: Handler,
    private val callback: OpenCallback,
    private val view: AutoFitTextureView
) : CameraStateCallback() {

    override fun onCameraClosed() {
        super.onCameraClosed()
        OppoCameraHelper.cameraOpened = false
    }

    override fun onCameraError(cameraErrorResult: CameraErrorResult?) {
        super.onCameraError(cameraErrorResult)
        // A null result or a null error text is passed on as an empty string.
        callback.onOpenFailure(cameraErrorResult?.errorInfo ?: "")
    }

    override fun onCameraOpened(cameraDevice: CameraDevice) {
        val mHandler = handler
        // Success is reported before configuration runs, so a later configuration exception
        // reaches callers only through errorCallback.
        callback.onOpenSuccess()
        OppoCameraHelper.cameraDevice = cameraDevice
        OppoCameraHelper.cameraOpened = true
        Log.v("OppoCameraServerHelper", "onCameraOpened, cameraDevice: $cameraDevice")
        try {
            // Configuration must come first because it sets deviceInfo and previewSize, which
            // createPreviewSurfaces reads; the resulting surfaces then feed startPreview.
            if (OppoCameraHelper.cameraMode == 145) {
                OppoCameraHelper.CameraOps.configurePhotoMode()
            } else {
                OppoCameraHelper.CameraOps.configureVideoMode()
            }
            OppoCameraHelper.surfaceMap = OppoCameraHelper.CameraOps.createPreviewSurfaces(mHandler, view)
            OppoCameraHelper.cameraDevice!!.startPreview(
                OppoCameraHelper.surfaceMap!!,
                PreviewFrameCallback(),
                mHandler
            )
        } catch (e: Exception) {
            OppoCameraHelper.errorCallback?.onOpenCamError(e)
        }
    }

    override fun onSessionConfigureFail(cameraErrorResult: CameraErrorResult?) {
        super.onSessionConfigureFail(cameraErrorResult)
        callback.onOpenFailure(cameraErrorResult?.errorInfo ?: "")
    }
}
