package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.utils.BitmapUtils;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

public class BatchDetectHelper implements Serializable {
    private final static int ACTIVITY_RESULT_VOLUME_UP_DETECT = 100;//音量键检测完成的返回
    private final static int ACTIVITY_RESULT_AI_DETECT = 14;//ai

    private final static int ACTIVITY_RESULT_BLUETOOTH_PERMISSION = 3;//蓝牙权限的返回

    private final static int ACTIVITY_RESULT_OPEN_GPS = 119;
    private final static int ACTIVITY_RESULT_OPEN_GPS_BUS = 120;
    private final static int ACTIVITY_RESULT_OPEN_BLUETOOTH = 121;

    private final static int ACTIVITY_RESULT_CAMERA_BATCH = 101;//摄像头返回

    private final static int ACTIVITY_RESULT_CAMERA_MANUAL = 124;//摄像头手动拍摄返回
    private final static int ACTIVITY_RESULT_CAMERA = 104;//摄像头返回

    private boolean mOutResultGps = false;
    private Uri imageUri;
    private File outputImage;
    private BluetoothHelper mBluetoothHelper;

    private DetectResultBean mBean;
    private XActivity activity;

    public DetectResultBean obtainBean() {
        return mBean;
    }

    //根据当前集合，返回扇形的起始角度
    public float obtainSweepAngle2(int number, int size) {
        float startAngle = 0;

        if (number == -1 || size == 0 || number == 0) {
            return startAngle;
        }

        if (number <= size) {
            // 360 / (size + 1) is integer division before the cast, so the step is truncated: size
            // 6 gives 51, and number 3 gives 153, not about 154.29. Other negative numbers fall
            // into this branch and give a negative angle.
            float sweepAngle = (float) (360 / (size + 1)) * number;
            startAngle = sweepAngle;
        } else if (number > size) {
            startAngle = 360;
        }

        return startAngle;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_RESULT_CAMERA_MANUAL) {//摄像头手动拍摄
            Logger.d("拉起系统相机拍照回调 result:" + resultCode);
            // This local activity is the current foreground one and shadows the field; the field
            // is only used in the bluetooth branch.
            Activity activity = FinishActivityManager.getManager().currentActivity();

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // If imageUri was never set, it is rebuilt for the fixed output_image.jpg in
                    // the external cache dir, so the photo is read from that same path.
                    if (null == imageUri) {
                        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
                        imageUri = FileProvider.getUriForFile(activity, "com.dortavex.autodetect.provider", outputImage);
                    }

                    Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri));
                    // The rotation reads the file at outputImage's path, while the bitmap was
                    // decoded through imageUri; both must point to the same image.
                    Bitmap bitmap1 = BitmapUtils.rotateIfRequired(outputImage.getAbsolutePath(), bitmap);
                    // && binds tighter than ||, so this rejects a null bitmap or one whose width
                    // and height are both zero.
                    if (bitmap1 == null || bitmap1.getWidth() == 0 && bitmap1.getHeight() == 0) {
                        Logger.d("拍照失败:图片不可用");
                        showChooseCameraResultDialog();
                        return;
                    }
                    CameraInterface.getInstance().setCaptureImage(bitmap1);

                    Intent intent = new Intent(activity, CameraDetectChooseActivity.class);
                    intent.putExtra("CameraDetectChooseActivity_key", mBean);
                    intent.putExtra("key_picture_source", 16);

                    // The skip flag depends on which activity is in front: 4 for the batch
                    // totality list, 3 for any other.
                    if (activity instanceof BatchDetectListTotalityActivity) {
                        intent.putExtra("key_skip_flag", 4);
                    } else {
                        intent.putExtra("key_skip_flag", 3);
                    }
                    activity.startActivity(intent);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Logger.d("拍照失败:文件不存在");
                    showChooseCameraResultDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("拍照失败:" + e.getMessage());
                    showChooseCameraResultDialog();
                }
            } else {
                showChooseCameraResultDialog();
                Logger.d("拍照失败");
            }
        } else if (requestCode == ACTIVITY_RESULT_AI_DETECT) {//AI发起的检测回调
        }
        /**
         * 音量键检测的逻辑
         */
        else if (requestCode == ACTIVITY_RESULT_VOLUME_UP_DETECT) {
            int status = resultCode;
            // Only resultCode 1 is handled. data must be non-null here, or reading the extras
            // throws.
            if (status == 1) {
                //检测失败
                String mPicName = data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY");
                String mResultInfo = data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY_2");
                setVolumeUpDetectActivityResult(mPicName, mResultInfo, "不正常");
            }
        }
           /*
             * 蓝牙检测的逻辑
             * */
        else if (requestCode == ACTIVITY_RESULT_BLUETOOTH_PERMISSION) {
            Logger.d("蓝牙权限申请的返回");
            if (resultCode == Activity.RESULT_OK) {
                // Granted permission posts message 5 after 3 seconds; any other result posts
                // message 9 right away.
                sendHandleMessage(5, null, 3 * 1000);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendHandleMessage(9, null, 0);
            } else {
                sendHandleMessage(9, null, 0);
            }
        }
        /**
         * 摄像头检测的回调
         */
        else if (requestCode == ACTIVITY_RESULT_CAMERA) {
        }
        else if (requestCode == ACTIVITY_RESULT_CAMERA_BATCH) {//摄像头批量拍照返回
        }
        /**
         * 开启GPS的返回
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_GPS) {

            // The flag is set before detectGps() so that call sees it is running after returning
            // from the GPS settings.
            mOutResultGps = true;
            detectGps();
        }
        /**
         * 开启GPS的回调
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_GPS_BUS) {

        }
        /**
         * 开启蓝牙检测的逻辑
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                if (mBean != null) {
                    // Uses the field activity, not the current foreground one; the status text is
                    // only set when a bean exists.
                    mBean.setDetectStatu(activity.getString(2131886642));
                }

                sendHandleMessage(9, null, 3 * 1000);

                if (mBluetoothHelper != null) {
                    // The helper is pointed at the current foreground activity before it checks
                    // bluetooth again.
                    mBluetoothHelper.resetReqActivity(FinishActivityManager.getManager().currentActivity());
                    mBluetoothHelper.detectBluetooth();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendHandleMessage(9, null, 0);
            } else {
                sendHandleMessage(9, null, 0);
            }

        }
    }
}
