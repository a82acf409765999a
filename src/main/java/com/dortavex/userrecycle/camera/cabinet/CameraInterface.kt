/*
 * Drives a single camera for the app through Camera2 or, when the OppoCameraHelper checks pass,
 * through that helper, and shows its preview on an AutoFitTextureView. Still pictures come back as
 * Bitmaps from a JPEG ImageReader, and video goes to a MediaRecorder. Setup must run first to
 * supply the Activity context and texture view. start, startById or reStart then create a
 * background HandlerThread and open a device. stop closes the device and joins that thread. A
 * one-permit semaphore serializes opening and closing, failures reach an ErrorListener and a
 * per-code message map, and an integer status map keyed 1000, 1001 and 1002 mirrors open, capture
 * and record outcomes.
 */
package com.dortavex.userrecycle.camera.cabinet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ExifInterface
import android.media.Image
import android.media.ImageReader
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.support.v4.media.NumberLogHelper
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.widget.ImageView

import androidx.activity.TextColorLogHelper

import com.dortavex.autodetect.camera.NativeCameraUtils
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.bean.reponse.CameraCfg
import com.dortavex.userrecycle.camera.cabinet.listener.ErrorListener
import com.dortavex.userrecycle.camera.cabinet.state.CameraMachine
import com.dortavex.userrecycle.camera.cabinet.utils.AngleUtil
import com.dortavex.userrecycle.camera.cabinet.utils.AspectRatio
import com.dortavex.userrecycle.camera.cabinet.utils.AutoFocusHelper
import com.dortavex.userrecycle.camera.cabinet.utils.DeviceUtil
import com.dortavex.userrecycle.camera.cabinet.utils.FileUtil
import com.dortavex.userrecycle.camera.cabinet.utils.ScreenUtils
import com.dortavex.userrecycle.camera.cabinet.utils.Size
import com.dortavex.userrecycle.camera.cabinet.utils.SizeMap
import com.dortavex.autodetect.camera.AutoFitTextureView
import com.dortavex.userrecycle.eventbus.event.EventCallback
import com.dortavex.userrecycle.utils.Constants
import com.orhanobut.logger.Logger

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import app.camera.oppo.CameraErrorCallback
import app.camera.oppo.OpenCallback
import app.camera.oppo.OppoCameraHelper
import app.camera.oppo.PictureCallback
import app.camera.oppo.PictureStateCallback
import app.camera.oppo.PreviewFrameCallback
import app.camera.oppo.RecordingCallback
import app.camera.oppo.RecordingStateCallback
import org.greenrobot.eventbus.EventBus

/**
 * 唯一类
 */
class CameraInterface private constructor() {
    private var actContextRef: WeakReference<Context>? = null
    private var firstFrame_data: ByteArray? = null
    private var preview_width = 0
    private var preview_height = 0
    /**
     * Looper thread for camera callbacks, ImageReader frames, focus runnables and delayed
     * captures. startBackgroundThread creates a new one on every start path, and
     * stopBackgroundThread quits it and clears both fields.
     */
    private var mBackgroundThread: HandlerThread? = null
    /**
     * Every Camera2 call here passes this handler, so callbacks and state changes run on the
     * background thread. The exceptions are the MediaRecorder start and the stop callbacks, which
     * are posted to the UI thread.
     */
    private var mBackgroundHandler: Handler? = null
    /**
     * Sensor mounting angle in degrees, read in setupCameraOutputs. It decides whether preview
     * dimensions are swapped, feeds the JPEG orientation in getOrientation, and picks the recorder
     * orientation table.
     */
    private var mSensorOrientation = 0
    /**
     * JPEG reader sized by choosePictureSize with at most two buffered images. Its surface is the
     * second output of the preview session and the only target of still captures, so it must exist
     * before createCameraPreviewSession runs.
     */
    private var mImageReader: ImageReader? = null
    private var mMediaRecorder: MediaRecorder? = null
    /**
     * Preview size in sensor orientation, where width is normally the long side. It sets the
     * texture buffer size, the TextureView aspect ratio and the scale in configureTransform.
     */
    private var mPreviewSize: Size? = null
    private var mVideoSize: Size? = null
    /**
     * Icon rotated by rotationAnimation together with mFlashLamp. When it is null no animation
     * runs at all.
     */
    private var mSwitchView: ImageView? = null
    private var mFlashLamp: ImageView? = null
    /**
     * Set true on the UI thread just before MediaRecorder.start, and by the helper's onStart.
     * stopRecord does nothing while it is false, and updateAutoFocus chooses continuous-video
     * focus while it is true.
     */
    private var mIsRecordingVideo = false
    /**
     * True from a tap in setManualFocusAt until mAutoFocusRunnable runs about 3000 ms later.
     * takePicture reads it to choose its branch.
     */
    private var mIsManualFocusing = false
    private var mNextVideoAbsolutePath: String? = null
    private var mNextPictureAbsolutePath: String? = null
    /**
     * JPEG orientation computed at the moment takePicture is called. Its value decides
     * mTakePictureIsVertical.
     */
    private var nowAngle = 0
    private var mContext: Context? = null
    private var errorLisenter: ErrorListener? = null
    private var mTextureView: AutoFitTextureView? = null

    private var mIsClicktakePhoto = false
    /**
     * Metering regions sent with the preview request. updateAutoFocus resets them to zero-weight
     * regions, and updateManualFocus replaces them with regions around the tapped point.
     */
    private var mAFRegions: Array<MeteringRectangle> = AutoFocusHelper.zeroWeightRegion
    private var mAERegions: Array<MeteringRectangle> = AutoFocusHelper.zeroWeightRegion
    /**
     * Sensor crop for zoom 1.0, computed per camera in setupCameraOutputs. It is the frame in
     * which normalized tap coordinates become metering rectangles.
     */
    private var mCropRegion: Rect? = null
    /**
     * One builder shared by preview, focus triggers, flash changes and manual focus distance.
     * startRecord replaces it with a TEMPLATE_RECORD builder, so after recording starts, edits go
     * to the recording request.
     */
    private var mPreviewRequestBuilder: CaptureRequest.Builder? = null
    //Camera state: Showing camera preview.
    private val STATE_PREVIEW = 0
    //Camera state: Waiting for the focus to be locked.
    private val STATE_WAITING_LOCK = 1
    //Camera state: Waiting for the exposure to be precapture state.
    private val STATE_WAITING_PRECAPTURE = 2
    //Camera state: Waiting for the exposure state to be something other than precapture.
    private val STATE_WAITING_NON_PRECAPTURE = 3
    //Camera state: Picture was taken.
    private val STATE_PICTURE_TAKEN = 4
    private var nowScaleRate = 0


    /**
     * Snapshot built once in the preview session's onConfigured. unlockFocus resumes this
     * snapshot, not a fresh build of mPreviewRequestBuilder.
     */
    private var mPreviewRequest: CaptureRequest? = null
    /**
     * State of the capture state machine in mCaptureCallback.process. It is advanced by lockFocus,
     * runPrecaptureSequence, unlockFocus and the focus-timeout message.
     */
    private var mState = STATE_PREVIEW
    private var mCameraCharacteristics: CameraCharacteristics? = null
    private var mPreviewSession: CameraCaptureSession? = null
    /**
     * One permit. Each open path takes it with a 2500 ms timeout, and it comes back in onOpened,
     * onDisconnected, onError, the helper OpenCallback or fireErrerEvent. closeCamera also takes
     * it, so a close waits for an open that has not yet called back.
     */
    private var mCameraOpenCloseLock = Semaphore(1) //初始化信号量

    /**
     * Set false by takePicture. When it is true, a still capture turns the flash off and the
     * result is not handed to mLastTakePictureCallback.
     */
    private var mIsCapturePreview = false

    /**
     * 当前预览使用的宽高比
     */
    private var mAspectRatio: AspectRatio = CameraMachine.DEFAULT_ASPECT_RATIO
    /**
     * All of the supported preview sizes for the current camera.
     */
    private val mPreviewSizes = SizeMap()

    /**
     * Id of the open camera. It is chosen by setupCameraOutputs, passed to startById, or set to
     * OPPO_CAMERA_ID when the helper opens. It is compared as a string with the ultra, people and
     * long-focus ids to pick error codes.
     */
    private var mCameraId: String? = null
    //自动对焦 默认开启
    private var mAutoFocus = true
    /**
     * Result of checkAutoFocusSupported for the last camera configured. It stays true until a
     * camera has been examined.
     */
    private var mAutoFocusSupported = true
    /**
     * Flash mode number. captureFlash and updateFlash map 0 to off, 1 to torch and 3 to auto
     * flash. updateFlash also maps 2 to torch and 4 to red-eye, and any other value leaves the
     * request unchanged.
     */
    private var mFlash = 3
    private var mFlashSupported = true
    /**
     * -1 means no facing chosen yet, and setupCameraOutputs then adopts the first camera's facing.
     * 0 is back and 1 is front, mapped to lens constants through INTERNAL_FACINGS.
     */
    private var mFacing = -1
    /**
     * -1 means unset. Like mPeopleCamId and mLongFocusCamId, it is used only to pick specific
     * error codes when it equals mCameraId. Only this one has a setter here, setUltraCamID.
     */
    private var mUltraCamId = -1
    private var mPeopleCamId = -1
    private var mLongFocusCamId = -1
    private var mFacingSupported = true
    /**
     * True when the JPEG orientation at shutter time is 90 or 270. It is passed to
     * TakePictureCallback with the bitmap.
     */
    private var mTakePictureIsVertical = true
    /**
     * Stays registered across captures. takePicture replaces it only when given a non-null
     * callback, so a null argument reuses the previous one.
     */
    private var mLastTakePictureCallback: TakePictureCallback? = null
    /**
     * Last human-readable failure. Open failures and fireErrerEvent overwrite it, and so do the
     * capture and recording paths that give up early.
     */
    private var mLastErrorMessage = ""
    /**
     * Latest message per error code, guarded by mLockError. A later error with the same code
     * overwrites the earlier one.
     */
    private var errorHub = HashMap<Int, String>()
    private var mLockError = ReentrantLock()
    private var mCameraDevice: CameraDevice? = null
    /**
     * Event-status map guarded by mLockStatus. Most writers in this class update a key only if
     * hasEventStatus finds it, so a caller must first seed a key with setEventStatus before
     * outcomes appear there.
     */
    private var mCameraStatus = HashMap<Int, Int>()
    private var mLockStatus = ReentrantLock()

    /**
     * Most recent captured bitmap. A new capture or setCaptureImage recycles the old one, so a
     * reference obtained through getCaptureImage is only valid until the next capture.
     */
    private var mBmpCapturePreview: Bitmap? = null

    /**
     * Latest device angle from the accelerometer, as computed by AngleUtil.getSensorAngle.
     */
    private var angle = 0

    private var cameraAngle = 90

    /**
     * Angle the icons were last animated to. rotationAnimation compares it with angle and animates
     * only when they differ.
     */
    private var rotation = 0

    /**
     * Cache filled by getAvailableCameras, mapping camera id to 0 (back), 1 (front) or 2
     * (external). getCameraType reads it without rebuilding it.
     */
    private var camerasList: HashMap<String, Int>? = null

    private var mCameraCfg: CameraCfg? = null
    private var recordScleRate = 0
    private var mediaQuality = 1600000
    private var sm: SensorManager? = null
    /**
     * Callback for the helper recording path. stopRecord stores it, and the RecordingCallback
     * onStop reads it later.
     */
    private var mStopRecordCallback: StopRecordCallback? = null
    /**
     * Milliseconds that takePicture waits before capturing, on both the Camera2 and the helper
     * path.
     */
    private var mTakePictureDelay = 0L
    private var mWideCamId = -1
    /**
     * Accelerometer listener that keeps angle current and rotates the switch and flash icons.
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        // Ignores other sensor types. values[0] and values[1] are the x and y acceleration used to
        // derive the angle.
        override fun onSensorChanged(event: SensorEvent) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val values = event.values
            angle = AngleUtil.getSensorAngle(values[0], values[1]) //计算方向角度
            rotationAnimation() //根据方向角度翻转图标
        }
    }


    /**
     * Setup re-arms this, and the first preview result then restarts the camera once after 200 ms,
     * from the STATE_PREVIEW branch of process.
     */
    private var isFirstOpen: Boolean = true

    //设置上下文和预览控件
    fun Setup(mContext: Context, mTextureView: AutoFitTextureView) {
        // Resetting here means every Setup produces one automatic stop and reStart after the first
        // preview result arrives.
        isFirstOpen = true
        this.mContext = mContext
        this.mTextureView = mTextureView
    }

    /**
     * 摄像头是否打开
     */
    val isCameraOpened: Boolean
        get() {
            // True when the helper reports a camera open or a Camera2 device is held.
            // mCameraDevice is set in onOpened before the preview session is configured, so true
            // does not prove the preview is running.
            if (OppoCameraHelper.cameraOpened) {
                return true
            }
            return if (mCameraDevice == null) {
                false
            } else true
        }

    /**
     * 是否支持调整相机朝向
     */
    val isFacingSupported: Boolean
        get() = mFacingSupported

    /**
     * 自动对焦是否开启
     */
    val autoFocus: Boolean
        get() = mAutoFocus

    /**
     * 是否支持自动对焦
     */
    val isAutoFocusSupported: Boolean
        get() {
            return mAutoFocusSupported
        }

    /**
     * 闪光灯模式
     */
    val flash: Int
        get() = mFlash

    /**
     * 是否支持闪光灯
     */
    val isFlashSupported: Boolean
        get() = mFlashSupported

    /**
     * 相机的朝向
     */
    val facing: Int
        get() = mFacing


    /**
     * 是否正在记录视频
     */
    val isRecordingVideo: Boolean
        get() {
            return mIsRecordingVideo
        }

    fun isPreview(preview: Boolean) {
    }


    /**
     * 启动摄像
     */
    fun startById(cameraId: String) {
        // The background thread is started even when the texture is not available yet, in which
        // case no camera is opened.
        startBackgroundThread()
        if (mTextureView != null && mTextureView!!.isAvailable) {
            openCameraById(cameraId, mTextureView!!.width, mTextureView!!.height)
        }
    }

    /**
     * Same start sequence, but opens through OppoCameraHelper instead of CameraManager.
     */
    fun startOppoWideCam() {
        startBackgroundThread()
        if (mTextureView != null && mTextureView!!.isAvailable) {
            openOppoWideCam()
        }
    }


    /**
     * <p>设置合适的PreviewSize,或者满足宽高比例的最大的PreviewSize。
     *
     * @param choices           android.hardware.camera2.params.StreamConfigurationMap#getOutputSizes(Class)中获取的可选的size 值
     * @param widthRequest      要显示的TextureView的宽
     * @param heightRequest     要显示的TextureView的高
     * @param maxWidth          获取到的可选的最大宽度
     * @param maxHeight         获取到的可选的最大高度
     */
    private fun chooseOptimalSize(choices: Array<android.util.Size>,
                                  widthRequest: Int,
                                  heightRequest: Int,
                                  maxWidth: Int,
                                  maxHeight: Int): Size {

        // Cleared on each call, so mPreviewSizes and supportedAspectRatios reflect only the camera
        // examined last.
        mPreviewSizes.clear()

        // Collect the supported resolutions that are at least as big as the preview Surface
        val bigEnough = ArrayList<Size>()
        val notBigEnough = ArrayList<Size>()
        // Target ratio from mAspectRatio. A choice matches when height equals width*h/w in integer
        // arithmetic. For 4:3, 1440x1080 gives 1440*3/4 = 1080 and matches.
        val w = mAspectRatio.getX()
        val h = mAspectRatio.getY()
        for (option in choices) {
            if (option.width <= maxWidth && option.height <= maxHeight) {
                val sizeTmp = Size(option.width, option.height)
                mPreviewSizes.add(sizeTmp)
                if (option.height == option.width * h / w) {
                    // Matching sizes are split by whether they cover the requested surface in both
                    // dimensions.
                    if (option.width >= widthRequest && option.height >= heightRequest) {
                        bigEnough.add(Size(option.width, option.height))
                    } else {
                        notBigEnough.add(Size(option.width, option.height))
                    }
                }
            }
        }

        // Pick the smallest of those big enough. If there is no one big enough, pick the largest of those, if there is none, fall back to 4:3 or the first one
        if (bigEnough.size > 0) {
            // Worked case: request 1280x960 with maximum 1920x1080. 1920x1440 is dropped for
            // height, 1440x1080 is big enough, and 1440x1080 is returned as the smallest
            // big-enough size.
            return Collections.min(bigEnough, CompareSizesByArea())
        } else if (notBigEnough.size > 0) {
            // When nothing covers the request, the largest matching size below it is used. With
            // only 800x600 and 640x480 matching, 800x600 wins.
            return Collections.max(notBigEnough, CompareSizesByArea())
        } else {
            Log.e(TAG, "Couldn't find any suitable preview size")
            // No size matched the ratio at all. The ratio is forced to 4:3 and the last 4:3 entry
            // collected in mPreviewSizes is used.
            mAspectRatio = AspectRatio.of(4, 3)
            val sizes1 = mPreviewSizes.sizes(mAspectRatio)
            return if (sizes1 != null) {
                val sizeTmp1 = sizes1.last()
                Size(sizeTmp1.width, sizeTmp1.height)
            } else {
                // No 4:3 size within the bounds either. The first offered size is used unchecked
                // and becomes the new aspect ratio.
                mAspectRatio = AspectRatio.of(choices[0].width, choices[0].height)
                Size(choices[0].width, choices[0].height)
            }

        }
    }

    /**
     * <p>设置合适的ImageSize.
     */
    private fun choosePictureSize(choices: Array<android.util.Size>): Size {

        // Sorted by area ascending. The loop below walks from the largest down and returns the
        // first size whose width equals height*x/y; if none matches, the largest size overall is
        // returned.
        val listTmp = ArrayList<Size>()
        for (i in choices.indices) {
            listTmp.add(Size(choices[i].width, choices[i].height))
        }
        Collections.sort(listTmp, CompareSizesByArea())
        var retu = listTmp.size - 1
        val retu2 = retu

        // Example with ratio 4:3 and sizes 4000x2250 and 4000x3000: 4000x3000 is largest and
        // 3000*4/3 = 4000, so it is returned at once.
        while (retu >= 0) {

            if (listTmp[retu].width == listTmp[retu].height * mAspectRatio.getX() / mAspectRatio.getY()) {
                return listTmp[retu]
            }
            retu -= 1
        }

        return listTmp[retu2]
    }

    /**
     * <p>设置合适的VideoSize.
     */
    private fun chooseVideoSize(choices: Array<android.util.Size>): Size {

        // Like choosePictureSize, but sizes above 1920x1080 are skipped. listOk gathers the
        // in-bounds sizes from largest down.
        val listTmp = ArrayList<Size>()
        for (i in choices.indices) {
            listTmp.add(Size(choices[i].width, choices[i].height))
        }
        val listOk = ArrayList<Size>()
        Collections.sort(listTmp, CompareSizesByArea())
        var retu = listTmp.size - 1
        while (retu >= 0) {
            if (listTmp[retu].width > MAX_PREVIEW_WIDTH || listTmp[retu].height > MAX_PREVIEW_HEIGHT) {
                retu -= 1
                continue
            }
            listOk.add(listTmp[retu])

            if (listTmp[retu].width == listTmp[retu].height * mAspectRatio.getX() / mAspectRatio.getY()) {
                return listTmp[retu]
            }
            retu -= 1

        }
        // No in-bounds size had the ratio. listOk[0] is then the largest in-bounds size, and only
        // when every size exceeds the bounds is the overall largest returned.
        return if (listOk.size > 0) {
            listOk[0]
        } else {
            listTmp[listTmp.size - 1]
        }
    }

    /**
     * 初始化后台线程
     */
    private fun startBackgroundThread() {
        // Creates a fresh thread and handler on every call. The handler serves the focus-timeout
        // and access-exception messages; everything else posted to it is a Runnable.
        mBackgroundThread = HandlerThread("CameraBackground")
        mBackgroundThread!!.start()
        mBackgroundHandler = object : Handler(mBackgroundThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // Sent 3000 ms after capturePictureWhenFocusTimeout. captureStillPicture
                    // removes it, so it only fires when no capture happened in time.
                    MSG_CAPTURE_PICTURE_WHEN_FOCUS_TIMEOUT -> {
                        //对焦超时，直接拍照
                        mState = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    }
                    // Reports an access failure from the background thread. Status 1000 is zeroed,
                    // the listener gets -1, and the message is recorded under -1.
                    MSG_CAMERA_ACCESS_EXCEPTION -> {
                        if (hasEventStatus(1000)) {
                            setEventStatus(1000, 0)
                        }
                        NumberLogHelper.log("CameraInterface,openCamera,333,CameraAccessException,没有摄像头访问权限,status==", getInstance().getEventStatus(1000))
                        mLastErrorMessage = "没有摄像头访问权限"
                        if (errorLisenter != null) {
                            errorLisenter!!.onError(-1, mLastErrorMessage)
                        }
                        addError(-1, mLastErrorMessage)
                    }
                }
            }
        }

        // Only on devices that pass the helper's check, an error callback that logs failures is
        // installed. initOppoRunnable is scheduled to start polling once a second for an open
        // camera.
        if (OppoCameraHelper.CameraOps.isOppoAndroid10OrAbove()) {
            OppoCameraHelper.errorCallback = object : CameraErrorCallback {
                override fun onInitError(e: Exception) {
                    Logger.d("oppo相机初始化失败" + e.message)
                }

                override fun onOpenCamError(e: Exception) {
                    Logger.d("oppo相机打开失败" + e.message)
                }

                fun onRecordError(e: Exception) {
                    Logger.d("oppo相机录像失败" + e.message)
                }

                override fun onTakePictureError(e: Exception) {
                    Logger.d("oppo相机拍照失败：" + e.message)

                }

            }
            mBackgroundHandler!!.postDelayed(initOppoRunnable, 1000)
        }
    }

    /**
     * 关闭后台线程
     */
    fun stopBackgroundThread() {
        // quitSafely lets messages that are already due finish, and join then waits for the thread
        // to end. The fields are cleared only after a join that was not interrupted. Calls that
        // dereference the handler with !!, such as takePicture and openOppoWideCam, need a started
        // thread.
        if (mBackgroundThread != null) {
            mBackgroundThread!!.quitSafely()
        }
        try {
            if (mBackgroundThread != null) {
                mBackgroundThread!!.join()
            }
            mBackgroundThread = null
            mBackgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

    /**
     * 内部类 用于保存图片的runable
     */
    class ImageSaver(private val mImage: Image, private val mFile: File) : Runnable {
        override fun run() {
            val buffer = mImage.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(mFile)
                output.write(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                mImage.close()
                if (null != output) {
                    try {
                        output.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    /**
     * Runs on the background handler for each JPEG from a still capture. It decodes the bytes,
     * applies the EXIF rotation, stores the result as mBmpCapturePreview, hands it to the picture
     * callback and marks status 1001. The generated path is only logged; no file is written here.
     */
    private val mOnImageAvailableListener: ImageReader.OnImageAvailableListener = ImageReader.OnImageAvailableListener { reader: ImageReader ->
        mNextPictureAbsolutePath = getPictureFilePath()
        // The latest image is taken and older queued ones are dropped. The reader holds at most
        // two, so each image must be closed, which the finally block does.
        val image = reader.acquireLatestImage()
        var bmp_capture: Bitmap? = null
        try {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            // EXIF is read from a separate stream over the same bytes, so decoding below starts
            // from the beginning of the buffer.
            val orientationRotate: Int = getOrientationRotate(ByteArrayInputStream(bytes))
            var decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Example: an EXIF orientation of ROTATE_90 yields 90, and the bitmap is rebuilt
            // rotated 90 degrees with filtering.
            if (orientationRotate != 0) {
                val matrix = Matrix()
                matrix.postRotate(orientationRotate.toFloat())
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            }
            bmp_capture = decoded
            try {
                // The previous capture is recycled before being replaced, which invalidates
                // earlier getCaptureImage results.
                if (null != mBmpCapturePreview && !mBmpCapturePreview!!.isRecycled) {
                    mBmpCapturePreview!!.recycle()
                    mBmpCapturePreview = null
                }
                mBmpCapturePreview = bmp_capture
            } catch (e1: Exception) {
            }
        } catch (e: Exception) {

        } finally {
            // Any decode failure is swallowed here, leaving bmp_capture null, so the callback can
            // receive a null bitmap.
            image.close()
        }

        // Only a normal takePicture capture is delivered. Captures made with mIsCapturePreview set
        // are stored but not reported.
        if (mLastTakePictureCallback != null && !mIsCapturePreview) {
            Logger.d("CameraInterface--这里执行拍照了吗")
            mLastTakePictureCallback!!.captureResult(bmp_capture, mTakePictureIsVertical)
        } else {
            Logger.d("CameraInterface--这里没有执行拍照999")
        }

        // Status 1001 becomes 1 on every delivered image, including one that failed to decode.
        if (hasEventStatus(1001)) {
            setEventStatus(1001, 1)
        }

        Log.i(TAG, "Picture saved: $mNextPictureAbsolutePath")
    }

    /**
     * 拍照中获取到了图片对焦时回调的Callback
     */
    private val mCaptureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        // State machine fed by every partial and complete result of the preview and trigger
        // requests. It moves from focus lock through AE precapture to captureStillPicture, and
        // setting STATE_PICTURE_TAKEN first stops later results from triggering a second capture.
        private fun process(result: CaptureResult) {
            when (mState) {
                STATE_PREVIEW -> {
                    //首次打开预览时，重启一次摄像头
                    if (isFirstOpen) {
                        isFirstOpen = false
                        mTextureView?.postDelayed(
                                {
                                    stop()
                                    reStart()
                                }
                                , 200
                        )
                    }
                }
                STATE_WAITING_LOCK -> {
                    // No AF state means the device reports no autofocus, so the capture goes ahead
                    // without waiting.
                    val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                    Log.i(TAG, "STATE_WAITING_LOCK afState: $afState")
                    if (afState == null) {
                        mState = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                            || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {
                        // Focus settled, locked or not. A converged or missing AE state captures
                        // now; otherwise the AE precapture sequence runs first.
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            mState = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        } else {
                            runPrecaptureSequence()
                        }
                    }
                }
                STATE_WAITING_PRECAPTURE -> {
                    // Waits until AE reports precapture or flash-required (or nothing), then moves
                    // on to wait for precapture to end.
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                            || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        mState = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                STATE_WAITING_NON_PRECAPTURE -> {
                    // Any AE state other than PRECAPTURE ends the wait and takes the picture.
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        mState = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    }
                }
            }
        }

        // Partial results also drive the state machine, so a transition can fire before the
        // frame's complete result arrives.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
            process(partialResult)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            process(result)
        }
    }

    /**
     * Camera2 open callbacks. Each of them hands back the permit that the opening path took.
     */
    private val mStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            try {
                val cameraId = camera.id
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The permit is released before mCameraDevice is assigned and before the session is
            // created, so a waiting closeCamera can run at any point from here on.
            mCameraOpenCloseLock.release()
            mCameraDevice = camera
            try {
                // True only means session creation was requested. Configuration finishes later in
                // onConfigured or onConfigureFailed, so status 1000 is set to 1 before the preview
                // is confirmed.
                if (createCameraPreviewSession()) {
                    if (hasEventStatus(1000)) {
                        setEventStatus(1000, 1)
                    }
                    getInstance().getEventStatus(1000)
                } else {
                    if (hasEventStatus(1000)) {
                        setEventStatus(1000, 0)
                    }
                    // The device is closed when the session cannot be requested, and the listener
                    // gets -100.
                    camera.close()
                    mCameraDevice = null
                    if (errorLisenter != null) {
                        errorLisenter!!.onError(-100, "无法创建摄像头预览画面")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d("CameraInterface--mStateCallback--onOpened 创建预览会话失败：" + e.message + "\n" + e.stackTrace)
            }

        }

        // The permit goes back and the device is dropped. No error is reported for a disconnect.
        override fun onDisconnected(camera: CameraDevice) {
            Logger.d("CameraInterface", "mStateCallback--onDisconnected")
            if (mCameraOpenCloseLock != null) {
                mCameraOpenCloseLock.release()
            }
            camera.close()
            mCameraDevice = null
        }

        // The error code depends on facing, -102 for back and -101 for front, and is overridden to
        // -112, -113 or -114 when mCameraId equals the ultra, people or long-focus id. Example:
        // mFacing 0 and mCameraId "3" with mUltraCamId 3 gives -112.
        override fun onError(camera: CameraDevice, error: Int) {
            if (mCameraOpenCloseLock != null) {
                mCameraOpenCloseLock.release()
            }
            camera.close()
            mCameraDevice = null
            if (hasEventStatus(1000)) {
                setEventStatus(1000, 0)
            }
            var title_str = ""
            var errorCode = 0
            if (mFacing == 0) {
                title_str = "后置摄像头"
                errorCode = -102
            } else if (mFacing == 1) {
                title_str = "前置摄像头"
                errorCode = -101
            }
            if (mUltraCamId.toString() == mCameraId) {
                errorCode = -112
                title_str = "后置摄像头"
            } else if (mPeopleCamId.toString() == mCameraId) {
                errorCode = -113
                title_str = "后置摄像头"
            } else if (mLongFocusCamId.toString() == mCameraId) {
                errorCode = -114
                title_str = "后置摄像头"
            }
            // The message carries the Camera2 error value, not errorCode. The hub entry is added
            // only when a listener is set, and the listener itself always receives -100.
            mLastErrorMessage = String.format("打开%s发生错误，code=[%d]", title_str, error)
            Logger.d("CameraInterface", mLastErrorMessage)
            if (errorLisenter != null) {
                addError(errorCode, mLastErrorMessage)
                errorLisenter!!.onError(-100, mLastErrorMessage)
            }
        }
    }

    /**
     * <p> 打开相机
     */
    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {

        // Order: rear-id sanity check, output setup, id check, transform, then take the permit and
        // ask CameraManager to open. The permit comes back through mStateCallback.
        try {
            // Front-facing opens skip the rear-id check. Any other facing fails here when camera
            // "0" is not back-facing on the devices checkHaiweiRearMainCamId inspects.
            if (mFacing != 1 && !checkHaiweiRearMainCamId()) {
                fireErrerEvent("后摄id错乱，摄像头判为异常", false)
                return
            }
            // setupCameraOutputs fills mCameraId, the sizes and the ImageReader. It must finish
            // before configureTransform, which reads mPreviewSize.
            setupCameraOutputs(width, height)
            if (mCameraId == null || TextUtils.isEmpty(mCameraId)) {
                fireErrerEvent("没有找到[%s]类型的CameraID ,无法开启", false)
                return
            }
            // The transform needs mPreviewSize, which setupCameraOutputs has just chosen.
            configureTransform(width, height)
            val manager = UserRecycleApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // false is passed in these early failures because no permit is held at this point.
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    fireErrerEvent("打开%s超时，无法开启", false)
                    return
                }

                // A new recorder is created on each open, and closeCamera releases it.
                mMediaRecorder = MediaRecorder()
                Logger.d("CameraInterface 执行打开摄像头id:$mCameraId")
                manager.openCamera(mCameraId!!, mStateCallback, mBackgroundHandler)

            } catch (e: CameraAccessException) {
                // openCamera threw, so no state callback will come, and the permit is handed back
                // here.
                mCameraOpenCloseLock.release()
                if (hasEventStatus(1000)) {
                    setEventStatus(1000, 0)
                }
                Logger.d("CameraInterface,openCamera,222,CameraAccessException,没有摄像头访问权限,status==" + getInstance().getEventStatus(1000))
                mLastErrorMessage = "没有摄像头访问权限"
                if (errorLisenter != null) {
                    errorLisenter!!.onError(-1, "没有摄像头访问权限")
                }
                addError(-1, mLastErrorMessage)
                e.printStackTrace()
            } catch (e: InterruptedException) {
                // These paths use the default releasePermit=true, so fireErrerEvent hands the
                // permit back.
                e.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            } catch (e: Exception) {
                e.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fireErrerEvent("打开%s超时，无法开启")
        }

    }

    /**
     * Opens the given id through the same steps as openCamera. The rear-id check applies whatever
     * the facing.
     */
    @SuppressLint("MissingPermission")
    private fun openCameraById(cameraId: String, width: Int, height: Int) {
        mCameraId = cameraId
        Log.d(TAG, "openCamera: width" + width + "height:" + height)
        try {
            if (!checkHaiweiRearMainCamId()) {
                fireErrerEvent("后摄id错乱，摄像头判为异常", false)
                return
            }
            setupCameraOutputs(width, height)
            configureTransform(width, height)
            val manager = UserRecycleApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            try {
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    fireErrerEvent("打开%s超时，无法开启", false)
                    return
                }
                mMediaRecorder = MediaRecorder()
                Log.d(TAG, "openCamera: id: $cameraId stateCallback: $mStateCallback mbackHanlder:$mBackgroundHandler")
                manager.openCamera(cameraId, mStateCallback, mBackgroundHandler)
            } catch (e: CameraAccessException) {
                mCameraOpenCloseLock.release()
                try {
                    if (hasEventStatus(1000)) {
                        setEventStatus(1000, 0)
                    }
                    Logger.d("CameraInterface,openCamera,333,CameraAccessException,没有摄像头访问权限,status==" + getInstance().getEventStatus(1000))
                    mLastErrorMessage = "没有摄像头访问权限"
                    if (errorLisenter != null) {
                        errorLisenter!!.onError(-1, "没有摄像头访问权限")
                        Logger.d("CameraInterface--执行到这里errorLisenter--onError")
                    }
                    addError(-1, mLastErrorMessage)
                    Logger.d("CameraInterface--执行到这里addError")
                } catch (e1: Exception) {
                    Logger.d("CameraInterface--这段代码出问题了吗")
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            } catch (e: Exception) {
                e.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fireErrerEvent("打开%s超时，无法开启")
        }

    }

    /**
     * Takes the permit, then lets OppoCameraHelper open the camera onto mTextureView.
     * mOppoCamStateCallback releases the permit on success or failure. The handler and texture
     * view must already be set.
     */
    fun openOppoWideCam() {
        try {
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                fireErrerEvent("打开%s超时，无法开启", false)
                return
            }
            if (OppoCameraHelper.CameraOps.isOppoAndroid10OrAbove()) {
                OppoCameraHelper.CameraOps.openCamera(mBackgroundHandler!!, mOppoCamStateCallback, mTextureView!!)
            } else {
                Logger.d("")
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                fireErrerEvent("打开%s超时，无法开启")
            }
        }

    }

    /**
     * @return java.lang.Boolean
     *   华为设备上判断 id 为 "0" 的摄像头是否为后置摄像头
     */
    fun checkHaiweiRearMainCamId(): Boolean {
        // Off the devices that DeviceUtil.isHuawei reports, it returns true without checking. On
        // those devices it returns true only when camera "0" is back-facing, and any exception,
        // such as a missing id "0", gives false.
        if (!DeviceUtil.isHuawei()) {
            return true
        }
        return try {
            val manager = UserRecycleApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraCharacteristics0 = manager.getCameraCharacteristics("0")
            if (cameraCharacteristics0[CameraCharacteristics.LENS_FACING] != CameraCharacteristics.LENS_FACING_BACK) false else true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * <p> 关闭摄像头
     */
    private fun closeCamera() {
        // Tears down in the order session, device, recorder, reader. Models in
        // Constants.HW_P50_PRO_LIST wait at most 2500 ms for the permit; others block until it is
        // free. The permit is released in finally either way.
        try {
            // 判断当前设备型号是否为华为P50 或 P50pro

            if (isMatchModelOnClose()) {
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    fireErrerEvent("关闭%s超时，无法关闭")
                }
            } else {
                mCameraOpenCloseLock.acquire()
            }
            if (null != mPreviewSession) {
                mPreviewSession!!.close()
                mPreviewSession = null
                Logger.d("CameraInterface,closeCamera 关闭预览会话")
            }
            if (null != mCameraDevice) {
                mCameraDevice!!.close()
                mCameraDevice = null
            }
            if (null != mMediaRecorder) {
                mMediaRecorder!!.release()
                mMediaRecorder = null
            }

            if (null != mImageReader) {
                mImageReader!!.close()
                mImageReader = null
            }
        } catch (e: Exception) {
            // Close failure codes: -108 back, -107 front, -118, -119 or -120 for the extra camera
            // ids. The listener gets -106.
            var title_str: String? = ""
            var errorCode = 0
            if (mFacing == 0) {
                title_str = "后置摄像头"
                errorCode = -108
            } else if (mFacing == 1) {
                title_str = "前置摄像头"
                errorCode = -107
            }
            if (mUltraCamId.toString() == mCameraId) {
                errorCode = -118
                title_str = "后置摄像头"
            } else if (mPeopleCamId.toString() == mCameraId) {
                errorCode = -119
                title_str = "后置摄像头"
            } else if (mLongFocusCamId.toString() == mCameraId) {
                errorCode = -120
                title_str = "后置摄像头"
            }
            title_str = String.format("关闭%s超时，无法关闭", title_str)
            addError(errorCode, title_str)
            if (errorLisenter != null) {
                errorLisenter!!.onError(-106, title_str)
            }
        } finally {
            mCameraOpenCloseLock.release()
        }
    }

    //判断设备型号是否在华为 P50 机型列表中
    fun isMatchModelOnClose(): Boolean {
        // Exact, case-sensitive comparison of the native device model string against each entry of
        // Constants.HW_P50_PRO_LIST.
        val localNameModel: String = NativeCameraUtils.NativeDeviceModel()
        val huaWeiMateModelList: MutableList<String> = ArrayList()
        Collections.addAll(huaWeiMateModelList, *Constants.HW_P50_PRO_LIST)
        for (i in huaWeiMateModelList.indices) {
            if (localNameModel == huaWeiMateModelList[i]) return true
        }
        return false
    }

    /**
     * <p> 创建当前Session,设定必要参数
     */
    private fun createCameraPreviewSession(): Boolean {
        // Needs the texture's SurfaceTexture, the ImageReader surface, mPreviewSize and an open
        // mCameraDevice. It returns false only for a missing surface or a synchronous exception.
        try {
            val texture = mTextureView!!.surfaceTexture
            if (texture == null || mImageReader == null || mImageReader!!.surface == null) {
                if (errorLisenter != null) {
                    errorLisenter!!.onError(-100, "创建摄像头预览图像失败，无法获取Surface层")
                }
                Logger.d(TAG, " createCameraPreviewSession---创建摄像头预览图像失败")
                return false
            }
            // The buffer size must be set before the Surface is wrapped, so camera frames arrive
            // at mPreviewSize and configureTransform's scaling holds.
            texture.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)
            val surface = Surface(texture)
            // The repeating preview request targets only the screen surface. The session below
            // also lists the ImageReader surface, so still captures can use it without
            // reconfiguring.
            mPreviewRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

            mPreviewRequestBuilder!!.addTarget(surface)
            mCameraDevice!!.createCaptureSession(Arrays.asList(surface, mImageReader!!.surface),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {

                            // The device was closed while configuring, so the session is ignored.
                            if (mCameraDevice == null) {
                                return
                            }
                            mPreviewSession = cameraCaptureSession
                            try {

                                // Continuous-picture AF and, if the flash is available, auto-flash
                                // exposure. The repeating request reports to mCaptureCallback so
                                // process sees every preview result.
                                mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                                setAutoFlash(mPreviewRequestBuilder!!)
                                mPreviewRequest = mPreviewRequestBuilder!!.build()
                                mPreviewSession!!.setRepeatingRequest(mPreviewRequest!!,
                                        mCaptureCallback, mBackgroundHandler)
                            } catch (e: Exception) {
                                Logger.d("CameraInterface,onConfigured,e=$e")
                                if (hasEventStatus(1000)) {
                                    setEventStatus(1000, 0)
                                }
                                NumberLogHelper.log("CameraInterface,createCaptureSession,CameraAccessException,没有摄像头访问权限,status==", getInstance().getEventStatus(1000))
                                if (errorLisenter != null) {
                                    errorLisenter!!.onError(-1, "没有摄像头访问权限")
                                }
                                addError(-1, "没有摄像头访问权限")
                            }

                        }

                        // Configuration failure codes: -111 back, -110 front, -115, -116 or -117
                        // for the extra ids. The listener gets -109.
                        override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                            var title_str: String? = ""
                            var errorCode = 0
                            if (mFacing == 0) {
                                title_str = "后置摄像头"
                                errorCode = -111
                            } else if (mFacing == 1) {
                                title_str = "前置摄像头"
                                errorCode = -110
                            }
                            if (mUltraCamId.toString() == mCameraId) {
                                errorCode = -115
                                title_str = "后置摄像头"
                            } else if (mPeopleCamId.toString() == mCameraId) {
                                errorCode = -116
                                title_str = "后置摄像头"
                            } else if (mLongFocusCamId.toString() == mCameraId) {
                                errorCode = -117
                                title_str = "后置摄像头"
                            }
                            title_str = String.format("设置%s参数发生错误", title_str)
                            addError(errorCode, title_str)
                            if (errorLisenter != null) {
                                errorLisenter!!.onError(-109, title_str)
                            }
                        }
                    }, mBackgroundHandler)
            return true
        } catch (e: Exception) {
            Logger.d("CameraInterface,createCameraPreviewSession,e=$e")
            e.printStackTrace()
        }
        return false
    }

    /**
     * <p> 设置的摄像头参数
     */
    private fun setupCameraOutputs(width: Int, height: Int) {

        // desiredFacing is the lens constant for mFacing. For -1 it is -1, which matches no
        // camera, but that case is handled by adopting the first camera's facing below.
        val desiredFacing = INTERNAL_FACINGS.get(mFacing)
        val manager = UserRecycleApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = manager.cameraIdList
            // Facing can only be switched when more than one camera id exists.
            mFacingSupported = cameraIds.size > 1//是否支持朝向
            // The loop configures and returns on the first usable camera, so later ids with the
            // same facing are never examined.
            for (cameraId in cameraIds) {
                mCameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                val facing = mCameraCharacteristics!![CameraCharacteristics.LENS_FACING]

                // With no facing chosen, the first camera is taken whatever its facing, and
                // mFacing is learned from it. An external lens leaves mFacing at -1.
                if (mFacing == -1) {
                    if (facing!! == CameraCharacteristics.LENS_FACING_BACK) {
                        mFacing = 0
                    } else if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        mFacing = 1
                    }
                } else {
                    // Cameras with another or unknown facing are skipped.
                    if (facing == null || facing != desiredFacing) {
                        continue
                    }
                }

                // A camera without a stream configuration map cannot provide sizes and is skipped.
                val map = mCameraCharacteristics!![CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                        ?: continue

                // Find out if we need to swap dimension to get the preview size relative to sensor
                // coordinate.
                val rotation = (mContext as Activity?)!!.windowManager.defaultDisplay.rotation
                //此处代表是否需要旋转宽高
                mSensorOrientation = mCameraCharacteristics!![CameraCharacteristics.SENSOR_ORIENTATION]!!
                var swappedDimensions = false

                // Swap when sensor and display axes differ. Example: a portrait display
                // (ROTATION_0) with a 90 degree sensor swaps, so a 1080x1920 view asks for
                // 1920x1080.
                when (rotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 -> if (mSensorOrientation == SENSOR_ORIENTATION_DEFAULT_DEGREES || mSensorOrientation == SENSOR_ORIENTATION_INVERSE_DEGREES) {
                        swappedDimensions = true
                    }
                    Surface.ROTATION_90, Surface.ROTATION_270 -> if (mSensorOrientation == 0 || mSensorOrientation == 180) {
                        swappedDimensions = true
                    }
                    else -> Log.e(TAG, "Display rotation is invalid: $rotation")
                }
                // The real display size, including system bars, is the upper bound for preview
                // sizes.
                val displaySize = Point()
                (mContext as Activity?)!!.windowManager.defaultDisplay.getRealSize(displaySize)

                var rotatedPreviewWidth = width
                var rotatedPreviewHeight = height
                var maxPreviewWidth = displaySize.x
                var maxPreviewHeight = displaySize.y
                // Bounds are swapped together with the request so both are in sensor orientation.
                if (swappedDimensions) {
                    rotatedPreviewWidth = height
                    rotatedPreviewHeight = width
                    maxPreviewWidth = displaySize.y
                    maxPreviewHeight = displaySize.x
                }
                // Caps the bounds at 1920x1080. Example: a 1080x2400 portrait screen, swapped to
                // 2400x1080, becomes 1920x1080.
                if (maxPreviewWidth > MAX_PREVIEW_WIDTH) {
                    maxPreviewWidth = MAX_PREVIEW_WIDTH
                }
                if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) {
                    maxPreviewHeight = MAX_PREVIEW_HEIGHT

                }
                // chooseOptimalSize may also rewrite mAspectRatio when no size matches it.
                mPreviewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture::class.java),
                        rotatedPreviewWidth,
                        rotatedPreviewHeight,
                        maxPreviewWidth,
                        maxPreviewHeight)


                // Video and picture sizes follow mAspectRatio as it stands after preview
                // selection.
                mVideoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))

                val mPictureSize = choosePictureSize(map.getOutputSizes(ImageFormat.JPEG))
                // The ImageReader is created fresh for each configured camera, and closeCamera
                // closes it.
                mImageReader = ImageReader.newInstance(mPictureSize.width, mPictureSize.height,
                        ImageFormat.JPEG,  /*maxImages*/2)
                mImageReader!!.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler)

                // 根据屏幕方向设置 TextureView 的宽高比
                if ((mContext as Activity?)!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape uses width:height directly. Portrait flips it because preview
                    // sizes are in sensor (landscape) orientation.
                    mTextureView!!.setAspectRatio(
                            mPreviewSize!!.width, mPreviewSize!!.height)
                } else {
                    mTextureView!!.setAspectRatio(
                            mPreviewSize!!.height, mPreviewSize!!.width)
                }
                // Both checks read mCameraCharacteristics, which still holds this camera's
                // characteristics.
                checkAutoFocusSupported()
                checkFlashSupported()
                // The zoom-1.0 crop is the frame for tap-to-focus regions.
                mCropRegion = AutoFocusHelper.cropRegionForZoom(mCameraCharacteristics, 1.0f)
                // The id is recorded only after all outputs were built, so a failure above leaves
                // the previous id in place.
                mCameraId = cameraId
                Logger.d("CameraInterface--执行到这里了吗3333")
                return
            }
        } catch (e: CameraAccessException) {
            // Access errors zero status 1000 and report -1 both to the listener and to the hub.
            if (hasEventStatus(1000)) {
                setEventStatus(1000, 0)
            }
            NumberLogHelper.log("CameraInterface,setupCameraOutputs,没有摄像头访问权限,status==", getInstance().getEventStatus(1000))
            if (errorLisenter != null) {
                errorLisenter!!.onError(-1, "没有摄像头访问权限")
            }
            addError(-1, "没有摄像头访问权限")
            e.printStackTrace()
            Logger.d(e.message)
        } catch (e: NullPointerException) {
            //Camera2 API is not supported on this device.
            e.printStackTrace()
            // A NullPointerException is treated as missing Camera2 support and reported as -2.
            Logger.d(e.message)
            addError(-2, "不支持 Camera2 接口")
            if (errorLisenter != null) {
                errorLisenter!!.onError(-2, "不支持 Camera2 接口")
            }
        } catch (e: Exception) {
            // Other failures reach only the listener, as -100, and are not added to the error hub.
            Logger.d("CameraInterface,setupCameraOutputs,其他摄像头异常")
            if (errorLisenter != null) {
                errorLisenter!!.onError(-100, "其他摄像头异常")
            }
        }

    }

    /**
     * 根据预览尺寸和屏幕旋转设置 TextureView 的变换矩阵
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Does nothing without a texture view, a preview size or a context. For 90 and 270 it maps
        // the view onto the swapped buffer, scales to fill and rotates by 90*(rotation-2).
        // ROTATION_90 (1) gives -90 and ROTATION_270 (3) gives 90.
        if (mTextureView != null && mPreviewSize != null) {
            val context = mContext
            if (context != null) {
                val rotation = (context as Activity).windowManager.defaultDisplay.rotation
                val matrix = Matrix()
                val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
                val bufferRect = RectF(0f, 0f, mPreviewSize!!.height.toFloat(), mPreviewSize!!.width.toFloat())
                val centerX = viewRect.centerX()
                val centerY = viewRect.centerY()
                // Example: a 1920x1080 view with a 1920x1080 preview. The buffer rect is 1080x1920
                // centred at (960,540), and scale = max(1080/1080, 1920/1920) = 1.
                if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
                    bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                    matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                    val scale = Math.max(viewHeight.toFloat() / mPreviewSize!!.height,
                            viewWidth.toFloat() / mPreviewSize!!.width)
                    matrix.postScale(scale, scale, centerX, centerY)
                    matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
                } else if (Surface.ROTATION_180 == rotation) {
                    // An upside-down display only needs a 180 degree turn about the centre, with
                    // no scaling.
                    matrix.postRotate(180f, centerX, centerY)
                }
                mTextureView!!.setTransform(matrix)
            }
        }
    }


    /**
     * <p> 设置录像文件,及其相关参数
     */

    @Throws(IOException::class)
    private fun setupMediaRecorder() {
        // Configures the recorder for the Camera2 recording path. Sources must be set before the
        // output format, and sizes and encoders after it, or MediaRecorder throws
        // IllegalStateException. prepare must come last.
        if (mContext == null) {
            return
        }
        // openCamera normally created the recorder already. closeCamera releases it, so it is
        // recreated on demand.
        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        }

        // The audio source is the microphone, so the record-audio permission is required for
        // prepare to succeed.
        mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)//设置音频源
        mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.SURFACE)//设置视频源
        mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)//设置输出格式
        mNextVideoAbsolutePath = getVideoFilePath()

        mMediaRecorder!!.setOutputFile(mNextVideoAbsolutePath)//设置输出文件路径
        // Bitrate is fixed at 10,000,000 bit/s and frame rate at 30 fps, with the size taken from
        // chooseVideoSize.
        mMediaRecorder!!.setVideoEncodingBitRate(10000000) //设置视频编码比特率
        mMediaRecorder!!.setVideoFrameRate(30) //设置视频录制帧率
        mMediaRecorder!!.setVideoSize(mVideoSize!!.width, mVideoSize!!.height)//设置视频分辨率
        mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264)//设置视频编码方式
        mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC) //设置音频编码格式
        val rotation = (mContext as Activity?)!!.windowManager.defaultDisplay.rotation//确认输出文件的方向
        // Example with a 90 degree sensor at ROTATION_0: DEFAULT_ORIENTATIONS gives 90. Sensors at
        // other angles get no hint.
        when (mSensorOrientation) {
            SENSOR_ORIENTATION_DEFAULT_DEGREES -> mMediaRecorder!!.setOrientationHint(DEFAULT_ORIENTATIONS.get(rotation))
            SENSOR_ORIENTATION_INVERSE_DEGREES -> mMediaRecorder!!.setOrientationHint(INVERSE_ORIENTATIONS.get(rotation))
        }
        mMediaRecorder!!.prepare()
    }

    /**
     * 记录是否需要用闪光灯拍照
     */
    fun captureFlash(captureBuilder: CaptureRequest.Builder) {
        // Sets AE and flash for a still capture from mFlash. Mode 1 fires the torch during the
        // shot, mode 3 lets AE decide, and modes 2 and 4 leave the template defaults.
        if (!mFlashSupported) {
            return
        }
        when (mFlash) {
            0 -> {
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            1 -> {
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            }
            3 -> {
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            }
        }
    }

    /**
     * 关闭闪关灯请求参数
     */
    fun closeFlash(captureBuilder: CaptureRequest.Builder) {
        // Used for preview-mode captures and recording so the flash stays off whatever mFlash
        // holds.
        if (!mFlashSupported) {
            return
        }
        captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
        captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
    }

    /**
     * 用于更新预览session的请求监听
     */
    fun updateFlash(requestBuilder: CaptureRequest.Builder) {
        // Mapping for the repeating preview. Mode 2 shares torch with mode 1, and mode 4 uses
        // red-eye auto flash. The caller must re-issue the repeating request for it to take
        // effect.
        if (!mFlashSupported) {
            return
        }
        when (mFlash) {
            0 -> {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            1, 2 -> {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            }
            3 -> {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            4 -> {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE)
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
        }
    }


    /**
     * 注册加速度传感器监听
     */
    fun registerSensorManager(context: Context) {
        // The SensorManager is obtained from the application instance. Events at normal rate then
        // drive angle and the icon animation until unregisterSensorManager is called.
        if (null == sm) {
            sm = UserRecycleApplication.instance.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        val sensor = sm!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sm!!.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * 注销传感器监听
     */
    fun unregisterSensorManager(context: Context) {
        // The manager is created here too, so unregistering works even if registration never
        // happened.
        if (null == sm) {
            sm = UserRecycleApplication.instance.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        sm!!.unregisterListener(sensorEventListener)
    }

    //旋转摄像头切换图片
    private fun rotationAnimation() {
        // Animates both icons from the angle of the last animation to the new device angle over
        // 500 ms. Example: rotation 0 and angle 90 gives 0 to -90, and a later angle 0 gives -90
        // to 0.
        if (null == mSwitchView) {
            return
        }
        var startRotation = 0
        var endRotation = 0
        if (rotation != angle) {
            val animation: ObjectAnimator
            when (rotation) {
                0 -> {
                    startRotation = 0
                    endRotation = when (angle) {
                        90 -> -90
                        270 -> 90
                        else -> 0
                    }
                }
                90 -> {
                    startRotation = -90
                    endRotation = if (angle == 180) -180 else 0
                }
                180 -> {
                    startRotation = 180
                    endRotation = when (angle) {
                        90 -> 270
                        270 -> 90
                        else -> 0
                    }
                }
                270 -> {
                    startRotation = 90
                    endRotation = if (angle == 180) 180 else 0
                }
            }
            animation = ObjectAnimator.ofFloat(mSwitchView, "rotation", startRotation.toFloat(), endRotation.toFloat())
            val rotationanim = ObjectAnimator.ofFloat(mFlashLamp, "rotation", startRotation.toFloat(), endRotation.toFloat())
            val set = AnimatorSet()
            set.playTogether(animation, rotationanim)
            set.duration = 500
            set.start()
            // Remembering the angle here means the next event animates only when the angle changes
            // again.
            rotation = angle
        }
    }


    /**
     * 设置摄像头朝向
     * @param facing
     */
    fun setFacing(facing: Int) {
        // Takes effect on the next open; an open camera is not touched.
        this.mFacing = facing
    }

    /**
     * 设置摄像头状态开关,并根据@param 是否在切换了摄像头后重启摄像
     */
    fun setFacing(facing: Int, isRestart: Boolean) {
        // An unchanged facing returns at once. Otherwise the new facing is stored and, when
        // requested and a camera is open, the camera is reopened through stop and start.
        if (this.mFacing == facing) {
            return
        }
        this.mFacing = facing
        if (isRestart && isCameraOpened) {
            stop()
            start()
        }
    }

    /**
     * 记录摄像头主动对焦请求
     */
    private fun updateAutoFocus() {
        // Picks AF mode from mAutoFocus, support and recording: continuous-video while recording,
        // continuous-picture otherwise, off when disabled or unsupported. It also clears any tap
        // regions back to zero weight. Only the builder is changed.
        if (mAutoFocus) {
            if (!mAutoFocusSupported) {  //不支持自动对焦
                mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
            } else {
                if (mIsRecordingVideo) {
                    mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
                } else {
                    mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                }
            }
        } else {
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
        }
        mAFRegions = AutoFocusHelper.zeroWeightRegion
        mAERegions = AutoFocusHelper.zeroWeightRegion
        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_REGIONS, mAFRegions)
        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_REGIONS, mAERegions)
    }

    /**
     * 记录摄像头手动对焦请求参数
     */
    private fun updateManualFocus(x: Float, y: Float) {
        // Regions come from normalized coordinates within the zoom-1.0 crop. AUTO mode makes the
        // trigger sent in setManualFocusAt run a single focus scan.
        val sensorOrientation = mCameraCharacteristics!!.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        mAFRegions = AutoFocusHelper.afRegionsForNormalizedCoord(x, y, mCropRegion, sensorOrientation)
        mAERegions = AutoFocusHelper.aeRegionsForNormalizedCoord(x, y, mCropRegion, sensorOrientation)
        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_REGIONS, mAFRegions)
        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_REGIONS, mAERegions)
        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
    }

    /**
     * 更新预览
     */
    private fun updatePreview() {
        // Used by recording. It repeats without mCaptureCallback, so process does not run while
        // recording.
        if (null == mCameraDevice) {
            return
        }
        try {
            setUpCaptureRequestBuilder(mPreviewRequestBuilder!!)
            mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), null, mBackgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configure cameraManager control parameters to obtain preview screen
     */
    private fun setUpCaptureRequestBuilder(builder: CaptureRequest.Builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
    }

    //锁定焦点
    private fun lockFocus() {
        // Starts an AF scan and puts the state machine into STATE_WAITING_LOCK. Results go to
        // process, which ends in captureStillPicture.
        try {
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            mState = STATE_WAITING_LOCK
            if (mPreviewSession != null) {
                mPreviewSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback,
                        mBackgroundHandler)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * [CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER] . Once the precapture
     * sequence is complete, the callback will be called with a [CaptureRequest.CONTROL_AE_STATE]
     * that is not [CaptureResult.CONTROL_AE_STATE_PRECAPTURE] or
     * [CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED].
     */
    private fun runPrecaptureSequence() {

        // Starts AE metering and flash decision. process then waits for AE to enter and leave
        // precapture before capturing.
        try {
            // This is how to tell the camera to trigger.
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            // Tell #mCaptureCallback to wait for the precapture sequence to be set.
            mState = STATE_WAITING_PRECAPTURE
            mPreviewSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback,
                    mBackgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("CameraInterface--runPrecaptureSequence-- " + e.message + "\n" + e.stackTrace)
        }

    }

    /**
     * 对焦超时后发送拍照消息
     */
    private fun capturePictureWhenFocusTimeout() {
        // Schedules a forced capture 3000 ms later, in case focus never locks.
        if (mBackgroundHandler != null) {
            mBackgroundHandler!!.sendEmptyMessageDelayed(MSG_CAPTURE_PICTURE_WHEN_FOCUS_TIMEOUT, 3000)
        }
    }

    /**
     * 移除对焦超时拍照消息
     */
    private fun removeCaptureMessage() {
        // Drops a pending forced capture so a picture is not taken twice.
        if (mBackgroundHandler != null) {
            mBackgroundHandler!!.removeMessages(MSG_CAPTURE_PICTURE_WHEN_FOCUS_TIMEOUT)
        }
    }

    /**
     * Capture a still picture.
     */
    private fun captureStillPicture() {
        // Builds a still request to the ImageReader only, with flash per mode and JPEG orientation
        // per display rotation. It stops the repeating preview, then captures. The JPEG reaches
        // mOnImageAvailableListener, and completion calls unlockFocus to restart the preview.
        try {
            removeCaptureMessage()

            if (null == mContext) {
                return
            }
            // Requires an Activity context, because the display rotation is read from its window
            // manager.
            val activity = mContext as Activity?
            if (null == mCameraDevice) {
                return
            }
            // This is the CaptureRequest.Builder that we use to take a picture.
            val captureBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            // The ImageReader must exist. It is created in setupCameraOutputs.
            captureBuilder.addTarget(mImageReader!!.surface)

            // updateAutoFocus edits mPreviewRequestBuilder, not captureBuilder, so the still
            // request keeps the template's AF settings.
            updateAutoFocus()
            // A preview-mode capture forces the flash off; a normal one follows mFlash.
            if (!mIsCapturePreview) { //如果不是预览拍照
                captureFlash(captureBuilder)
            } else {
                closeFlash(captureBuilder)
            }
            // Orientation
            val rotation = activity!!.windowManager.defaultDisplay.rotation

            // Example: ROTATION_0 with a 90 degree sensor gives (90+90+270)%360 = 90.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getOrientation(rotation))

            // Preview restarts only after the still capture completes.
            val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession,
                                                request: CaptureRequest,
                                                result: TotalCaptureResult) {
                    unlockFocus()
                }
            }
            // The preview repetition is stopped so the still request is not queued behind preview
            // frames.
            mPreviewSession!!.stopRepeating()
            mPreviewSession!!.capture(captureBuilder.build(), captureCallback, mBackgroundHandler)
        } catch (e: Exception) {
            // Any failure marks status 1001 as -1 when that key has been seeded.
            if (hasEventStatus(1001)) {
                setEventStatus(1001, -1)
            }
            e.printStackTrace()
            Logger.d("CameraInterface--CameraAccessException-----88888" + e.message + "\n" + e.stackTrace)
        }

    }

    /**
     * 横向的图片旋转为竖向，不需要旋转时返回 null
     */
    private fun adjustPhotoRotationToPortrait(data: ByteArray): Bitmap? {
        // Decodes bounds only, to read the size cheaply. A landscape image (height < width) is
        // decoded fully and rotated 90 degrees; anything else returns null.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        val height = options.outHeight
        val width = options.outWidth
        if (height < width) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            return Bitmap.createBitmap(BitmapFactory.decodeByteArray(data, 0, data.size), 0, 0, width, height,
                    matrix, true)
        }
        return null
    }

    /**
     * 小米、魅族设备是否需要调整照片
     */
    private fun isNeedAdjustPhoto(): Boolean {
        // Case-insensitive comparison of Build.MANUFACTURER against two manufacturer names.
        val manufacturer = Build.MANUFACTURER
        val isXiaomi = manufacturer.equals("xiaomi", ignoreCase = true)
        val isMeizu = manufacturer.equals("meizu", ignoreCase = true)
        return isXiaomi || isMeizu
    }

    /**
     * Returns null before any camera characteristics were loaded.
     */
    private fun <T> getCharacteristic(key: CameraCharacteristics.Key<T>): T? {
        val characteristics = mCameraCharacteristics
        if (characteristics != null) {
            return characteristics.get(key)
        }
        return null
    }

    /**
     * Retrieves the JPEG orientation from the specified screen rotation.
     *
     * @param rotation The screen rotation.
     * @return The JPEG orientation
     */
    private fun getOrientation(rotation: Int): Int {
        // Adds the rotation table value, the sensor angle and 270, modulo 360. Example:
        // ROTATION_90 with a 90 degree sensor gives (0+90+270)%360 = 0, so takePicture treats the
        // shot as not vertical.
        return (DEFAULT_ORIENTATIONS.get(rotation) + mSensorOrientation + 270) % 360
    }

    /**
     * Unlock the focus. This method should be called when still image capture sequence is finished.
     */
    private fun unlockFocus() {
        // Sends one AF cancel, resets focus settings, returns the state machine to preview, and
        // restores the repeating request from the stored mPreviewRequest snapshot.
        try {
            // Reset the auto-focus trigger
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            if (mPreviewSession != null) {
                mPreviewSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback,
                        mBackgroundHandler)
            }
            // Resetting regions and mode before resuming the preview clears any tap-to-focus area
            // used for this shot.
            updateAutoFocus()
            // After this, the camera will go back to the normal state of preview.
            mState = STATE_PREVIEW
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            if (mPreviewSession != null) {
                mPreviewSession!!.setRepeatingRequest(mPreviewRequest!!, mCaptureCallback,
                        mBackgroundHandler)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(TAG, " unlockFocus ----" + e.message)
        }

    }

    /**
     * 检查是否支持自动对焦
     */
    private fun checkAutoFocusSupported() {
        // Autofocus counts as unsupported when the mode list is missing, empty, or contains only
        // OFF.
        val modes = mCameraCharacteristics!!.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
        mAutoFocusSupported = !(modes == null || modes.isEmpty()
                || modes.size == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)
    }

    /**
     * 有无可用闪光灯
     */
    private fun checkFlashSupported() {
        // A missing FLASH_INFO_AVAILABLE entry counts as no flash.
        val available = mCameraCharacteristics!!.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        mFlashSupported = available ?: false
    }

    /**
     * 开启自动闪光
     */
    private fun setAutoFlash(requestBuilder: CaptureRequest.Builder) {
        // Without a flash, the template's AE mode is left unchanged.
        if (mFlashSupported) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }
    }

    /**
     * <p> 点击对焦
     */
    fun handleFocus(context: Context, x: Float, y: Float, callback: FocusCallback) {
        // Does nothing when no Camera2 device is open. The callback fires only when
        // setManualFocusAt reports success.
        val isSuccess: Boolean
        if (mCameraDevice == null) {
            return
        }
        isSuccess = setManualFocusAt(x.toInt(), y.toInt())
        if (isSuccess) {
            callback.focusSuccess()
        }
    }

    /**
     * <p> 聚焦点
     */
    fun setManualFocusAt(x: Int, y: Int): Boolean {
        // Needs an Activity context and a measured texture view. The tap is normalized to 0..1 of
        // the view, so x = 540 on a 1080-wide view becomes 0.5, then turned about the centre by
        // the display rotation value.
        if (null == mContext) {
            return false
        }
        val rotation = (mContext as Activity?)!!.windowManager.defaultDisplay.rotation
        val fpoint = floatArrayOf(x.toFloat() / mTextureView!!.width, y.toFloat() / mTextureView!!.height)
        val matrix = Matrix()
        matrix.setRotate(rotation.toFloat(), 0.5f, 0.5f)
        matrix.mapPoints(fpoint)
        var result = false
        // No preview builder means no session has been configured yet, and false is returned.
        if (mPreviewRequestBuilder == null) {
            return result
        }
        // Marked before the request is sent. mAutoFocusRunnable clears it about 3000 ms later.
        mIsManualFocusing = true
        updateManualFocus(fpoint[0], fpoint[1])
        if (null != mPreviewSession) {
            try {
                // A one-shot capture carries the AF trigger START. The repeating request then
                // returns to IDLE so the trigger is not repeated every frame.
                mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
                mPreviewSession!!.capture(mPreviewRequestBuilder!!.build(), null, mBackgroundHandler)
                mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
                mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), null, mBackgroundHandler)
                result = true
            } catch (e: CameraAccessException) {
                Log.e(TAG, "Failed to set manual focus.", e)
                result = false
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Failed to set manual focus.", e)
                result = false
            } catch (e: Exception) {
                Log.e(TAG, "Failed to set manual focus.", e)
                result = false
                e.printStackTrace()
            }
        }

        // Scheduled even when the focus request failed, so auto focus resumes either way.
        resumeAutoFocusAfterManualFocus()
        return result
    }


    /**
     * 手动对焦之后再次回归自动对焦
     */
    private fun resumeAutoFocusAfterManualFocus() {
        // Removing the runnable first means each new tap restarts the 3000 ms window.
        if (mBackgroundHandler != null) {
            mBackgroundHandler!!.removeCallbacks(mAutoFocusRunnable)
            mBackgroundHandler!!.postDelayed(mAutoFocusRunnable, 3000)
        }
    }

    /**
     * Returns to the configured auto-focus mode with zero-weight regions, and restarts the
     * repeating request with mCaptureCallback.
     */
    private val mAutoFocusRunnable = Runnable {
        if (mPreviewRequestBuilder == null) {
            return@Runnable
        }
        mIsManualFocusing = false
        updateAutoFocus()
        if (mPreviewSession != null) {
            try {
                mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), mCaptureCallback,
                        mBackgroundHandler)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to set manual focus.", e)
            }
        }
    }


    /**
     * 是否存在前置摄像头
     *
     * @return Boolean
     */
    fun FrontCameraIsExist(): Boolean {

        // Rebuilds the camera map and checks for any front-facing entry.
        val map = getAvailableCameras()
        return map != null && map.size > 0 && map.containsValue(1)
    }


    /**
     * 是否存在可用摄像头
     * @return
     */
    fun cameraIsExist(): Boolean {
        // Rebuilds the map. It is false when enumeration failed or no camera reports a facing.
        val map = getAvailableCameras()
        return map != null && map.size > 0
    }

    /**
     *  重新启动摄像头
     */

    fun reStart() {
        // Starts a new background thread and reopens the camera. The helper is used when the last
        // open was through it, because mOppoCamStateCallback sets mCameraId to OPPO_CAMERA_ID.
        startBackgroundThread()
        if (mTextureView != null && mTextureView!!.isAvailable) {
            if (OPPO_CAMERA_ID.equals(mCameraId)) {
                openOppoWideCam()
            } else {
                openCamera(mTextureView!!.width, mTextureView!!.height)
            }
        }
    }

    /**
     * 回收资源
     */
    fun recycle() {
        // Removes pending work and drops references to views, context and callbacks, so the
        // Activity is not held. It does not close the camera or quit the thread; stop does that.
        if (mBackgroundHandler != null) {
            mBackgroundHandler!!.removeCallbacksAndMessages(null)
            mBackgroundHandler = null
        }
        mContext = null
        errorLisenter = null
        mSwitchView = null
        mFlashLamp = null
        mTextureView = null
        mLastTakePictureCallback = null
    }

    /**
     * 打开摄像头
     */
    fun start() {
        // Opens by facing through openCamera. Nothing opens until the texture is available.
        startBackgroundThread()
        if (mTextureView != null && mTextureView!!.isAvailable) {
            openCamera(mTextureView!!.width, mTextureView!!.height)
        }
    }

    /**
     * 停止摄像
     */
    fun stop() {
        // Closes through the helper when it reports an open camera, otherwise through closeCamera,
        // then joins the background thread.
        if (OppoCameraHelper.cameraOpened) {
            OppoCameraHelper.CameraOps.closeCamera()
        } else {
            closeCamera()
        }
        stopBackgroundThread()
    }

    /**
     * <p> 获取当前摄像头捕捉到的图片
     */
    fun getCaptureImage(): Bitmap? {
        // The returned bitmap is shared and is recycled by the next capture or by setCaptureImage.
        return mBmpCapturePreview
    }

    /**
     * <p> 替换当前捕捉到的图片，旧图片会被回收
     */
    fun setCaptureImage(bitmap: Bitmap?) {
        // Recycles the previous bitmap before storing the new one; the caller's bitmap is stored,
        // not copied.
        if (mBmpCapturePreview != null && !mBmpCapturePreview!!.isRecycled) {
            mBmpCapturePreview!!.recycle()
            mBmpCapturePreview = null
        }
        mBmpCapturePreview = bitmap
    }

    /**
     * <p> 切换摄像头闪光灯开关
     */
    fun setFlash(flash: Int) {
        // Ignored when no Camera2 device is open. It only stores the mode, which captureFlash
        // applies at the next still capture; setPreviewFlash also updates the live preview.
        if (mCameraDevice == null || mFlash == flash) {
            return
        }
        mFlash = flash
    }


    /**
     * <p> 设置自动对焦
     */
    fun setAutoFocus(autoFocus: Boolean) {
        // On CameraAccessException the flag is flipped back, leaving the builder with the new mode
        // but the field with the old one.
        if (mAutoFocus == autoFocus) {
            return
        }
        mAutoFocus = autoFocus
        if (mPreviewRequestBuilder != null) {
            updateAutoFocus()
            if (mPreviewSession != null) {
                try {
                    mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), mCaptureCallback,
                            mBackgroundHandler)
                } catch (e: CameraAccessException) {
                    mAutoFocus = !mAutoFocus
                }

            }
        }
    }


    /**
     * <p> 拍照片
     */
    fun takePicture(takePictureCallback: TakePictureCallback?) {
        // The helper path posts takeOppoPicture after the delay. The Camera2 path needs an open
        // device, records orientation and callback, and schedules captureStillPicture after the
        // delay.
        if (OppoCameraHelper.cameraOpened) {
            mBackgroundHandler!!.postDelayed({ takeOppoPicture(takePictureCallback) }, mTakePictureDelay)
        } else {
            // A missing device marks status 1001 as -1 and records the message, with no callback.
            if (null == mCameraDevice) {
                if (hasEventStatus(1001)) {
                    setEventStatus(1001, -1)
                }
                mLastErrorMessage = "没有打开摄像头"
                return
            }
            mIsCapturePreview = false//判断是否需要预览时拍照模式
            // The orientation is sampled when takePicture is called, not when the delayed capture
            // runs.
            nowAngle = getOrientation((mContext as Activity?)!!.windowManager.defaultDisplay.rotation)
            TextColorLogHelper.appendAndLog(StringBuilder("CameraInterface--nowAngle="), nowAngle)
            // Example: portrait ROTATION_0 with a 90 degree sensor gives 90, so the picture is
            // reported as vertical.
            mTakePictureIsVertical = nowAngle == 90 || nowAngle == 270//mTakePictureIsVertical 是否要旋转
            if (takePictureCallback != null) {
                mLastTakePictureCallback = takePictureCallback  // 这里是拍照之后的 takePictureCallback
            }
            // Each branch below posts captureStillPicture with the same delay; none goes through
            // lockFocus.
            if (!mIsManualFocusing) {
                if (mAutoFocus && mAutoFocusSupported) {
                    Log.i(TAG, "takePicture lockFocus")
                    mBackgroundHandler!!.postDelayed(
                            Runnable { captureStillPicture() },
                            mTakePictureDelay)
                } else {
                    Log.i(TAG, "takePicture captureStill")
                    mBackgroundHandler!!.postDelayed(
                            Runnable { captureStillPicture() },
                            mTakePictureDelay)
                }
            } else {
                Log.i(TAG, "takePicture captureStill")
                mBackgroundHandler!!.postDelayed(
                        Runnable { captureStillPicture() },
                        mTakePictureDelay)
            }

            // Posted right after scheduling, before the picture is actually taken.
            val eventCallback = EventCallback(245)
            EventBus.getDefault().post(eventCallback)
        }
    }


    /**
     * 设置当前预览图像的宽高比对应的PreviewSize 和ImageSize
     *
     * @param ratio
     * @return
     */
    fun setAspectRatio(ratio: AspectRatio): Boolean {
        // Stores the ratio and, if a camera is open, reopens it so sizes are chosen again. It
        // always returns true.
        val mAspectRatioNow = ratio
        this.mAspectRatio = mAspectRatioNow
        if (isCameraOpened) {
            stop()
            start()
        }
        return true
    }

    /**
     * 获取当前预览的宽高比
     * @return
     */
    val aspectRatio: AspectRatio
        get() = mAspectRatio

    /**
     * Ratios of the sizes collected by the last chooseOptimalSize call. The set is empty before
     * any camera is configured.
     */
    val supportedAspectRatios: Set<AspectRatio>
        get() = mPreviewSizes.ratios()

    /**
     * <p> 更换指定的View
     */
    fun setSwitchView(switchView: ImageView?, flashView: ImageView?) {
        mSwitchView = switchView
        mFlashLamp = flashView
    }


    // 拍照回调
    interface TakePictureCallback {
        fun captureResult(bitmap: Bitmap?, isVertical: Boolean)
    }

    // 对焦回调
    interface FocusCallback {
        fun focusSuccess()
    }

    // 停止录像回调
    interface StopRecordCallback {
        fun recordResult(filepath: String?, bitmap: Bitmap?)
    }

    // 错误回调
    interface ErrorCallback {
        fun onError()
    }

    // 摄像头打开完成回调
    interface CameraOpenOverCallback {
        fun cameraHasOpened()
    }

    //初始化camClient
    var initOppoRunnable: Runnable = object : Runnable {
        override fun run() {
            checkCamOpenAndInitOppoService()
        }
    }

    /**
     * Polls once a second through initOppoRunnable until a camera is open and a context exists. It
     * then initialises the helper client once on the UI thread and stops polling. Each call
     * removes any pending poll first, so only one is queued.
     */
    fun checkCamOpenAndInitOppoService() {
        mBackgroundHandler?.removeCallbacks(initOppoRunnable)
        if (isCameraOpened) {
            mContext?.let {
                (it as Activity).runOnUiThread(Runnable {
                    OppoCameraHelper.CameraOps.initCameraClient(UserRecycleApplication.instance)
                })
                return
            }
        }
        // Needs the background handler; stopBackgroundThread clears it.
        mBackgroundHandler!!.postDelayed(initOppoRunnable, 1000)
    }


    //用于存储前后摄像头信息，方便根据key取值
    //前置1，后置0
    fun getAvailableCameras(): HashMap<String, Int>? {
        // Rebuilds the shared map on each call, mapping id to 0 back, 1 front, 2 external. Any
        // exception returns null and may leave the map holding only part of the cameras.
        if (null == camerasList) {
            camerasList = HashMap()
        } else {
            camerasList!!.clear()
        }
        try {
            val manager = UserRecycleApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds = manager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                // Cameras that report no facing are left out.
                val facing = characteristics[CameraCharacteristics.LENS_FACING] ?: continue
                when (facing) {
                    CameraCharacteristics.LENS_FACING_BACK -> camerasList!![cameraId] = 0
                    CameraCharacteristics.LENS_FACING_FRONT -> camerasList!![cameraId] = 1
                    // External cameras are recorded only on API 23 and later.
                    CameraCharacteristics.LENS_FACING_EXTERNAL -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        camerasList!![cameraId] = 2
                    }
                }
            }
            return camerasList
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Reads the cached map without refreshing it. It prefers front (1) over back (0), and returns
     * 3 when no map was built or neither facing exists.
     */
    fun getCameraType(): Int {
        // camerasList 的 value 为朝向，这里按朝向值查找
        return if (camerasList == null) {
            3
        } else if (camerasList!!.containsValue(1)) {
            1
        } else if (camerasList!!.containsValue(0)) {
            0
        } else 3
    }

    //摄像头参数
    fun setCameraCfg(cameraCfg: CameraCfg?) {
        mCameraCfg = cameraCfg
    }

    fun getCameraCfg(): CameraCfg? {
        return mCameraCfg
    }

    fun setZoom(lv: Float, w: Int) {
    }

    /**
     * Manual focus: the target distance is value percent of the minimum focus distance, in
     * diopters. Example: a minimum of 10.0 and value 50 give 5.0. Setting it turns AF off and
     * restarts the repeating request.
     */
    fun setFocusLen(value: Int) {
        if (null == mCameraDevice) {
            return
        }
        if (null == mPreviewRequestBuilder) {
            return
        }

        val targetFocusRange = value * mCameraCharacteristics!!.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)!! / 100.0f

        // Re-issues the request only when the distance differs from the builder's current value.
        if (mPreviewRequestBuilder!!.get(CaptureRequest.LENS_FOCUS_DISTANCE)!! != targetFocusRange) {
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
            mPreviewRequestBuilder!!.set(CaptureRequest.LENS_FOCUS_DISTANCE, targetFocusRange)
            if (mPreviewSession != null) {
                try {
                    mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Returns the stored message for a code, or an empty string when none is stored.
     */
    private fun getError(errorCode: Int): String {
        mLockError.lock()
        try {
            return if (errorHub.containsKey(errorCode)) {
                errorHub[errorCode]!!
            } else ""
        } finally {
            mLockError.unlock()
        }
    }

    //清空错误
    private fun clearErrors() {
        mLockError.lock()
        try {
            errorHub.clear()
        } finally {
            mLockError.unlock()
        }
    }

    //添加错误以及对应的错误提示
    private fun addError(errorCode: Int, errorString: String) {
        // Keeps only the latest message per code; the lock makes updates from background and UI
        // threads exclusive.
        mLockError.lock()
        try {
            errorHub[errorCode] = errorString
        } catch (err: Exception) {
        } finally {
            mLockError.unlock()
        }
    }

    /**
     * Formats the message with the camera title, records it under a facing- or id-specific code,
     * sends it to the listener as -103, and zeroes status 1000. Example: mFacing 1 gives code -104
     * and the front-camera title in place of %s.
     */
    private fun fireErrerEvent(string: String, releasePermit: Boolean = true) {
        var errorString = string
        var title_str: String? = ""
        var errorCode = 0
        if (mFacing == 0) {
            title_str = "后置摄像头"
            errorCode = -105
        } else if (mFacing == 1) {
            title_str = "前置摄像头"
            errorCode = -104
        }
        // The extra camera ids override the facing code with -121, -122 or -123, the same
        // precedence as in onError.
        if (mUltraCamId.toString() == mCameraId) {
            errorCode = -121
            title_str = "后置摄像头"
        } else if (mPeopleCamId.toString() == mCameraId) {
            errorCode = -122
            title_str = "后置摄像头"
        } else if (mLongFocusCamId.toString() == mCameraId) {
            errorCode = -123
            title_str = "后置摄像头"
        }
        // Messages without %s are kept as given.
        if (errorString.contains("%s")) {
            errorString = String.format(errorString, title_str)
        }
        mLastErrorMessage = errorString
        addError(errorCode, errorString)
        if (errorLisenter != null) {
            errorLisenter!!.onError(-103, errorString)
        }
        if (hasEventStatus(1000)) {
            setEventStatus(1000, 0)
        }
        // The open/close permit is released here, so an open path that fails after acquiring it
        // hands it back through this call; a path that never took it passes false.
        if (null != mCameraOpenCloseLock && releasePermit) {
            mCameraOpenCloseLock.release()
        }
    }


    //相机状态hub
    fun setEventStatus(eventCode: Int, status: Int) {
        // The only writer here that creates a key. External callers use it to seed codes 1000,
        // 1001 and 1002 before an operation.
        mLockStatus.lock()
        try {
            mCameraStatus[eventCode] = status
        } catch (err: Exception) {
        } finally {
            mLockStatus.unlock()
        }
    }

    /**
     * Internal writers check this first, so keys nobody seeded are never created.
     */
    private fun hasEventStatus(eventCode: Int): Boolean {
        mLockStatus.lock()
        try {
            return mCameraStatus.containsKey(eventCode)
        } finally {
            mLockStatus.unlock()
        }
    }

    /**
     * Returns -1 for a key that was never seeded.
     */
    fun getEventStatus(eventCode: Int): Int {
        mLockStatus.lock()
        try {
            return if (mCameraStatus.containsKey(eventCode)) {
                mCameraStatus[eventCode]!!
            } else {
                -1
            }
        } finally {
            mLockStatus.unlock()
        }
    }

    fun getLastErrorMessage(): String? {
        return mLastErrorMessage
    }

    fun getLastRecordingFile(): String? {
        return mNextVideoAbsolutePath
    }

    //设置错误监听
    fun setErrorLinsenter(errorListener: ErrorListener?) {
        errorLisenter = errorListener
    }

    /**
     * 按面积比较尺寸
     */
    class CompareSizesByArea : Comparator<Size> {
        /**
         * Used by the min, max and sort calls in the size pickers; sizes with equal area compare
         * as equal.
         */
        override fun compare(lhs: Size, rhs: Size): Int { // We cast here to ensure the multiplications won't overflow
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    fun getWideCamId(): Int {
        return mWideCamId
    }

    fun setWideCamId(wideCamId: Int) {
        mWideCamId = wideCamId
    }

    fun setMediaQuality(mediaQuality: Int) {
        this.mediaQuality = mediaQuality
    }

    //主动预览录制
    fun startRecord(errorCallback: ErrorCallback) {
        // Two paths. With the helper open, it records through a recorder fed by the helper's video
        // surface. Otherwise it rebuilds the Camera2 session with preview and recorder surfaces
        // and starts recording once configured.
        if (OppoCameraHelper.cameraOpened) {
            val videoFilePath = getVideoFilePath()
            mNextVideoAbsolutePath = videoFilePath
            // The helper path runs only on API 23 and later, because MediaRecorder.setInputSurface
            // needs it, and only in TYPE_RECORDER mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val handler = mBackgroundHandler
                val recordingCallback: RecordingCallback = object : RecordingCallback {
                    override fun onStart() {
                        mIsRecordingVideo = true
                    }

                    // isShort reports a too-short clip, and the callback then gets nulls instead
                    // of the path and bitmap. The helper camera is closed after every stop.
                    override fun onStop(isShort: Boolean) {
                        mIsRecordingVideo = false
                        if (mStopRecordCallback != null) {
                            (mContext as Activity).runOnUiThread(object : Runnable {
                                override fun run() {
                                    if (isShort) {
                                        mStopRecordCallback!!.recordResult(null, null)
                                    } else {
                                        mStopRecordCallback!!.recordResult(mNextVideoAbsolutePath, mBmpCapturePreview)
                                    }
                                }
                            })
                        }
                        OppoCameraHelper.CameraOps.closeCamera()
                    }
                }
                // In any other mode nothing is recorded and no error is reported.
                if (OppoCameraHelper.cameraMode == TYPE_RECORDER) {
                    try {
                        val recorder = MediaRecorder()
                        OppoCameraHelper.mediaRecorder = recorder
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        // The helper device must already expose its video surface; a null one
                        // throws and ends in the catch below.
                        recorder.setInputSurface(OppoCameraHelper.cameraDevice?.videoSurface!!)
                        recorder.setOutputFile(videoFilePath)
                        recorder.setVideoEncodingBitRate(10000000)
                        recorder.setVideoFrameRate(30)
                        recorder.setVideoSize(OppoCameraHelper.videoSize.width, OppoCameraHelper.videoSize.height)
                        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        recorder.setOrientationHint(OppoCameraHelper.sensorOrientation)
                        recorder.prepare()
                        recorder.start()
                        OppoCameraHelper.cameraDevice?.startRecording(RecordingStateCallback(recordingCallback), handler)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Setup failure releases the recorder and reports through errorCallback;
                        // the helper camera stays open.
                        OppoCameraHelper.mediaRecorder?.release()
                        errorCallback.onError()
                    }
                }
            }
        } else if (null == mCameraDevice || !mTextureView!!.isAvailable || null == mPreviewSize) {
            // Missing device, texture or preview size zeroes status 1002 and records a message;
            // errorCallback is not called on this path.
            if (hasEventStatus(1002)) {
                setEventStatus(1002, 0)
            }
            mLastErrorMessage = "没有打开摄像头设备"
            return
        } else {
            try {
                // The preview session is closed first, because a device runs one session at a time
                // and the new one must include the recorder surface.
                mPreviewSession!!.close()
                setupMediaRecorder()
                val texture = mTextureView!!.surfaceTexture

                // Set up Surface for the camera preview
                texture!!.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)

                // The shared builder is replaced with a record template. Later flash, focus and
                // preview updates act on this recording request.
                mPreviewRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)

                val surfaces = ArrayList<Surface>()

                val previewSurface = Surface(texture)

                surfaces.add(previewSurface)
                mPreviewRequestBuilder!!.addTarget(previewSurface)

                // Set up Surface for the MediaRecorder
                val recorderSurface = mMediaRecorder!!.surface

                surfaces.add(recorderSurface)
                // The repeating request feeds both the screen and the encoder, so every preview
                // frame is also recorded.
                mPreviewRequestBuilder!!.addTarget(recorderSurface)


                // Start a capture session
                mCameraDevice!!.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                    // Configuration ends on the background thread. The recorder is started on the
                    // UI thread after the repeating request is running, so the encoder receives
                    // frames from its first moment.
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        mPreviewSession = cameraCaptureSession
                        try {
                            // Recording forces the flash off before the repeating request starts.
                            closeFlash(mPreviewRequestBuilder!!)
                            updatePreview()
                            (mContext as Activity).runOnUiThread(object : Runnable {
                                override fun run() {
                                    // UI
                                    mIsRecordingVideo = true
                                    // Start recording
                                    if (mMediaRecorder != null) {
                                        // The null check covers a closeCamera that released the
                                        // recorder before this runnable ran.
                                        mMediaRecorder!!.start()

                                    }
                                }
                            })
                        } catch (e: Exception) {
                            if (hasEventStatus(1002)) {
                                setEventStatus(1002, 0)
                            }
                            mLastErrorMessage = "无法访问摄像头设备"
                            e.printStackTrace()
                            Logger.d("CameraInterface--Exception-" + e.message + "\n" + e.stackTrace)
                        }
                    }

                    // Failure only sets status and message; the caller is not notified.
                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        if (hasEventStatus(1002)) {
                            setEventStatus(1002, 0)
                        }
                        mLastErrorMessage = "无法启动摄像头录制视频，配置参数错误"
                    }
                }, mBackgroundHandler)
            } catch (e: CameraAccessException) {
                // Camera or recorder setup errors zero status 1002; other exceptions are only
                // printed.
                if (hasEventStatus(1002)) {
                    setEventStatus(1002, 0)
                }
                mLastErrorMessage = "无法访问摄像头设备"
                e.printStackTrace()
            } catch (e: IOException) {
                if (hasEventStatus(1002)) {
                    setEventStatus(1002, 0)
                }
                mLastErrorMessage = "无法访问摄像头设备"
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 当 isCancel 为 true时，无法获取文件路径
     *
     * @param isCancel
     * @param stopRecordCallback
     */
    fun stopRecord(isCancel: Boolean, stopRecordCallback: StopRecordCallback?) {
        // Does nothing unless recording. isCancel discards the clip and reports nulls. With no
        // callback on the Camera2 path, the camera is closed without stopping the recorder first.
        if (!mIsRecordingVideo) {
            return
        }
        if (OppoCameraHelper.cameraOpened) {
            // The helper path reports through mStopRecordCallback when the RecordingCallback's
            // onStop fires.
            mStopRecordCallback = stopRecordCallback
            if (OppoCameraHelper.recording) {
                // The cancel flag is handed to the helper before stopping, so its stop callback
                // can report a discarded clip.
                OppoCameraHelper.stopFlag = isCancel
                OppoCameraHelper.mediaRecorder?.stop()
                OppoCameraHelper.cameraDevice?.stopRecording()
            }
        } else {
            if (stopRecordCallback == null) {
                closeCamera()
            } else {
                (mContext as Activity).runOnUiThread(object : Runnable {

                    override fun run() {
                        // UI
                        mIsRecordingVideo = false
                        // A cancelled clip is deleted before the callback, and the callback
                        // receives nulls.
                        if (isCancel) { //取消录制，需要删除该录制视频
                            FileUtil.DeleteFile(mNextVideoAbsolutePath)
                            stopRecordCallback.recordResult(null, null)
                            closeCamera()
                            return
                        } else {

                            Log.i(TAG, "Video saved: $mNextVideoAbsolutePath")
                            try {
                                // MediaRecorder.stop throws RuntimeException when no valid data
                                // was recorded. That is swallowed, and the path is still returned.
                                mMediaRecorder?.stop()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                            // closeCamera runs before the callback, so the recorder is released by
                            // the time the caller reads the file.
                            closeCamera()
                            stopRecordCallback.recordResult(mNextVideoAbsolutePath, mBmpCapturePreview)
                        }
                    }
                })
            }
        }
    }

    fun setSaveVideoFilePath(savedVideoFilePath: String) {
        mSavedVideoFilePath = savedVideoFilePath
    }

    /**
     * The name is the current time in milliseconds plus .mp4, so two calls within the same
     * millisecond yield the same path.
     */
    private fun getVideoFilePath(): String {
        val fileName: String = java.lang.String.valueOf(System.currentTimeMillis()).toString() + ".mp4"
        return FileUtil.GeneratedFilePath(fileName)
    }

    private var mSavedVideoFilePath = ""

    private fun getPictureFilePath(): String {
        val fileName: String = java.lang.String.valueOf(System.currentTimeMillis()).toString() + ".jpg"
        return FileUtil.GeneratedFilePath(fileName)
    }

    /**
     * Ignored without an open device or an unchanged mode. Otherwise the live preview request is
     * updated and re-issued at once.
     */
    fun setPreviewFlash(mFlash: Int) {
        if (mCameraDevice == null) {
            return
        }
        if (mFlash == this.mFlash) {
            return
        }
        this.mFlash = mFlash
        if (null == mPreviewRequestBuilder) {
            return
        }
        updateFlash(mPreviewRequestBuilder!!)
        if (null == mPreviewSession) {
            return
        }
        try {
            mPreviewSession!!.setRepeatingRequest(mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler)
        } catch (cae: CameraAccessException) {
            cae.printStackTrace()
        }
    }

    fun setTakePictureDelay(mTakePictureDelay: Long) {
        this.mTakePictureDelay = mTakePictureDelay
    }

    /**
     * 切换 Oppo 相机的拍照/录像模式
     */
    fun switchMode(oppoCameraMode: Int) { //使用 TYPE_RECORDER 或者 TYPE_CAPTURE
        // Does nothing unless the helper reports wide-camera support or the mode is unchanged.
        // With the camera open, the preview is stopped, reconfigured for photo or video, and
        // restarted on the stored surface map.
        if (OppoCameraHelper.CameraOps.isOppoWideSupported()) {
            val handler = mBackgroundHandler
            if (OppoCameraHelper.cameraMode != oppoCameraMode) {
                OppoCameraHelper.cameraMode = oppoCameraMode
                if (OppoCameraHelper.cameraOpened) {
                    OppoCameraHelper.cameraDevice?.stopPreview()
                    if (OppoCameraHelper.cameraMode == TYPE_CAPTURE) {
                        OppoCameraHelper.CameraOps.configurePhotoMode()
                    } else {
                        OppoCameraHelper.CameraOps.configureVideoMode()
                    }
                    val surfaceMap = OppoCameraHelper.surfaceMap!!
                    OppoCameraHelper.cameraDevice!!.startPreview(surfaceMap, PreviewFrameCallback(), handler)
                }
            }
        }
    }

    fun setUltraCamID(ultraCamID: Int) {
        mUltraCamId = ultraCamID
    }

    /**
     * Helper open callbacks. Both release the permit taken in openOppoWideCam.
     */
    private var mOppoCamStateCallback: OpenCallback = object : OpenCallback {
        // Setting mCameraId here makes reStart reopen through the helper.
        override fun onOpenSuccess() {
            mCameraId = OPPO_CAMERA_ID
            if (hasEventStatus(1000)) {
                setEventStatus(1000, 1)
            }
            if (mCameraOpenCloseLock != null) {
                mCameraOpenCloseLock.release()
            }
        }

        override fun onOpenFailure(s: String) {
            if (mCameraOpenCloseLock != null) {
                mCameraOpenCloseLock.release()
            }
            val title_str = "后置广角摄像头"
            val errorCode = -112
            // The formatted code is fixed at -112; the listener receives -100, and the hub is
            // updated only when a listener is set.
            val errorMessage = String.format("打开%s发生错误，code=[%d], reason:%s",
                    title_str,
                    errorCode,
                    s)
            mLastErrorMessage = errorMessage
            if (errorLisenter != null) {
                addError(errorCode, errorMessage)
                errorLisenter!!.onError(-100, errorMessage)
            }
        }
    }

    //Oppo 相机拍照
    private fun takeOppoPicture(callback: TakePictureCallback?) {
        // Works only in TYPE_CAPTURE mode; in any other mode the call returns without a result or
        // error.
        val handler = mBackgroundHandler
        val pictureCallback = object : PictureCallback {

            // The callback receives the bitmap before it is stored. The previous stored bitmap is
            // then recycled, and status 1001 becomes 1.
            override fun onSuccess(bitmap: Bitmap, isVertical: Boolean) {
                mNextPictureAbsolutePath = getPictureFilePath()
                callback?.captureResult(bitmap, isVertical)
                if (null != mBmpCapturePreview && !mBmpCapturePreview!!.isRecycled) {
                    mBmpCapturePreview!!.recycle()
                    mBmpCapturePreview = null
                }
                mBmpCapturePreview = bitmap
                if (hasEventStatus(1001)) {
                    setEventStatus(1001, 1)
                }
                Log.i(TAG, "Picture saved: $mNextPictureAbsolutePath")
            }

            // Failure marks status 1001 as -1 and keeps the helper's code in the message; the
            // callback is not called.
            override fun onFailure(code: Int) {
                if (hasEventStatus(1001)) {
                    setEventStatus(1001, -1)
                }
                mLastErrorMessage = "Oppo相机拍照失败，错误代码:$code"
            }
        }
        if (OppoCameraHelper.cameraMode == TYPE_CAPTURE) {
            try {
                OppoCameraHelper.cameraDevice?.takePicture(PictureStateCallback(pictureCallback), handler)
            } catch (e: Exception) {
                e.printStackTrace()
                OppoCameraHelper.errorCallback?.onTakePictureError(e)
            }
        }
    }

    companion object {

        private val OPPO_CAMERA_ID = 2457.toString()

        /**
         * Volatile so the check in getInstance sees an instance published by another thread.
         */
        @Volatile
        private var mCameraInterface: CameraInterface? = null
        const val TYPE_RECORDER = 144
        const val TYPE_CAPTURE = 145 // Photo mode

        private const val TAG = "CameraInterface"

        private val DEFAULT_ORIENTATIONS = SparseIntArray()
        private val INVERSE_ORIENTATIONS = SparseIntArray()
        private val INTERNAL_FACINGS = SparseIntArray()

        /**
         * Sensor angles that select DEFAULT_ORIENTATIONS or INVERSE_ORIENTATIONS for the recorder,
         * and that trigger dimension swapping.
         */
        private val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        private val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
        /**
         * Upper bounds for preview and video sizes.
         */
        private val MAX_PREVIEW_WIDTH = 1920
        private val MAX_PREVIEW_HEIGHT = 1080

        /**
         * 对焦超时后拍照
         */
        private val MSG_CAPTURE_PICTURE_WHEN_FOCUS_TIMEOUT = 100
        /**
         * CameraAccessException
         */
        private val MSG_CAMERA_ACCESS_EXCEPTION = 105

        /**
         * Clamps x into [min, max]; x above max returns max first.
         */
        private fun clamp(x: Int, min: Int, max: Int): Int {
            if (x > max) return max
            return if (x < min) min else x
        }

        /**
         * Maps a screen point to the -1000..1000 area coordinates, with a square of
         * 300*coefficient. Example: the screen centre gives centerX = 0, and coefficient 1 gives
         * left = -150. Left and top are clamped.
         */
        private fun calculateTapArea(x: Float, y: Float, coefficient: Float, context: Context): Rect {
            val focusAreaSize = 300f
            val areaSize = (focusAreaSize * coefficient).toInt()

            val centerX = (x / ScreenUtils.getScreenWidth(context) * 2000 - 1000).toInt()
            val centerY = (y / ScreenUtils.getScreenHeight(context) * 2000 - 1000).toInt()

            val left = clamp(centerX - areaSize / 2, -1000, 1000)
            val top = clamp(centerY - areaSize / 2, -1000, 1000)

            val rectF = RectF(left.toFloat(), top.toFloat(), left + areaSize.toFloat(), top + areaSize.toFloat())

            return Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right),
                    Math.round(rectF.bottom))
        }

        /**
         * The delayed still capture ({ captureStillPicture() }) as TaskRunnable kind 0 runs it.
         */
        @JvmStatic
        fun runScheduled(cameraInterface: CameraInterface) {
            cameraInterface.captureStillPicture()
        }

        /**
         * The delayed Oppo capture ({ takeOppoPicture(callback) }) as DualArgRunnable kind 0 runs it.
         */
        @JvmStatic
        fun runTakePicture(cameraInterface: CameraInterface, callback: TakePictureCallback?) {
            cameraInterface.takeOppoPicture(callback)
        }

        /**
         * Lazily creates the single instance. State lives on this instance until
         * destroyCameraInterface drops it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CameraInterface {
            if (mCameraInterface == null) {
                synchronized(CameraInterface::class.java) {
                    if (mCameraInterface == null) {
                        mCameraInterface = CameraInterface()
                    }
                }
            }
            return mCameraInterface!!
        }

        /**
         * 获取文件的旋转角度
         */
        @JvmStatic
        fun getOrientationRotate(`is`: InputStream?): Int { //正常 0 顺时针转90 6 顺时针转180 3 逆时针转90 8
            // Returns clockwise degrees from EXIF orientation on API 24 and later. Below that, it
            // returns 90 only for one named phone model in Constants.phoneName and 0 otherwise.
            // IOException gives 0.
            var degree = 0
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val exifInterface = ExifInterface(`is`!!)
                    val orientationTemp = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    when (orientationTemp) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                    }
                } else {
                    if (TextUtils.isEmpty(Constants.phoneName)) {
                        return degree
                    } else {
                        if (Constants.phoneName.equals("SAMSUNG Galaxy J7")) {
                            degree = 90
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return degree
        }

        /**
         * 销毁CameraInterface 单例
         */
        @JvmStatic
        fun destroyCameraInterface() {
            // Only drops the reference; it does not close the camera or stop the thread.
            if (mCameraInterface != null) {
                mCameraInterface = null
            }
        }

        /**
         * INTERNAL_FACINGS maps 0 to the back lens and 1 to the front lens, and -1 to -1. The two
         * orientation tables map display rotation to the recorder orientation hint for 90 and 270
         * degree sensors.
         */
        init {
            INTERNAL_FACINGS.put(0, CameraCharacteristics.LENS_FACING_BACK)
            INTERNAL_FACINGS.put(1, CameraCharacteristics.LENS_FACING_FRONT)
            INTERNAL_FACINGS.put(-1, -1)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 180)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 0)
        }
    }
}
