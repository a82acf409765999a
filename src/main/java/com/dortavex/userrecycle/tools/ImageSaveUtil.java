/*
 * Writes a Bitmap to external storage as a JPEG and makes it visible to the media library. It also
 * fills in the icon resources of detection result beans from their operation id. saveBitmap2file
 * writes to a fixed folder under external storage and reports the outcome with a Toast.
 * saveImageToAlbum builds a name from the device model, the active camera's facing and the current
 * time. Below Android Q it passes the bitmap to MediaStore directly; from Q on it writes a file
 * first and then registers it. The class keeps no mutable state, and its methods can be called in
 * any order.
 */
package com.dortavex.userrecycle.tools;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageSaveUtil {
    /**
     * Built once, when the class loads, from the external storage root plus a MediaProjection
     * subfolder; the trailing slash lets a file name be appended directly.
     */
    private final static String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/MediaProjection/";
    /**
     * Saves bmp as szTag plus a .JPEG suffix in SD_PATH and shows a Toast saying whether it
     * worked. It needs a UI-capable context because it shows Toasts and sends a broadcast.
     */
    public static void saveBitmap2file(Bitmap bmp, Context context, String szTag) {
        String szImageName;
        // An existing file with the same tag is overwritten, since the same name is reused. For
        // example, szTag "shot1" becomes "shot1.JPEG" inside the MediaProjection folder.
        szImageName = szTag + ".JPEG";

        // Writing is tried only when external storage is mounted for read and write. Any other
        // state goes straight to the failure Toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {


            String filePath = SD_PATH + szImageName;
            File file = new File(filePath);
            try {
                // The parent folders are created first because createNewFile throws an IOException
                // when the directory does not exist.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // Opening the stream truncates any existing file, so an earlier image with the
                // same tag is replaced.
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; the format ignores no part of this
                // value.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The success Toast shows the absolute path, and it is reached only if compress,
                // flush and close all return without an IOException.
                Toast.makeText(context, "保存成功,位置:"+file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // An IOException is only printed; no failure Toast is shown on this path. Control
                // still falls through to the media scanner broadcast after the try block.
                e.printStackTrace();
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + SD_PATH + szImageName)));
        } else {
            // Shown when external storage is not mounted; no file is written and no scan is
            // requested.
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets two drawable resource ids on each bean in mList, chosen by its operation id. Despite
     * the name, it writes no image; it only changes the beans in place.
     */
    public static void saveImage(List<DetectResultBean> mList) {
        // A null or empty list returns at once, so callers need not check for these cases.
        if (mList==null||mList.size()==0){
            return;
        }
        // The index loop calls size() on each pass. The list must not change size while this runs.
        for (int i = 0; i <mList.size() ; i++) {
            DetectResultBean bean = mList.get(i);
            String operationId = bean.getOperationId();
            // Beans with a null or empty operation id are skipped, which also keeps the equals
            // calls below from running on null.
            if (TextUtils.isEmpty(operationId)){
                continue;
            }
            // The else-if chain compares ids exactly and case-sensitively, and the first match
            // wins. An id with no branch leaves both icons as they were. A new id can be added as
            // another branch in this chain.
            if (operationId.equals("keyFunctions")){
                // keyFunctions shares its icon pair with the volume up, volume down and power key
                // ids further down.
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);
            }else if (operationId.equals("wiredCharging")){
                bean.setIcon(R.drawable.evaluation_green_dc_bj);
                bean.setIcon2(R.drawable.evaluation_red_dc_bj);
            }else if (operationId.equals("vibrationSensorSwitch")){
                bean.setIcon(R.drawable.l__g_vibration_sensor_green);
                bean.setIcon2(R.drawable.l_g_vibration_sensor_red);
            }else if (operationId.equals("fingerprintSwitch")){
                bean.setIcon(R.drawable.sacnning);
                bean.setIcon2(R.drawable.sacnning_f);
            }else if (operationId.equals("frontCameraOtherSwitch")){
                // Every camera-related id below, including C125011, maps to the same
                // img_camera_green and img_camera_red pair. So one camera icon is shown whether
                // the id names the front, rear, switch, detection or result step.
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("rearCameraOtherSwitch")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("cameraDetection")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("frontCameraSwitch")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("rearCameraDetection")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);
            }else if (operationId.equals("frontCameraDetection")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("rearCameraResult")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);
            }else if (operationId.equals("rearCameraSwitch")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);
            } else if (operationId.equals("lightSensorSwitch")){
                bean.setIcon(R.drawable.l_light_sensor_green);
                bean.setIcon2(R.drawable.l_g_light_sensor_red);
            }else if (operationId.equals("wifiSwitch")){
                bean.setIcon(R.drawable.all_ac_wlan);
                bean.setIcon2(R.drawable.all_ac_wlan_f);
            }else if (operationId.equals("C1202")){
                // C1202 shares the SIM card pair with simCard1Switch, simCard2Switch and
                // simCardDetection.
                bean.setIcon(R.drawable.ac_sim_card);
                bean.setIcon2(R.drawable.ac_sim_card_f);
            }else if (operationId.equals("bluetoothSwitch")){
                bean.setIcon(R.drawable.ac_bluethooth);
                bean.setIcon2(R.drawable.ac_bluethooth_f);
            }else if (operationId.equals("gpsSwitch")){
                bean.setIcon(R.drawable.ac_gps);
                bean.setIcon2(R.drawable.ac_gps_f);
            }else if (operationId.equals("touchFunctionSwitch")){
                // The three touch function ids for the main, home and secondary screens all use
                // the ac_screen pair.
                bean.setIcon(R.drawable.ac_screen);
                bean.setIcon2(R.drawable.ac_screen_f);
            }else if (operationId.equals("touchFunctionHomeScreenSwitch")){
                bean.setIcon(R.drawable.ac_screen);
                bean.setIcon2(R.drawable.ac_screen_f);
            }else if (operationId.equals("touchFunctionSecondaryScreenSwitch")){
                bean.setIcon(R.drawable.ac_screen);
                bean.setIcon2(R.drawable.ac_screen_f);
            }else if (operationId.equals("gyroscopeSensorSwitch")) {
                bean.setIcon(R.drawable.ac_gyroscope_sensor);
                bean.setIcon2(R.drawable.ac_gyroscope_sensor_f);
            }else if (operationId.equals("mobileNetworkSwitch")){
                bean.setIcon(R.drawable.ac_mobile_network);
                bean.setIcon2(R.drawable.ac_mobile_network_f);
            }else if (operationId.equals("flashlightSwitch")){
                bean.setIcon(R.drawable.ac_flashlight);
                bean.setIcon2(R.drawable.ac_flashlight_f);
            }else if (operationId.equals("speakerSwitch")){
                bean.setIcon(R.drawable.ac_sound);
                bean.setIcon2(R.drawable.ac_sound_f);
            }else if (operationId.equals("earpieceSwitch")){
                bean.setIcon(R.drawable.ac_microphone);
                bean.setIcon2(R.drawable.ac_microphone_f);
            }else if (operationId.equals("microphoneFrontSwitch")){
                // The front, back, bottom and check microphone ids share ac_microphone_one, while
                // earpieceSwitch above uses the separate ac_microphone pair.
                bean.setIcon(R.drawable.ac_microphone_one);
                bean.setIcon2(R.drawable.ac_microphone_one_f);
            }else if (operationId.equals("microphoneBackSwitch")){
                bean.setIcon(R.drawable.ac_microphone_one);
                bean.setIcon2(R.drawable.ac_microphone_one_f);
            }else if (operationId.equals("microphoneBottomSwitch")){
                bean.setIcon(R.drawable.ac_microphone_one);
                bean.setIcon2(R.drawable.ac_microphone_one_f);
            }else if (operationId.equals("microphoneCheck")){
                bean.setIcon(R.drawable.ac_microphone_one);
                bean.setIcon2(R.drawable.ac_microphone_one_f);
            }else if (operationId.equals("compassSensorAutoSwitch")){
                bean.setIcon(R.drawable.ac_compass_sensor);
                bean.setIcon2(R.drawable.ac_compass_sensor_f);
            }else if (operationId.equals("headphoneJackSwitch")){
                bean.setIcon(R.drawable.ac_headphone_jack);
                bean.setIcon2(R.drawable.ac_headphone_jack_f);
            }else if (operationId.equals("accelerationSensorAutoSwitch")){
                bean.setIcon(R.drawable.ac_acceleration_sensor);
                bean.setIcon2(R.drawable.ac_acceleration_sensor_f);

            }else if (operationId.equals("manualProximitySensorSwitch")){
                bean.setIcon(R.drawable.ac_proximity_sensor);
                bean.setIcon2(R.drawable.ac_proximity_sensor_f);
            }else if (operationId.equals("proximitySensorSwitch")){
                bean.setIcon(R.drawable.ac_proximity_sensor);
                bean.setIcon2(R.drawable.ac_proximity_sensor_f);
            }else if (operationId.equals("liquidCrystalRecognitionSwitch")){
                // The liquid crystal recognition ids use the appearance_first pair, while most
                // appearance and screen recognition ids use the screen_first pair.
                bean.setIcon(R.drawable.appearance_first);
                bean.setIcon2(R.drawable.appearance_first_f);

            }else if (operationId.equals("liquidCrystalRecognitionSpecialSwitch")){
                bean.setIcon(R.drawable.appearance_first);
                bean.setIcon2(R.drawable.appearance_first_f);

            }else if (operationId.equals("volumeUpButtonSwitch")){
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);


            }else if (operationId.equals("volumeDownButtonSwitch")){
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);

            }else if (operationId.equals("powerKeySwitch")){
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);

            }else if (operationId.equals("C1223")){
                // C1223 maps to the manual headset pair, separate from headphoneJackSwitch, which
                // uses ac_headphone_jack.
                bean.setIcon(R.drawable.manual_ac_headset);
                bean.setIcon2(R.drawable.manual_ac_headset_f);

            }else if (operationId.equals("nfcSensorSwitch")){
                bean.setIcon(R.drawable.all_h_nfc);
                bean.setIcon2(R.drawable.all_h_nfc_f);

            }else if (operationId.equals("touch3dResult")){
                bean.setIcon(R.drawable.all_v_screen_3dtouch);
                bean.setIcon2(R.drawable.all_v_screen_3dtouch_f);

            }else if (operationId.equals("multiTouchSwitch")){
                bean.setIcon(R.drawable.all_ac_screen_multi_touch);
                bean.setIcon2(R.drawable.all_ac_screen_multi_touch_f);

            }else if (operationId.equals("wirelessChargingSwitch")){
                bean.setIcon(R.drawable.c_wireless_charging_green);
                bean.setIcon2(R.drawable.c_wireless_charging_red);

            }else if (operationId.equals("volumeDownButtonSwitch")){
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);

            }else if (operationId.equals("volumeUpButtonSwitch")){
                bean.setIcon(R.drawable.keys_zc);
                bean.setIcon2(R.drawable.keys_yc);

            }else if (operationId.equals("sensorDetection")){
                bean.setIcon(R.drawable.sensor_normal);
                bean.setIcon2(R.drawable.sensor_abnormal);

            }else if (operationId.equals("backScreeningSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);

            }else if (operationId.equals("C125011")){
                bean.setIcon(R.drawable.img_camera_green);
                bean.setIcon2(R.drawable.img_camera_red);

            }else if (operationId.equals("simCard1Switch")){
                bean.setIcon(R.drawable.ac_sim_card);
                bean.setIcon2(R.drawable.ac_sim_card_f);

            }else if (operationId.equals("simCard2Switch")){
                bean.setIcon(R.drawable.ac_sim_card);
                bean.setIcon2(R.drawable.ac_sim_card_f);

            }else if (operationId.equals("basebandSwitch")){
                bean.setIcon(R.drawable.ac_baseband);
                bean.setIcon2(R.drawable.ac_baseband_f);

            }else if (operationId.equals("cardHolderSwitch")){
                bean.setIcon(R.drawable.manual_ac_card_holder);
                bean.setIcon2(R.drawable.manual_ac_card_holder_f);

            }else if (operationId.equals("screenAppearanceRecognitionSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);

            }else if (operationId.equals("screenAppearanceRecognitionSpecialSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);

            }else if (operationId.equals("liquidCrystalRecognitionSwitch")){
                bean.setIcon(R.drawable.screen_fir);
                bean.setIcon2(R.drawable.screen_fir_f);

            }else if (operationId.equals("appearanceRecognitionSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);

            }else if (operationId.equals("appearanceRecognitionSpecialSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);
            }else if (operationId.equals("otherAppearancesSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);

            }else if (operationId.equals("maintenanceAppleSwitch")){
                bean.setIcon(R.drawable.app_first);
                bean.setIcon2(R.drawable.app_first_f);
            }else if (operationId.equals("faceidSwitch")){
                bean.setIcon(R.drawable.faceid_first);
                bean.setIcon2(R.drawable.faceid_first_f);
            }else if (operationId.equals("dataConnectionFunctionality")){
                // The two icons here come from different resource families, unlike most branches,
                // which use a base name and its _f variant.
                bean.setIcon(R.drawable.all_main_botton);
                bean.setIcon2(R.drawable.ac_mobile_network_f);
            }else if (operationId.equals("callFunctionSwitch")){
                bean.setIcon(R.drawable.all_update_call);
                bean.setIcon2(R.drawable.all_update_call_f);
            }else if (operationId.equals("fastChargingSwitch")){
                // fastChargingSwitch reuses the wiredCharging pair.
                bean.setIcon(R.drawable.evaluation_green_dc_bj);
                bean.setIcon2(R.drawable.evaluation_red_dc_bj);
            }else if (operationId.equals("compassSensorSwitch")){
                bean.setIcon(R.drawable.ac_compass_sensor);
                bean.setIcon2(R.drawable.ac_compass_sensor_f);

            }else if (operationId.equals("gravitySensorSwitch")){
                bean.setIcon(R.drawable.manual_all_gravity_g);
                bean.setIcon2(R.drawable.manual_all_gravity_g_f);

            }
            else if (operationId.equals("accelerationSensorSwitch")){
                bean.setIcon(R.drawable.ac_acceleration_sensor);
                bean.setIcon2(R.drawable.ac_acceleration_sensor_f);
            } else if (operationId.equals("custom_operator_id")){
                // custom_operator_id is the only id in this chain written in snake_case.
                bean.setIcon(R.drawable.a_custom_g);
                bean.setIcon2(R.drawable.a_custom_g_f);
            } else if (operationId.equals("secondaryLiquidCrystalRecognitionSwitch")){
                bean.setIcon(R.drawable.appearance_first);
                bean.setIcon2(R.drawable.appearance_first_f);
            } else if (operationId.equals("secondaryScreenAppearanceRecognitionSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);
            } else if (operationId.equals("otherFunctionSwitch")){
                bean.setIcon(R.drawable.all_other_god);
                bean.setIcon2(R.drawable.all_other_god_f);
            } else if (operationId.equals("systemSituationSwitch")){
                bean.setIcon(R.drawable.system_normal);
                bean.setIcon2(R.drawable.system_abnormal);
            } else if (operationId.equals("simCardDetection")){
                bean.setIcon(R.drawable.ac_sim_card);
                bean.setIcon2(R.drawable.ac_sim_card_f);
            } else if (operationId.equals("otherAppearancesSpecialSwitch")){
                bean.setIcon(R.drawable.screen_first);
                bean.setIcon2(R.drawable.screen_first_f);
            } else if (operationId.equals("physicalKeyResilienceSwitch")){
                bean.setIcon(R.drawable.btn_elastic_scratch);
                bean.setIcon2(R.drawable.btn_elastic_scratch_f);
            }



        }
    }


    /**
     * 保存图片至相册
     */
    public static void saveImageToAlbum(Bitmap bitmap, Context context) {
        // A null bitmap is ignored silently: nothing is written and no broadcast is sent.
        if (bitmap == null) {
            return;
        }
        // The name is the device brand and model, an underscore, a rear or front camera label,
        // another underscore and the current time in milliseconds. For example, model "X" on the
        // back camera at 1700 ms gives "X_后摄_1700".
        StringBuilder str = new StringBuilder();
        str.append(Constants.deviceBrandAndModel);
        str.append("_");
        // The label depends on the facing that CameraInterface reports at call time. Any value
        // other than CAMERA_FACING_BACK counts as front.
        if (CameraInterface.getInstance().getFacing() == CameraInfo.CAMERA_FACING_BACK){
            str.append("后摄");
        }else {
            str.append("前摄");
        }
        str.append("_");
        // The millisecond timestamp keeps the names unique across calls, unless two saves happen
        // within the same millisecond.
        str.append(System.currentTimeMillis());
        // Below Android Q the legacy MediaStore helper writes and registers the image in one call.
        // From Q on, a file is written and then registered by hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // insertImage uses the built name as both title and description. It returns the new
            // content URI as a string, or null if the insert did not succeed; the result is not
            // acted on.
            String result = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, str.toString(), str.toString());
            if (!TextUtils.isEmpty(result)) {

            }
        } else {
            // PATH_PICTURE is joined to the name with no separator added, so it must end with a
            // path separator to name a folder.
            String filePath = Constants.PATH_PICTURE  + str + ".jpg" ;
            File file = new File(filePath);
            try {


                // Missing parent folders are created first so that createNewFile and the stream
                // can open the file.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // The stream is opened and closed inside the try block. Any exception before close
                // leaves the rest of the block, including the MediaStore insert and the broadcast,
                // unrun.
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                // 其次把文件插入到系统图库
                ContentValues values = new ContentValues();
                // The DATA column holds the absolute file path, so the new MediaStore row points
                // at the file just written rather than holding its own copy of the bytes.
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The returned URI is not kept. If the insert fails with an exception, the catch
                // below takes it and the scan broadcast is skipped.
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // 最后通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The file URI is built from the same File object that was written, so the scan
                // targets exactly that path.
                Uri uri = Uri.fromFile(file);
                scannerIntent.setData(uri);
                // The scanner broadcast asks the media scanner to index the file after the row has
                // been inserted, so the gallery can pick it up.
                context.sendBroadcast(scannerIntent);
            } catch (Exception e) {
                // Any exception, including a SecurityException or a failure in the resolver
                // insert, is only printed; the caller gets no result or signal.
                e.printStackTrace();
            }
        }
    }
}
