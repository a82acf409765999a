/*
 * Translates recording results into RecordingCallback events and keeps OppoCameraHelper.recording
 * in step with them.
 */
package app.camera.oppo

import com.oplus.ocs.camera.CameraRecordingCallback

internal class RecordingStateCallback(private val callback: RecordingCallback) : CameraRecordingCallback() {
    override fun onRecordingResult(recordingResult: CameraRecordingResult) {
        super.onRecordingResult(recordingResult)
        // States 2 and 3 return early; any state other than 1 or 4 also changes nothing.
        if (2 == recordingResult.recordingState ||
            3 == recordingResult.recordingState
        ) {
            return
        }
        if (1 == recordingResult.recordingState) {
            OppoCameraHelper.recording = true
            callback.onStart()
        } else if (4 == recordingResult.recordingState) {
            OppoCameraHelper.recording = false
            // stopFlag is read at stop time and becomes the isSaved argument.
            callback.onStop(OppoCameraHelper.stopFlag)
        }
    }
}
