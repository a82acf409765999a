/*
 * Receives a decoded picture with a mirror flag, or an error code.
 */
package app.camera.oppo

import android.graphics.Bitmap

interface PictureCallback {
    fun onSuccess(bitmap: Bitmap, shouldMirror: Boolean)
    fun onFailure(errorCode: Int)
}
