/*
 * Reports when recording starts and stops, and whether it was saved.
 */
package app.camera.oppo

interface RecordingCallback {
    fun onStart()
    fun onStop(isSaved: Boolean)
}
