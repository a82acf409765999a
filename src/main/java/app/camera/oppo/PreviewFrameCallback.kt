/*
 * Logs each preview metadata result received during the preview that OpenStateCallback starts.
 */
package app.camera.oppo

import android.util.Log
import com.oplus.ocs.camera.CameraPreviewCallback

internal class PreviewFrameCallback : CameraPreviewCallback() {
    override fun onPreviewMetaReceived(result: CameraPreviewResult) {
        super.onPreviewMetaReceived(result)
        Log.e("OppoCameraServerHelper", "onPreviewMetaReceived, preview frame received")
    }
}
