/*
 * Picks the id of a back-facing wide-angle camera, returning -1 when none is found.
 * chooseWidCamDiscernFunction reads the CameraCfg to decide whether to scan at all. In auto mode
 * it scans the physical cameras behind logical camera "0". Otherwise it scans only the configured
 * ids, and only for a listed device model. Both scans pass each back camera's focal lengths and
 * sensor size to NativeCameraUtils and keep the last id it accepts.
 */
package com.dortavex.userrecycle.tools.helper

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import com.dortavex.autodetect.camera.NativeCameraUtils
import com.dortavex.userrecycle.bean.reponse.CameraCfg

class CameraActHelper {
    companion object {
        const val TAG = "CameraActHelper"

        /**
         * 选择广角摄像头id
         */
        @JvmStatic
        fun chooseWidCamDiscernFunction(context: Context, cfg: CameraCfg): Int {
            // The model is lowercased before the lookup, so entries in cfg.models match only if
            // they are stored in lowercase.
            val deviceName = NativeCameraUtils.NativeDeviceModel()

            // Auto mode takes priority: when it is set, models and camIds are ignored.
            if (cfg.isAutoMode) {//是否全部适配
                return findPhysicalUltraCameraId(context)
            } else if (!cfg.models.isNullOrEmpty() && cfg.models.contains(deviceName.lowercase()) && cfg.camIds != null) {//适配机型列表
                return findPhysicalUltraCameraId(context, cfg.camIds)
            }

            // Reached when the model list is null or empty, the model is not listed, or camIds is
            // null.
            return -1
        }

        /*************************** 配置摄像头ID identification *********************************/
        @JvmStatic
        private fun findPhysicalUltraCameraId(context: Context): Int {
            // Stays -1 if no camera qualifies or an exception ends the scan before any match.
            var broadCam = -1
            try {
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val camIds = cameraManager.cameraIdList
                if ((camIds.isNotEmpty()) && camIds[0] != null) {
                    // Characteristics come from logical camera "0". physicalCameraIds exists only
                    // from API 28 (P), so on older versions the set is empty and the result is -1.
                    val chars = cameraManager.getCameraCharacteristics("0")
                    val defCamId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) mutableSetOf() else chars.physicalCameraIds

                    defCamId.forEach {
                        val chars = cameraManager.getCameraCharacteristics(it)
                        // A null facing throws, and the catch below ends the whole scan with
                        // whatever id was already found.
                        val facing = chars.get(CameraCharacteristics.LENS_FACING)!!

                        val isBackCamera = (facing == CameraCharacteristics.LENS_FACING_BACK)
                        if (isBackCamera) {
                            val mapp = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                            val size = chars.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                            val mFocalLengthCmdResult = NativeCameraUtils.nativeStartFocus(mapp)

                            // The wide-angle decision comes entirely from the native call, fed
                            // with the native focus result and the sensor width and height.
                            val isWideAngleCamera = NativeCameraUtils.nativeStartCameraDetect(mFocalLengthCmdResult, size!!.width, size.height)
                            if (isWideAngleCamera) {
                                //可能有多个广角摄像头，取最后一个
                                broadCam = it.toInt()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a non-numeric physical id in toInt, stops the loop but
                // keeps the last accepted id.
                e.printStackTrace()
            }
            return broadCam
        }

        /**
         * 选择广角摄像头ID
         */
        @JvmStatic
        fun findPhysicalUltraCameraId(context: Context, camIds: List<Int>?): Int {
            // Checks only the given ids, passed to CameraManager as strings; a null list returns
            // -1. A later match overwrites an earlier one: for ids [0, 2, 3] where 2 and 3 are
            // accepted, the result is 3.
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            var broadCam = -1

            try {
                camIds?.forEach {
                    val chars = cameraManager.getCameraCharacteristics(it.toString())
                    val facing = chars.get(CameraCharacteristics.LENS_FACING)!!

                    val isBackCamera = (facing == CameraCharacteristics.LENS_FACING_BACK)
                    if (isBackCamera) {
                        val mapp = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                        val size = chars.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                        val mFocalLengthCmdResult = NativeCameraUtils.nativeStartFocus(mapp)

                        val isWideAngleCamera = NativeCameraUtils.nativeStartCameraDetect(mFocalLengthCmdResult, size!!.width, size.height)
                        if (isWideAngleCamera) { //广角 获取广角摄像头
                            broadCam = it
                        }
                    }
                }
            } catch (e: Exception) {
                // An id unknown to CameraManager throws here, ending the loop with the last id
                // accepted before it.
                e.printStackTrace()
            }
            return broadCam
        }

    }
}
