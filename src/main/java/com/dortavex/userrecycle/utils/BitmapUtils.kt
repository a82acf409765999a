/*
 * Scales, rotates and rasterizes bitmaps through static companion helpers. rotateIfRequired reads
 * an image file's EXIF orientation and hands the bitmap to rotateBitmap, which recycles its input,
 * so after a rotation the caller must use only the returned bitmap. compressBitmapByScreenWidth
 * shrinks only images wider than the display. vectorToBitmap draws a drawable resource into a new
 * ARGB_8888 bitmap of the requested size.
 */
package com.dortavex.userrecycle.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.DisplayMetrics
import java.io.IOException

class BitmapUtils {
    companion object {
        /**
         * 根据屏幕的宽度来等比压缩图片
         */
        @JvmStatic
        fun compressBitmapByScreenWidth(bm: Bitmap, context: Activity): Bitmap {
            val dm = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(dm)
            val screenW = dm.widthPixels
            // 如果图片尺寸大于 屏幕尺寸 则进行压缩
            return if (bm.width > screenW) {
                // Height keeps the aspect ratio in integer math, multiplying before dividing to
                // avoid early truncation: a 2160x1440 image on a 1080-pixel-wide screen gives 1080
                // * 1440 / 2160 = 720.
                val screenH = screenW * bm.height / bm.width
                Bitmap.createScaledBitmap(bm, screenW, screenH, true)
            } else {
                // Images no wider than the screen come back as the same instance, unscaled.
                bm
            }
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The source is recycled once the rotated bitmap exists, so the caller must not draw
            // or reuse the bitmap it passed in.
            bitmap.recycle()
            return rotatedBitmap
        }

        @JvmStatic
        fun rotateIfRequired(imgPath: String, bitmap: Bitmap): Bitmap? {
            var exif: ExifInterface? = null
            var rotatedBitmap = bitmap
            try {
                exif = ExifInterface(imgPath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // If the constructor threw IOException, exif is still null and the bitmap is returned
            // unrotated.
            val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three pure rotation tags rotate the image. ORIENTATION_NORMAL, the mirrored
            // and transposed tags, and unknown values all fall through to else and return the
            // input unchanged.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(bitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(bitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(bitmap, 270)
                else -> {}
            }
            return rotatedBitmap
        }

        /**
         * 将矢量图转bitmap
         */
        @JvmStatic
        fun vectorToBitmap(context: Context, svgResId: Int, width: Int, height: Int): Bitmap? {
            val svg = context.resources.getDrawable(svgResId)
                ?: return null
            val bitmap = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds are set to the full requested size, so the drawable stretches to fill the
            // bitmap whatever its own aspect ratio.
            svg.setBounds(0, 0, width, height)
            svg.draw(canvas)
            return bitmap
        }
    }
}
