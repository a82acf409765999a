/*
 * Adapts the camera service's picture callbacks to PictureCallback. A received image is decoded
 * into a Bitmap and passed on with a mirror flag. Capture failures and images that cannot be
 * decoded are both reported as error codes. Metadata and shutter events only call the base
 * implementation.
 */
package app.camera.oppo

import android.graphics.BitmapFactory
import android.hardware.camera2.CaptureFailure
import com.oplus.ocs.camera.CameraPictureCallback

internal class PictureStateCallback(private val callback: PictureCallback) : CameraPictureCallback() {
    override fun onCaptureFailed(result: CameraPictureResult) {
        super.onCaptureFailed(result)
        // The code is the CaptureFailure reason, so it shares values with the REASON_ERROR used
        // below for decode failures.
        val errorCode = result.captureFailure.reason
        callback.onFailure(errorCode)
    }

    override fun onCaptureMetaReceived(result: CameraPictureResult) {
        super.onCaptureMetaReceived(result)
    }

    override fun onCaptureShutter(timestamp: Long) {
        super.onCaptureShutter(timestamp)
    }

    override fun onImageReceived(image: CameraPictureImage) {
        super.onImageReceived(image)
        // The whole byte array is decoded; if it cannot be decoded, the capture is reported as
        // failed.
        val bitmap = BitmapFactory.decodeByteArray(image.image, 0, image.image.size)
        if (bitmap == null) {
            callback.onFailure(CaptureFailure.REASON_ERROR)
            return
        }
        // Any non-zero image orientation, such as 90, sets the flag passed as shouldMirror; 0
        // leaves it false.
        val shouldFlip = image.orientation != 0
        callback.onSuccess(bitmap, shouldFlip)
    }
}
