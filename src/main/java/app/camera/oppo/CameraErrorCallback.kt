/*
 * Receives exceptions raised during camera initialisation, camera opening and picture capture.
 */
package app.camera.oppo

interface CameraErrorCallback {
    fun onInitError(e: Exception)
    fun onOpenCamError(e: Exception)
    fun onTakePictureError(e: Exception)
}
