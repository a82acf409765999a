/*
 * Reports whether opening the camera succeeded, or gives an error text.
 */
package app.camera.oppo

interface OpenCallback {
    fun onOpenFailure(error: String)
    fun onOpenSuccess()
}
