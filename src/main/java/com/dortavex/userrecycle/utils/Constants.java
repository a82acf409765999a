/*
 * Collects the app's shared constants and a good deal of process-wide mutable state as static
 * members of one class: string switch keys and event names for detection items, integer request,
 * result and message codes, device-name strings, UI defaults and file paths. Most members are
 * compile-time constants, but many are plain static fields that other code reads and writes as
 * global flags and counters. The storage path fields start unset and are filled by initStorageDir,
 * so that method must run with a Context before any path is read; the path fields that have static
 * initializers are reassigned there. getBaseUrl and getBaseUploadUrl return fixed strings without
 * consulting any other state.
 */
package com.dortavex.userrecycle.utils;

import android.content.Context;
import android.os.Environment;

import com.dortavex.userrecycle.UserRecycleApplication;

/**
 * No instance fields and no constructor are declared, so callers reach everything through the
 * class name, and every non-final field here is one shared copy for the whole process.
 */
public class Constants {

    /**
     * DEBUG, DEBUG_4 and DEBUG_5 are true while DEBUG_2 and DEBUG_3 are false; as static final
     * booleans they are compile-time constants that Java inlines into reading classes, so changing
     * one takes effect only after those classes are recompiled.
     */
    public static final boolean DEBUG = true;
    public static final boolean DEBUG_2 = false;
    public static final boolean DEBUG_3 = false;
    public static final boolean DEBUG_4 = true;
    public static final boolean DEBUG_5 = true;
    public static final String CODE_E0001 = "E0001";
    /**
     * Items in this block come as pairs of an event name that begins with App and a lower-camel
     * switch key; the two halves of a pair are unrelated strings, so renaming one does not rename
     * the other.
     */
    public static final String FACE_ID_INITIAL_EVENT = "AppFaceidInitial";  //面容ID初始化事件
    public static final String FACE_ID_INITIAL_ID = "faceidInitialSwitch";  //面容ID初始化ID
    public static final String FINGER_PRINT_INITIAL_EVENT = "AppFingerprintInitial";  //指纹初始化事件
    public static final String FINGER_PRINT_INITIAL_ID = "fingerprintInitialSwitch";  //指纹初始化ID
    public static final String EARPIECE_PLAY_EVENT = "AppEarpiecePlay";  //听筒播放/录音事件
    public static final String EARPIECE_PLAY = "earpiecePlay";  //听筒播放/录音ID
    /**
     * Holds the same text as MICROPHONE_OPERATE_ID, so either constant matches the same key.
     */
    public static final String MICROPHONE_KEY = "microphoneSwitch";  //麦克风开关
    /**
     * PEOPLE_CAMERA_EVENT, ULTRA_CAMERA_EVENT, LONG_FOCUS_CAMERA_EVENT and REAR_CAMERA_EVENT all
     * hold the identical text AppRearCamera, so comparing event names alone cannot tell these four
     * apart.
     */
    public static final String PEOPLE_CAMERA_EVENT = "AppRearCamera";  //后置摄像头 - 人像事件
    public static final String ULTRA_CAMERA_EVENT = "AppRearCamera";  //后置摄像头 - 超广角事件
    public static final String LONG_FOCUS_CAMERA_EVENT = "AppRearCamera";  //后置摄像头 - 长焦事件
    public static final String REAR_CAMERA_EVENT = "AppRearCamera";  //后置摄像头事件
    public static final String FRONT_CAMERA_EVENT = "AppFrontCamera";  //前置摄像头事件
    /**
     * The front and rear "other" events, their main switches and their result events further down
     * are symmetric pairs that differ only in the Front or Rear part of the text.
     */
    public static final String FRONT_CAMERA_OTHER_EVENT = "AppFrontCameraOther";  //前置摄像头 - 其它 事件
    public static final String REAR_CAMERA_OTHER_EVENT = "AppRearCameraOther";  //后置摄像头 - 其它 事件
    public static final String FRONT_CAMERA_OTHER_MAIN_SWITCH = "frontCameraOtherMainSwitch";  //前置摄像头 - 其它 人像/超广角/长焦 开关
    public static final String REAR_CAMERA_OTHER_MAIN_SWITCH = "rearCameraOtherMainSwitch";  //后置摄像头 - 其它 人像/超广角/长焦 开关
    /**
     * In this block each front key has a rear twin that differs only in its prefix, while the
     * wide-angle and long-focus red-board and other switches appear only with a rear prefix.
     */
    public static final String FRONT_CAMERA_PORTRAIT_RED_BOARD_SWITCH = "frontCameraPortraitRedBoardSwitch";  //前置摄像头 - 人像 - 红色画板开关
    public static final String REAR_CAMERA_PORTRAIT_RED_BOARD_SWITCH = "rearCameraPortraitRedBoardSwitch";  //后置摄像头 - 人像 - 红色画板开关
    public static final String FRONT_CAMERA_RECORD_RED_BOARD_SWITCH = "frontCameraRecordRedBoardSwitch";  //前置摄像头 - 录像 - 红色画板开关
    public static final String REAR_CAMERA_RECORD_RED_BOARD_SWITCH = "rearCameraRecordRedBoardSwitch";  //后置摄像头 - 录像 - 红色画板开关
    public static final String FRONT_CAMERA_PORTRAIT_OTHER_SWITCH = "frontCameraPortraitOtherSwitch";  //前置摄像头 - 人像 - 其它开关
    public static final String FRONT_CAMERA_RECORD_OTHER_SWITCH = "frontCameraRecordOtherSwitch";  //前置摄像头 - 录像 - 其它开关
    public static final String REAR_CAMERA_PORTRAIT_OTHER_SWITCH = "rearCameraPortraitOtherSwitch";  //后置摄像头 - 人像 - 其它开关
    public static final String REAR_CAMERA_RECORD_OTHER_SWITCH = "rearCameraRecordOtherSwitch";  //后置摄像头 - 录像 - 其它开关
    public static final String REAR_CAMERA_WIDE_ANGLE_RED_BOARD_SWITCH = "rearCameraWideAngleRedBoardSwitch";  //后置摄像头 - 超广角 - 红板开关
    public static final String REAR_CAMERA_WIDE_ANGLE_OTHER_SWITCH = "rearCameraWideAngleOtherSwitch";  //后置摄像头 - 超广角 - 其它开关
    public static final String REAR_CAMERA_LONG_FOCUS_RED_BOARD_SWITCH = "rearCameraLongFocusRedBoardSwitch";  //后置摄像头 - 长焦 - 红板开关
    public static final String REAR_CAMERA_LONG_FOCUS_OTHER_SWITCH = "rearCameraLongFocusOtherSwitch";  //后置摄像头 - 长焦 - 其它开关
    public static final String VIBRATION_SENSOR_EVENT = "AppVibrationSensor";  //振动传感器事件
    public static final String WIRELESS_CHARGING_EVENT = "AppWirelessCharge";  //无线充电事件
    /**
     * FRONT_CAMERA_OTHER_SWITCH and REAR_CAMERA_OTHER_SWITCH hold the same texts as
     * FRONT_CAMERA_OTHER_OPERATE_ID and REAR_CAMERA_OTHER_OPERATE_ID declared further down.
     */
    public static final String FRONT_CAMERA_OTHER_SWITCH = "frontCameraOtherSwitch";  //前置摄像头 - 其它开关
    public static final String REAR_CAMERA_OTHER_SWITCH = "rearCameraOtherSwitch";  //后置摄像头 - 其它开关
    /**
     * The front and rear versions here hold identical text: both record constants equal
     * recordSwitch, which RECORD_SWITCH also holds, and both main constants equal mainSwitch, the
     * text also held by FRONT_CAMERA_MAIN, REAR_CAMERA_MAIN and MAIN_SWITCH.
     */
    public static final String FRONT_CAMERA_OTHER_RECORD = "recordSwitch";  //前置摄像头 - 其它 - 录像 - 总开关
    public static final String REAR_CAMERA_OTHER_RECORD = "recordSwitch";  //后置摄像头 - 其它 - 录像 - 总开关
    public static final String FRONT_CAMERA_OTHER_MAIN = "mainSwitch";  //前置摄像头 - 其它 - 主摄像头总开关
    public static final String REAR_CAMERA_OTHER_MAIN = "mainSwitch";  //后置摄像头 - 其它 - 主摄像头总开关
    /**
     * The result event names in this block all end in DetectResultEvent, following the App prefix
     * and the item name.
     */
    public static final String APP_KEY_DETECT_FUNCTION_EVENT = "AppKeyDetectResultEvent";  //App通知按键检测功能
    public static final String APP_TOUCH_DETECT_RESULT_EVENT = "AppTouchDetectResultEvent";  //App触屏检测结果
    public static final String APP_MULTI_TOUCH_DETECT_RESULT_EVENT = "AppMultiTouchDetectResultEvent"; //App触屏多点检测结果
    public static final String APP_LIGHT_SENSOR_DETECT_RESULT_EVENT = " AppLightSensorDetectResultEvent"; //App光线传感器检测结果
    public static final String FRONT_CAMERA_DETECT_EVENT = "AppFrontCameraDetectResultEvent";  //App前置摄像头检测结果
    public static final String NFC_DETECT_EVENT = "AppNfcDetectResultEvent";  //App NFC检测结果
    public static final String PROXIMITY_SENSOR_DETECT_EVENT = "AppProximitySensorDetectResultEvent";  //App 距离开关传感器检测结果
    public static final String POWER_DETECT_EVENT = "AppPowerKeyDetectResultEvent";  //App 电源键检测结果
    public static final String EARPIECE_EVENT = "AppEarpiece";  //听筒
    public static final String FLASH_LIGHT_EVENT = "AppFlashLight";  //闪光灯
    public static final String GYROSCOPE_EVENT = "AppGyroscope";  //陀螺仪
    /**
     * Event names in this area come in two forms: a short AppXxx name for the item itself and a
     * longer AppXxxDetectResultEvent name for its result.
     */
    public static final String GYROSCOPE_SENSOR_DETECT_EVENT = "AppGyroscopeSensorDetectResultEvent";  //陀螺仪传感器检测事件
    public static final String LIGHT_SENSOR_EVENT = "AppLightSensor";  //光线传感器
    public static final String LIGHT_SENSOR_DETECT_EVENT = "AppLightSensorDetectResultEvent";  //光线传感器 检测结果
    public static final String FRONT_CAMERA = "frontCamera";  //前置摄像头
    public static final String PROXIMITY_SENSOR_EVENT = "AppProximitySensor";  //距离开关感应器
    public static final String REAR_CAMERA = "rearCamera";  //后置摄像头
    public static final String MICROPHONE_EVENT = "AppMicrophone";  //麦克风
    public static final String TOUCH_EVENT = "AppTouch";  //触屏
    /**
     * MICROPHONE_FRONT_OPERATE_KEY and MICROPHONE_FRONT_OPERATE_ID hold the same text, so they are
     * interchangeable wherever strings are compared.
     */
    public static final String MICROPHONE_FRONT_EVENT = "AppRecordMicFrontEvent";  //麦克风顶端前置摄像头录音检测
    public static final String MICROPHONE_FRONT_OPERATE_KEY = "microphoneFrontSwitch";
    public static final String MICROPHONE_FRONT_OPERATE_ID = "microphoneFrontSwitch";
    public static final String MICROPHONE_BOTTOM_EVENT = "AppRecordMicBottomEvent";  //麦克风底部录音检测
    /**
     * GPS_ID matches GPS_SENSOR_OPERATE_ID, and GRAVITY_SENSOR_ID matches both
     * GRAVITY_SENSOR_OPERATE_KEY and GRAVITY_SENSOR_SWITCH.
     */
    public static final String BASE_BAND_ID = "basebandSwitch";
    public static final String GPS_ID = "gpsSwitch";
    public static final String GRAVITY_SENSOR_ID = "gravitySensorSwitch";
    public static final String VIBRATION_SENSOR_OPERATE_ID = "vibrationSensorSwitch";  //振动传感器开关
    /**
     * Equal to MICROPHONE_KEY; MICROPHONE_BACK_OPERATE_ID and MICROPHONE_RECORD_OPERATE_ID are the
     * distinct top-back and bottom keys.
     */
    public static final String MICROPHONE_OPERATE_ID = "microphoneSwitch";  //麦克风开关
    public static final String MICROPHONE_BACK_OPERATE_ID = "microphoneBackSwitch";  //麦克风顶端(-背麦) 开关
    public static final String EARPIECE_OPERATE_ID = "earpieceSwitch";  //听筒开关
    public static final String MULTI_TOUCH_DETECT_ID = "multiTouchSwitch";  //多点触控 开关
    public static final String FLASH_LIGHT_OPERATE_ID = "flashlightSwitch";  //闪光灯 开关
    /**
     * Holds the same text as GYROSCOPE_SENSOR_OPERATE_KEY in the gyroscope block.
     */
    public static final String GYROSCOPE_OPERATE_ID = "gyroscopeSensorSwitch";  //陀螺仪传感器 开关
    public static final String LIGHT_SENSOR_OPERATE_ID = "lightSensorSwitch";  //光线传感器 开关
    /**
     * Same text as FRONT_CAMERA_SWITCH and FRONT_CAMERA_ID, and the portrait key below equals
     * FRONT_CAMERA_PORTRAIT_SWITCH, so several names point at one switch key.
     */
    public static final String FRONT_CAMERA_OPERATE_KEY = "frontCameraSwitch";  //前置摄像头 开关
    public static final String FRONT_CAMERA_RED_BOARD_OPERATE_KEY = "frontCameraRedBoardSwitch";  //前置摄像头-红色画板 开关
    public static final String FRONT_CAMERA_PORTRAIT_OPERATE_KEY = "frontCameraPortraitSwitch";  //前置摄像头-人像 开关
    public static final String REAR_CAMERA_RED_BOARD_OPERATE_KEY = "rearCameraRedBoardSwitch";  //后置摄像头-红色画板开关
    public static final String FRONT_CAMERA_WIDE_ANGLE_PORTRAIT_OPERATE_KEY = "frontCameraWideAngleSwitch";  //前置摄像头-超广角 开关
    /**
     * Unlike most constants here, the name says record but the text is the bottom-microphone
     * switch key.
     */
    public static final String MICROPHONE_RECORD_OPERATE_ID = "microphoneBottomSwitch";  //麦克风开关 - 底部
    public static final String PROXIMITY_SENSOR_OPERATE_ID = "proximitySensorSwitch";  //距离开关传感器
    public static final String SPEAKER_OPERATE_ID = "speakerSwitch";  //扬声器
    public static final String SPEAKER_EVENT = "AppSpeaker";  //AppSpeaker
    public static final String SPEAKER_PLAY_EVENT = "AppSpeakerPlay";  //扬声器 - 播放 事件
    /**
     * KEY_FUNCTIONS and KEY_FUNCTION further down hold the same text keyFunctions.
     */
    public static final String KEY_EVENT_ID = "appKeySwitch";  //按键事件 - 总开关
    public static final String KEY_EVENT_EVENT = "AppKeyFunction";  //按键事件
    public static final String KEY_FUNCTIONS = "keyFunctions";
    public static final String POWER_BUTTON_OPERATE_ID = "PowerButtonSwitch";
    public static final String PHOTO_DETECTING_EVENT = "photoDetectingEvent";
    /**
     * Same text as BACK_SCREENING_SWITCH, so the visual-inspection key and the back-screening key
     * are one string.
     */
    public static final String VISUAL_INSPECTION_OPERATE_KEY = "backScreeningSwitch";
    public static final String VISUAL_INSPECTION_RESULT_EVENT = "visualInspectionResultEvent";
    public static final String VISUAL_INSPECTION_EVENT = "visualInspectionEvent";
    public static final String COLOR_DIFFERENCE_SWITCH = "colorDifferenceSwitch";
    /**
     * APPEARANCE_RECOGNITION_OPERATE_KEY and APPEARANCE_RECOGNITION_SWITCH are equal strings.
     */
    public static final String APPEARANCE_RECOGNITION_OPERATE_KEY = "appearanceRecognitionSwitch";
    public static final String APPEARANCE_RECOGNITION_EVENT = "appearanceRecognitionEvent";
    public static final String APPEARANCE_RECOGNITION_RESULT_EVENT = "appearanceRecognitionResultEvent";
    public static final String APPEARANCE_RECOGNITION_SWITCH = "appearanceRecognitionSwitch";
    public static final String APPEARANCE_RECOGNITION_SPECIAL_SWITCH = "appearanceRecognitionSpecialSwitch";
    public static final String APPEARANCE_DETECTION = "appearanceDetection";
    /**
     * DISPLAY_OPERATE_ID holds this same text, so display and liquid-crystal recognition share one
     * switch key.
     */
    public static final String LIQUID_CRYSTAL_RECOGNITION_SWITCH = "liquidCrystalRecognitionSwitch";
    public static final String LIQUID_CRYSTAL_RECOGNITION_EVENT = "liquidCrystalRecognitionEvent";
    public static final String LIQUID_CRYSTAL_RECOGNITION_RESULT_EVENT = "liquidCrystalRecognitionResultEvent";
    public static final String LIQUID_CRYSTAL_RECOGNITION_SPECIAL_SWITCH = "liquidCrystalRecognitionSpecialSwitch";
    /**
     * The screen-appearance group has a switch key, a result event and a request event; further
     * down SCREEN_APPEARANCE_OPERATE_KEY adds a second, different switch text.
     */
    public static final String SCREEN_APPEARANCE_KEY_ID = "screenAppearanceRecognitionSwitch";
    public static final String SCREEN_APPEARANCE_RESULT_EVENT = "screenAppearanceResultEvent";
    public static final String SCREEN_APPEARANCE_EVENT = "screenAppearanceEvent";
    public static final String SCREEN_INNER_RING_EVENT = "screenInnerRingEvent";
    public static final String SCREEN_STRIPE_FEATURE_EVENT = "screenStripeFeatureEvent";
    /**
     * Part-category keys; the finer keys for housing, screen, backboard and liquid-crystal faults
     * further down share the same lower-camel form but are separate strings.
     */
    public static final String CPU_REPAIR = "cpuRepair";
    public static final String MOTHERBOARD_REPAIR = "motherboardRepair";
    public static final String SCREEN_REPAIR = "screenRepair";
    public static final String BATTERY_REPAIR = "batteryRepair";
    public static final String FINGERPRINT_REPAIR = "fingerprintRepair";
    public static final String FRONTCAMERA_REPAIR = "frontCameraRepair";
    public static final String REAR_CAMERA_REPAIR = "rearCameraRepair";
    public static final String HOUSING_REPAIR = "housingRepair";
    public static final String REPAIR_CASE = "repairCase";

    /**
     * 触屏检测
     */
    public static final String TOUCH_ID = "touchFunctionSwitch";
    /**
     * Holds touch3dResult, a result-style text rather than a Switch key, even though it sits with
     * the touch switch key.
     */
    public static final String FIVE_TOUCH_DETECT_ID = "touch3dResult";
    /**
     * 0X7 is 7; the result codes 1 and 2 recur in the touch, record, vibration, headphone,
     * flashlight, proximity, gyroscope, compass, accelerator, display and volume-up groups, so
     * they identify an outcome but not which page sent it.
     */
    public static final int TOUCH_DETECT_ACTIVITY_REQUEST = 0X7;  //触屏检测页面请求码-1
    public static final int TOUCH_DETECT_ACTIVITY_RESULT_CODE_1 = 1;  //触屏检测页面回调码1-成功
    public static final int TOUCH_DETECT_ACTIVITY_RESULT_CODE_2 = 2;  //触屏检测页面回调码2-失败
    /**
     * 0XA is 10, the same number as HEADPHONES_ACTIVITY_REQUEST, so a handler that sees 10 cannot
     * tell these two apart by value.
     */
    public static final int TOUCH_DETECT_RECEIVE_ID = 0XA;  //触屏检测页面接收
    /**
     * 0X68 is 104, equal to RECORD_ACTIVITY_REQUEST, and 0X69 is 105, equal to
     * PERMISSION_REQUEST_ACCOUNTS; the success id is one above the fail id here.
     */
    public static final int TOUCH_DETECT_ACTIVITY_FAIL_ID = 0X68;  //触屏检测页面错误
    public static final int TOUCH_DETECT_ACTIVITY_SUCCESS_ID = 0X69;  //触屏检测页面成功
    /**
     * 23 also appears as MACHINE_RECORD_AUTO_DETECT, so the two codes collide if delivered through
     * one channel.
     */
    public static final int CLEAR_TOUCH_DATA_ID = 22;  //清除触屏数据
    public static final int DETECT_RESULT_CALL_BACK_ID = 23;  //App通知回调结果 - 触屏

    /**
     * 距离传感器检测
     */
    public static final int DETECT_RESULT_CALL_BACK_2_ID = 24;  //App通知回调结果 - 距离传感器

    /**
     * 通话功能
     */
    public static final String CALL_ID = "callFunctionSwitch";
    /**
     * In decimal these are 190, 198 and 199; the manual success and fail ids are adjacent, success
     * first.
     */
    public static final int CALL_DETECT_RESULT_RECEIVE_ID = 0XBE;  //通话检测回调
    public static final int CALL_FUNCTION_MANUAL_SUCCESS_ID = 0XC6;  //通话功能手动成功id
    public static final int CALL_FUNCTION_MANUAL_FAIL_ID = 0XC7;  //通话功能手动失败id

    /**
     * 有线充电
     */
    public static final String WIRE_CHARGING_DETECT_ID = "wiredCharging";  //有线充电 - 开关
    /**
     * 24 and 25 are plain decimals; 24 matches DETECT_RESULT_CALL_BACK_2_ID and 25 matches
     * BLUETOOTH_NORMAL_ID.
     */
    public static final int WIRE_CHARGE_TIMEOUT_DETECT = 24; //有线充电检测结果 - 超时
    public static final int WIRE_CHARGE_NORMAL_DETECT = 25; //有线充电检测结果 - OK
    /**
     * 0X75 is 117, the same as VIBRATION_DETECT_ACTIVITY_SUCCESS_ID; 0X66 is 102 and 0X67 is 103,
     * equal to REQUEST_FRONT_CAMERA_PERMISSION and REQUEST_BACK_CAMERA_PERMISSION.
     */
    public static final int CHARGE_DETECT_ACTIVITY_REQUEST = 0X75;  //有线充电检测页面请求码
    public static final int CHARGE_DETECT_ACTIVITY_ID = 0X66;  //有线充电检测页面成功
    public static final int CHARGE_DETECT_ACTIVITY_FAIL_ID = 0X67;  //有线充电检测页面错误

    /**
     * 录音检测
     */
    public static String PATH_RECORD_WAV_FILE_2;  //人工录音播放文件路径
    /**
     * Set by initStorageDir to front_microphone.wav, and the next field to rear_microphone.wav,
     * both under PATH_AUDIO_WAV_FILE; null before that.
     */
    public static String PATH_RECORD_WAV_FILE_3;  //麦克风(前置)检测录音文件路径
    public static String PATH_RECORD_WAV_FILE_4;  //麦克风(后置)检测录音文件路径
    /**
     * 0X68 is 104, shared with TOUCH_DETECT_ACTIVITY_FAIL_ID; 0X73 is 115 and 0X74 is 116,
     * matching POWER_SOURCE_DETECT_ACTIVITY_REQUEST and AUDIO_SOURCE_PLAY_ACTIVITY_REQUEST.
     */
    public static final int RECORD_ACTIVITY_REQUEST = 0X68;  //授权录音页面请求码
    public static final int RECORD_ACTIVITY_SUCCESS_ID = 0X73;  //录音检测页面成功
    public static final int RECORD_ACTIVITY_FAIL_ID = 0X74;  //录音检测页面错误
    public static final int RECORD_ACTIVITY_RESEULT_CODE_1 = 1;  //录音检测页面回调码1-成功
    public static final int RECORD_ACTIVITY_RESEULT_CODE_2 = 2;  //录音检测页面回调码2-失败
    /**
     * One of the C-prefixed string codes; the rest are gathered further down, and all of them are
     * distinct texts.
     */
    public static final String RECORD_OPERATE_ID = "C1203";  //录音开关

    /**
     * 振动检测
     */
    public static int VIBRATION_DETECT_TIME = 5 * 1000;  //振动检测时间
    /**
     * 0X8 is 8, also used by MICROPHONE_DETECT_ID and OBTAIN_LOCATION_FAIL.
     */
    public static final int VIBRATION_DETECT_ACTIVITY_REQUEST = 0X8;  //振动检测页面请求码
    public static final int VIBRATION_DETECT_ACTIVITY_RESULT_CODE_1 = 1;  //振动检测页面回调码1-成功
    public static final int VIBRATION_DETECT_ACTIVITY_RESULT_CODE_2 = 2;  //振动检测页面回调码2-失败
    /**
     * 0X75 is 117, shared with CHARGE_DETECT_ACTIVITY_REQUEST, and 0X98 is 152.
     */
    public static final int VIBRATION_DETECT_ACTIVITY_SUCCESS_ID = 0X75;  //振动检测页面成功
    public static final int VIBRATION_DETECT_ACTIVITY_FAIL_ID = 0X98;  //振动检测页面错误

    /**
     * 陀螺仪
     */
    public static final String GYROSCOPE_SENSOR_OPERATE_KEY = "gyroscopeSensorSwitch";
    /**
     * Gyroscope receive id 35 sits between the vibration and wireless receive ids 33 and 34 and
     * the microphone ids 36 and 37.
     */
    public static final int GYROSCOPE_SENSOR_DETECT_RESULT_RECEIVE_ID = 35;  //陀螺仪检测回调
    public static final String VIBRATION_SENSOR_DETECT_EVENT = "AppVibrationSensorDetectResultEvent";  //振动传感器检测结果
    public static final String WIRELESS_CHARGING_DETECT_EVENT = "AppWirelessChargingDetectResultEvent";  //无线充电检测结果
    /**
     * 0X21 is 33 and 0X22 is 34; these follow the same receive-id numbering as the microphone ids
     * 0X24 and 0X25 below.
     */
    public static final int VIBRATION_SENSOR_NEXT_ITEM_RECEIVE_ID = 0X21;  //振动传感器 - 下一项 (触发监听事件)
    public static final int WIRELESS_CHARGING_DETECT_RESULT_RECEIVE_ID = 0X22;  //无线充电 - 检测结果回调
    public static final String VIBRATION_SENSOR_START_EVENT = "startVibrationEvent";  //开始振动事件
    public static final int MICROPHONE_RECEIVE_ID = 0X24;  //麦克风页面发来的消息
    public static final String MICROPHONE_CURRENT_ITEM_FINISH_EVENT = "AppMicDetectFinishEvent";  //麦克风当前项完成事件
    /**
     * 0X25 is 37, one above MICROPHONE_RECEIVE_ID at 0X24, which is 36.
     */
    public static final int MICRPHONE_DETECT_RESULT_RECEIVE_ID = 0X25;  // 麦克风检测结果事件
    public static final String MICROPHONE_STOP_EVENT = "AppMicStopEvent";  //麦克风停止事件

    /**
     * 指纹检测
     */
    public static final String FINGERPRINT_OPERATE_ID = "fingerprintSwitch";
    /**
     * Url keys here are the switch key with Url appended, so fingerprintSwitch becomes
     * fingerprintSwitchUrl; the light-sensor, multi-touch, camera, volume and touch Url keys
     * follow the same rule.
     */
    public static final String FINGERPRINT_SWITCH_URL = "fingerprintSwitchUrl";
    /**
     * 0X81 is 129 and 0X82 is 130; 0X6C is 108, equal to VOLUME_UP_DETECT_ACTIVITY_SUCCESS_ID, and
     * 0X11 is 17, equal to DETECT_RESULT_UPATE_UI.
     */
    public static final int FINGER_PRINT_DETECT_ACTIVITY_SUCCESS_ID = 0X81;  //指纹检测页面成功
    public static final int FINGER_PRINT_DETECT_ACTIVITY_FAIL_ID = 0X82;  //指纹检测页面错误
    public static final int FINGERPRINT_DETECT_ACTIVITY_REQUEST = 0X6C;  //指纹检测页面请求码
    public static final int FINGERPRINT_DETECT_ID = 0X11;  //指纹检测

    /**
     * 麦克风检测
     */
    public static final int MICROPHONE_DETECT_ID = 8;

    /**
     * 无线充电检测
     */
    public static final String WIRELESS_CHARGE_DETECT_ID = "wirelessChargingSwitch";
    /**
     * 0X70 is 112, equal to PROXIMITY_DETECT_ACTIVITY_SUCCESS_OR_FAIL; 0X7D is 125, equal to
     * QRCODE_ACTIVITY_BLUETOOTH_REQUEST; 0X7E is 126.
     */
    public static final int WIRELESS_CHARGE_DETECT_ACTIVITY_REQUEST = 0X70;  //无线充电检测页面请求码
    public static final int WIRELESS_CHARGE_DETECT_ACTIVITY_SUCCESS_ID = 0X7D;  //无线充电检测页面成功
    public static final int WIRELESS_CHARGE_DETECT_ACTIVITY_FAIL_ID = 0X7E;  //无线充电检测页面错误

    /**
     * 听筒检测
     */
    public static final int HEADPHONES_ACTIVITY_REQUEST = 0XA; //听筒页面开始
    public static final int HEADPHONES_ACTIVITY_RESULT_CODE_1 = 1;  //听筒检测页面回调码1-成功
    public static final int HEADPHONES_ACTIVITY_RESULT_CODE_2 = 2;  //听筒检测页面回调码2-失败

    /**
     * 光线传感器检测
     */
    public static final String LIGHT_SENSOR_SWITCH_URL = "lightSensorSwitchUrl";

    /**
     * 闪光灯检测
     */
    public static final int FLASHLIGHT_DETECT_ACTIVITY_REQUEST = 0XE; //闪光灯页面开始
    public static final int FLASHLIGHT_DETECT_ACTIVITY_RESULT_CODE_1 = 1;  //闪光灯检测页面回调码1-成功
    public static final int FLASHLIGHT_DETECT_ACTIVITY_RESULT_CODE_2 = 2;  //闪光灯检测页面回调码2-失败
    /**
     * 0X2B is 43, one below FRONT_CAMERA_NEXT_ITEM_RECEIVE_ID at 44.
     */
    public static final int FLASH_LIGHT_NEXT_ITEM_RECEIVE_ID = 0X2B;  //闪光灯 - 下一项 (触发监听事件)
    /**
     * 0X76 is 118, equal to LIGHT_DETECT_ACTIVITY_REQUEST, and 0X77 is 119, equal to
     * REQUEST_CODE_LOCATION_SETTINGS.
     */
    public static final int FLASHLIGHT_DETECT_ACTIVITY_SUCCESS_ID = 0X76;  //闪光灯检测页面成功
    public static final int FLASHLIGHT_DETECT_ACTIVITY_FAIL_ID = 0X77;  //闪光灯检测页面错误

    /**
     * NFC检测
     */
    public static final String NFC_OPERATE_ID = "nfcSensorSwitch";  //NFC开关 - ID
    /**
     * In decimal: receive 29, page request 109 (equal to POWER_SOURCE_DETECT_ACTIVITY_SUCCESS_ID),
     * NFC enable 122 (equal to GYROSCOPE_DETECT_ACTIVITY_SUCCESS_ID) and success-or-fail 111
     * (equal to FIVE_TOUCH_DETECT_ACTIVITY2_REQUEST).
     */
    public static final int NFC_DETECT_RESULT_RECEIVE_ID = 0X1D;  //NFC检测回调
    public static final int NFC_ACTIVITY_REQUEST = 0X6D;  //NFC页面开始
    public static final int REQUEST_ACTION_NFC = 0X7A;  //NFC开启
    public static final int NFC_ACTIVITY_SUCCESS_OR_FAIL = 0X6F;  //NFC页面成功或失败
    /**
     * 0X47 is 71 and 0X46 is 70, so here the success id is above the fail id.
     */
    public static final int NFC_ACTIVITY2_SUCCESS_ID = 0X47;  //NFC页面成功
    public static final int NFC_ACTIVITY2_FAIL_ID = 0X46;  //NFC页面失败

    /**
     * 后置摄像头检测
     */
    public static final String REAR_CAMERA_ID = "rearCameraSwitch";

    /**
     * 多点触控检测
     */
    public static final String MULTI_TOUCH_SCREEN_CAP_FILE_NAME = "multiTouchSwitch_image.png";
    /**
     * 0X1A is 26, equal to SHOW_MICROPHONE_FORNT.
     */
    public static final int MULTI_TOUCH_DETECT_RESULT_RECEIVE_ID = 0X1A;  //多点触控检测页面发来的消息
    public static final String MULTI_TOUCH_EVENT = "AppMultiTouch";
    public static final String MULTI_TOUCH_SWITCH_URL = "multiTouchSwitchUrl";

    /**
     * 光线传感器检测
     */
    public static final int LIGHT_SENSOR_DETECT_RESULT_RECEIVE_ID = 27; //光线传感器检测页面发来的消息

    /**
     * 前置摄像头检测
     */
    public static final String FRONT_CAMERA_SWITCH_URL = "frontCameraSwitchUrl";
    /**
     * The rear-side counterpart is REAL_ORIGINAL_FILE_NAME, backCameraPhoto.jpg.
     */
    public static final String FRONT_ORIGINAL_FILE_NAME = "frontCameraPhoto.jpg";  //拍摄图片名字(前摄)
    /**
     * 0X1C is 28, between the light-sensor receive id 27 and the NFC receive id 29.
     */
    public static final int FRONT_CAMERA_DETECT_RESULT_RECEIVE_ID = 0X1C;  //前置摄像头检测完成
    public static final String FRONT_CAMERA_MAIN = "mainSwitch";  //前置摄像头 - 主摄像头总开关

    /**
     * 其他外观检测
     */
    public static final String OTHER_APPEARANCES_SWITCH = "otherAppearancesSwitch";

    /**
     * 设备名称
     */
    public static final String XIAO_MI_12X_5G = "小米 Mi 12X 5G";  //小米
    public static final String XIAO_MI_12X_5G_2 = "XIAOMI Mi 12X 5G";  //小米

    /**
     * debug开关
     */
    public static final boolean MachineDetectListTotalityActivity_DEBUG = DEBUG_2;  //人机后置检测项总览页面
    /**
     * Unlike the two neighbours, this flag is a literal true rather than a copy of a DEBUG flag.
     */
    public static final boolean UPLOAD_MACHINE = true;  //上传人机数据至后台开关
    public static final boolean ADAPTER_DEBUG = DEBUG;  //适配时使用


    /**
     * Each entry is the exact display text of a model, mixing upper- and lower-case prefixes and
     * Chinese and Latin words; two entries in this opening group differ only by a space before the
     * number, so exact comparison treats them as distinct.
     */
    public static final String HUAWEI_CHANGXIANG_9 = "HUAWEI 畅享 9";  //华为
    public static final String HUAWEI_9 = "HUAWEI 畅享9";  //华为
    public static final String HUAWEI_10 = "HUAWEI 畅享10";  //华为
    public static final String HUAWEI = "HUAWEI";  //华为
    public static final String ASUS_ROG_5S_5G = "ASUS Rog 游戏手机5s 5G";  //ASUS Rog 游戏手机5s 5G
    public static final String TIANYI_11_5G = "TIANYI 麦芽11 5G";  //TIANYI 麦芽11 5G
    public static final String VIVO_IQOO_7_5G = "VIVO iQOO 7 5G";  //VIVO iQOO 7 5G
    public static final String VIVO_S15_5G = "VIVO S15 5G";  //VIVO S15 5G
    public static final String VIVO_IQOO_NEO5_5G = "VIVO iQOO Neo5 活力版 5G";  //VIVO iQOO Neo5 活力版 5G
    public static final String OPPO_K7 = "OPPO K7(Reno3 元气版 5G)";  //OPPO K7(Reno3 元气版 5G)
    public static final String OPPO_K5 = "OPPO K5";  //OPPO K5
    public static final String OPPO_RENO5_K_5G = "OPPO Reno5 K 5G";  //OPPO Reno5 K 5G
    public static final String OPPO_RENO3_PRO_5G = "OPPO Reno3 Pro 5G";  //OPPO Reno3 Pro 5G
    public static final String HUAWEI_MATE_9 = "HUAWEI Mate 9";
    public static final String VIVO_X9PLUS = "vivo X9Plus";
    public static final String VIVO_X9I = "vivo X9i";
    public static final String XIAOMI = "Xiaomi";
    public static final String XIAOMI_CC_9 = "XIAOMI CC 9";
    public static final String PTAC_9Z_5G = "PTAC 9z 5G";
    public static final String VIVO_IQOO = "VIVO iQOO";
    public static final String MEIZU_U10 = "MEIZU 魅蓝 U10";
    public static final String HINOVA_9_PRO_5G = "HINOVA 9 Pro 5G";  //HINOVA 9 Pro 5G
    public static final String HONOR_50_PRO_5G = "HONOR 50 Pro 5G";  //HONOR 50 Pro 5G
    public static final String HUAWEI_NOVA_7_5G = "HUAWEI nova 7 5G";
    public static final String MEITU_CC_9 = "MEITU CC 9 美图定制版";
    public static final String XIAOMI_MI_8_SE = "XIAOMI Mi 8 SE";  //小米 mi8se
    public static final String OPPO_A57 = "OPPO A57";  //OPPO A57
    public static final String OPPO_A8 = "OPPO A8";  //OPPO A8
    public static final String OPPO_A32 = "OPPO A32";  //OPPO A32
    public static final String OPPO_A52 = "OPPO A52";  //OPPO A52
    public static final String OPPO_A9 = "OPPO A9";  //OPPO A9
    public static final String VIVO_IQOO_PRO = "VIVO iQOO Pro";  //VIVO iQOO Pro
    public static final String HUAWEI_MATE_30_5G = "HUAWEI Mate 30 5G";  //华为 HUAWEI Mate 30 5G
    public static final String HUAWEI_MATE_20 = "HUAWEI Mate 20";  //华为 HUAWEI Mate 20
    public static final String XIAOMI_MI_11_5G = "XIAOMI Mi 11 青春版 5G";  //小米 XIAOMI Mi 11 青春版 5G
    public static final String HONOR_9A = "HONOR 畅玩9A";  //HONOR 畅玩9A
    public static final String XIAOMI_MI_12_5G = "XIAOMI Mi 12 5G";  //小米 XIAOMI Mi 12 5G
    public static final String VIVO_S12_5G = "VIVO S12 5G";  //VIVO S12 5G
    public static final String VIVO_IQOO8_5G = "VIVO iQOO 8 5G";  //VIVO iQOO 8 5G
    public static final String REDMI_NOTE_11_5G = "REDMI 红米 Note 11 5G";  //REDMI 红米 Note11 5G
    public static final String HONOR_MAGIC_VS_5G = "HONOR Magic VS 5G";  //HONOR Magic VS 5G
    public static final String HUAWEI_MATE_X2_5G = "HUAWEI Mate X2 5G";  //华为 Mate X2 5G
    public static final String VIVO_S9_5G = "VIVO S9 5G";  //VIVO S9 5G
    public static final String OPPO_A11X = "OPPO A11x";  //OPPO A11x
    public static final String OPPO_A11_2019 = "OPPO A11 2019版";  //OPPO A11 2019版
    public static final String HONOR_60_PRO_5G = "HONOR 60 Pro 5G";  //HONOR 60 Pro 5G
    public static final String REDMI_K40_5G = "REDMI 红米 K40 游戏增强版 5G";  //REDMI 红米 K40 游戏增强版 5G
    public static final String OPPO_K9_5G = "OPPO K9 5G";  //OPPO K9 5G
    public static final String VIVO_IQOO_NEO8_5G = "VIVO iQOO Neo8 5G";  //VIVO iQOO Neo8 5G
    public static final String REDMI_NOTE_9_PRO_5G = "REDMI 红米 Note 9 Pro 5G";  //REDMI 红米 Note 9 Pro 5G
    public static final String VIVO_Z3 = "VIVO Z3";  //VIVO Z3
    public static final String VIVO_IQOO_Z7X_5G = "VIVO iQOO Z7x(m) 5G";  //VIVO iQOO Z7x(m) 5G
    public static final String VIVO_IQOO_U3X = "VIVO iQOO U3x 标准版";  //VIVO iQOO U3x 标准版
    public static final String HUAWEI_P40_5G = "HUAWEI P40 5G";  //HUAWEI P40 5G
    public static final String HONOR_X20_SE_5G = "HONOR X20 SE 5G";  //HONOR X20 SE 5G
    public static final String HUAWEI_P30 = "HUAWEI P30";  //HUAWEI P30
    public static final String HUAWEI_10E = "HUAWEI 畅享10e";  //HUAWEI 畅享10e
    public static final String XIAOMI_12_PRO_5G = "XIAOMI Mi 12 Pro \u5929玑版 5G";  //XIAOMI Mi 12 Pro 5G
    public static final String VIVO_Y10_T1 = "VIVO Y10 t1版";  //VIVO Y10 t1版
    public static final String HONOR_8X = "HONOR 8X";  //HONOR 8X
    public static final String MOTOROLA_MOTO_G53_5G = "MOTOROLA Moto G53 5G";  //MOTOROLA Moto G53 5G
    public static final String VIVO_Y97 = "VIVO Y97(Z3i标准版/Z3i)";  //VIVO Y97(Z3i标准版/Z3i)
    public static final String HUAWEI_MATE40_PRO_5G = "HUAWEI Mate 40 Pro 5G";  //HUAWEI Mate 40 Pro 5G
    public static final String HONOR_MAGIC3_ZHIZHEN_5G = "HONOR Magic3 至臻版 5G";  //HONOR Magic3 至臻版 5G
    public static final String XIAOMI_MI_MIX_FOLD_5G = "XIAOMI Mi MIX FOLD 5G";  //XIAOMI Mi MIX FOLD 5G
    public static final String HUAWEI_P30_PRO = "HUAWEI P30 Pro";  //HUAWEI P30 Pro
    public static final String HONOR_PLAY5T = "HONOR Play5T";  //HONOR Play5T
    public static final String VIVO_X20 = "VIVO X20";  //VIVO X20
    /**
     * Some entries in this list start with a lower-case prefix, so matching them case-sensitively
     * needs the exact spelling stored here.
     */
    public static final String VIVO_X9PLUS_L = "vivo X9Plus L";  //vivo X9Plus L
    public static final String HONOR_20 = "HONOR 20青春版";  //HONOR 20青春版
    public static final String OPPO_A5 = "OPPO A5";  //OPPO A5
    public static final String XIAOMI_CIVI_3_5G = "XIAOMI Civi 3 5G";  //XIAOMI Civi 3 5G
    public static final String OPPO_A91 = "OPPO A91";  //OPPO A91
    public static final String LIANTONG_20_5G = "LIANTONG 优畅享20 5G";  //LIANTONG 优畅享20 5G
    public static final String HUAWEI_P10 = "HUAWEI P10";  //HUAWEI P10
    public static final String SAMSUNG_GALAXY_C7 = "SAMSUNG Galaxy C7";  //SAMSUNG Galaxy C7
    public static final String REALME_X7_PRO = "REALME X7 Pro 至尊版 5G";  //REALME X7 Pro 至尊版 5G
    public static final String REALME_V20 = "REALME V20 5G";  //REALME V20 5G
    public static final String TIANYI1HAO2022_2022_5G = "TIANYI1HAO2022 天翼1号 2022 5G";  //TIANYI1HAO2022 天翼1号 2022 5G
    public static final String VIVO_S12_PRO_5G = "VIVO S12 Pro 5G";  //VIVO S12 Pro 5G
    public static final String VIVO_Y85 = "VIVO Y85";  //VIVO Y85
    public static final String XIAOMI_12S_ULTRA_5G = "XIAOMI Mi 12S Ultra 5G";  //XIAOMI Mi 12S Ultra 5G
    public static final String SAMSUNG_GALAXY_A90_5G = "SAMSUNG Galaxy A90 5G";  //SAMSUNG Galaxy A90 5G
    public static final String HONOR_80_PRO_5G = "HONOR 80 Pro 5G";  //HONOR 80 Pro 5G
    public static final String HUAWEI_P40_PRO_5G = "HUAWEI P40 Pro 5G";  //HUAWEI P40 Pro 5G
    public static final String HUAWEI_P8_MAX = "HUAWEI P8 max";
    public static final String HONOR_30_5G = "HONOR 30 5G";  //HONOR 30 5G
    public static final String ONEPLUS_9_5G = "ONEPLUS 9 5G";  //ONEPLUS 9 5G
    public static final String HONOR_30_PRO_5G = "HONOR 30 Pro+ 5G";  //HONOR 30 Pro+ 5G
    public static final String REALME_V11_5G = "REALME V11 5G";  //REALME V11 5G
    public static final String OPPO_A93S = "OPPO A93s 5G";  //OPPO A93s 5G
    public static final String VIVO_Y73S_5G = "VIVO Y73s 5G";  //VIVO Y73s 5G
    public static final String HONOR_30_PLUS_5G = "HONOR 畅玩30 Plus 5G";  //HONOR 畅玩30 Plus 5G
    public static final String REDMI_NOTE_12R_PRO_5G = "REDMI 红米 Note 12R Pro 5G";  //REDMI 红米 Note 12R Pro 5G
    public static final String REALME_GT_NEO5_150W_5G = "REALME GT Neo5 150W 5G";  //REALME GT Neo5 150W 5G
    public static final String VIVO_Y31S_T2_5G = "VIVO Y31s t2版 5G";  //VIVO Y31s t2版 5G
    public static final String VIVO_Y31S_5G = "VIVO Y31s 标准版(t1 版) 5G";  //VIVO Y31s 标准版(t1 版) 5G
    /**
     * Holds exactly the same text as a constant declared earlier in this list, so the two names
     * compare equal.
     */
    public static final String XIAOMI_MIX_FOLD_5G = "XIAOMI Mi MIX FOLD 5G";  //XIAOMI Mi MIX FOLD 5G
    public static final String REDMI_K50_5G = "REDMI 红米 K50 电竞版 5G";  //REDMI 红米 K50 电竞版 5G
    public static final String HONOR_50_5G = "HONOR 50 5G";  //HONOR 50 5G
    /**
     * These two entries share a prefix but differ after it, one with a variant in brackets and one
     * with a 5G suffix, so each matches only its own text.
     */
    public static final String VIVO_Y53S = "VIVO Y53s(t1版)";
    public static final String VIVO_Y53S_5G = "VIVO Y53s 5G";
    public static final String HUAWEI_P60_PRO = "HUAWEI P60 Pro";
    public static final String SAMSUNG_GALAXY_J7 = "SAMSUNG Galaxy J7";
    public static final String VIVO_Y55S = "VIVO Y55s"; // VIVO Y55s
    public static final String VIVO_IQOO8_PRO_5G = "VIVO iQOO 8 Pro 5G"; // VIVO iQOO 8 Pro 5G
    public static final String REALME_V11S_5G = "REALME V11S 5G"; //REALME V11S 5G
    public static final String REALME_X50M_5G = "REALME X50m 5G"; //REALME X50m 5G

    /**
     * 华为p50 pro 的型号
     */
    public static final String[] HW_P50_PRO_LIST = {"JAD-AL00", "JAD-AL80", "JAD-LX9", "JAD-AL50"};

    /**
     * CARD_HOLDER_2_ID further down holds a different, non-Latin text, so the two card-holder
     * constants are not equal.
     */
    public static final String CARD_HOLDER_ID = "cardHolderSwitch";  //卡托开关

    /**
     * The white, gray and yellow jump events pair with receive ids 50, 51 and 52, and the close
     * event with 53, declared further down.
     */
    public static final String JUMP_TO_GRAY_SCREEN_EVFENT = "jumpToGrayScreen";  //跳转到灰屏
    public static final String JUMP_TO_WHITE_SCREEN_EVENT = "jumpToWhiteScreen";  //跳转到白屏
    public static final String JUMP_TO_YELLOW_SCREEN_EVENT = "jumpToYellowScreen";  //跳转到黄屏
    /**
     * Both this key and GRAVITY_SENSOR_SWITCH hold the same text as GRAVITY_SENSOR_ID.
     */
    public static final String GRAVITY_SENSOR_OPERATE_KEY = "gravitySensorSwitch";  //重力传感器
    public static final String GRAVITY_SENSOR_SWITCH = "gravitySensorSwitch";  //重力传感器
    /**
     * The manual acceleration and compass keys equal ACCELERATION_SENSOR_OPERATE_KEY and
     * COMPASS_SENSOR_OPERATE_KEY, while their automatic counterparts use texts ending in
     * AutoSwitch.
     */
    public static final String ACCELERATION_SENSOR_OPERATE_MANUAL_ID = "accelerationSensorSwitch";
    public static final String GPS_SENSOR_OPERATE_ID = "gpsSwitch";
    public static final String DIGITAL_COMPASS_OPERATE_MANUAL_ID = "compassSensorSwitch";
    /**
     * microphoneDetection is a category key without the Switch suffix, like cameraDetection and
     * sensorDetection below.
     */
    public static final String MANUAL_MICROPHONE_ID = "microphoneDetection";
    public static final String MANUAL_PROXIMITY_SENSOR_SWITCH = "manualProximitySensorSwitch";

    public static final String VIVO_Y77E_5G = "VIVO Y77e 5G"; //VIVO Y77e 5G

    /**
     * Written in snake case, unlike the camel-case switch keys around it.
     */
    public static final String CUSTOM_OPERATOR_ID = "custom_operator_id"; //自定义项操作ID

    public static final String COMPASS_SENSOR_OPERATE_KEY = "compassSensorSwitch";
    /**
     * Automatic compass key; it differs from the manual DIGITAL_COMPASS_OPERATE_MANUAL_ID, which
     * holds compassSensorSwitch.
     */
    public static final String DIGITAL_COMPASS_OPERATE_ID = "compassSensorAutoSwitch"; //数字罗盘传感器
    public static final String MAINTENANCE_APPLE_SWITCH = "maintenanceAppleSwitch";
    public static final String DATA_CONNECTION_FUNCTIONALITY = "dataConnectionFunctionality";
    public static final String IMAGE_BLEED_SWITCH = "imageBleedSwitch";
    public static final String SCRATCH_SWITCH = "scratchSwitch";
    /**
     * Equal to LIQUID_CRYSTAL_RECOGNITION_SWITCH.
     */
    public static final String DISPLAY_OPERATE_ID = "liquidCrystalRecognitionSwitch"; //液晶识别

    public static final String WIFI_OPERATE_ID = "wifiSwitch";  //Wifi传感器开关
    /**
     * Same text as MOBILE_NETWORK_OPERATE_ID, and CAMERA_DETECTION_KEY below equals
     * MANUAL_CAMERA_DETECTION_ID.
     */
    public static final String MOBILE_NETWORK_ID = "mobileNetworkSwitch";  //移动网络识别开关
    public static final String CAMERA_DETECTION_KEY = "cameraDetection"; //后置摄像头开关
    public static final String FRONT_CAMERA_DETECTION = "frontCameraDetection";  //前置摄像头检测ID
    public static final String REAR_CAMERA_DETECTION = "rearCameraDetection";  //后置摄像头检测ID
    public static final String SENSOR_DETECTION = "sensorDetection";  //传感器检测开关

    /**
     * Media type codes 1 and 2.
     */
    public static final int TYPE_IMAGE = 1;  //图片类型
    public static final int TYPE_VIDEO = 2;  //视频类型
    /**
     * senSorEvent keeps an upper-case S in the middle, and sensorResultEvent here differs from
     * SENSOR_DETECT_RESULT_EVENT, senSorResultEvent, only in that letter's case, so the two do not
     * compare equal.
     */
    public static final String SENSOR_EVENT = "senSorEvent";  //Sensor
    public static final String sensor_Result_Event = "sensorResultEvent";  //Sensor Result Event
    public static final String FRONT_CAMERA_RESULT_EVENT = "AppFrontCameraResultEvent";
    public static final String FRONT_CAMERA_RESULT_OTHER_EVENT = "AppFrontCameraOtherResultEvent"; //前置摄像头 - 其它 - 检测结果事件
    public static final String REAR_CAMERA_RESULT_OTHER_EVENT = "AppRearCameraOtherResultEvent";
    /**
     * Red-board main switches come in a front and a rear form; they are distinct from the generic
     * red-board keys earlier in the file.
     */
    public static final String REAR_CAMERA_RED_BOARD_MAIN_SWITCH = "rearCameraRedBoardMainSwitch";
    public static final String FRONT_CAMERA_RED_BOARD_MAIN_SWITCH = "frontCameraRedBoardMainSwitch";
    public static final String REAR_CAMERA_RESULT_EVENT = "AppRearCameraResultEvent";
    public static final String REAR_CAMERA_PORTRAIT_SWITCH = "rearCameraPortraitSwitch";
    public static final String REAR_CAMERA_RECORD_SWITCH = "rearCameraRecordSwitch";
    public static final String REAR_CAMERA_WIDE_ANGLE_SWITCH = "rearCameraWideAngleSwitch";
    public static final String REAR_CAMERA_LONG_FOCUS_SWITCH = "rearCameraLongFocusSwitch";
    public static final String JUMP_TO_CLOSE_SCREEN_EVENT = "jumpToCloseScreen";
    public static final String FRONT_CAMERA_PORTRAIT_SWITCH = "frontCameraPortraitSwitch"; //前置摄像头-人像 开关
    public static final String FRONT_CAMERA_RECORD_SWITCH = "frontCameraRecordSwitch"; //前置摄像头-录像 开关
    /**
     * The primary-camera group also has REAR_PRIMARY_CAMERA_EVENT and
     * REAR_PRIMARY_CAMERA_RESULT_EVENT further down.
     */
    public static final String REAR_PRIMARY_CAMERA_SWITCH = "rearPrimaryCameraSwitch";
    /**
     * REAR_CAMERA_SWITCH equals REAR_CAMERA_ID, and FRONT_CAMERA_SWITCH equals both
     * FRONT_CAMERA_OPERATE_KEY and FRONT_CAMERA_ID.
     */
    public static final String REAR_CAMERA_SWITCH = "rearCameraSwitch";  //后置摄像头 开关
    public static final String FRONT_CAMERA_SWITCH = "frontCameraSwitch";  //前置摄像头 开关
    public static final String FRONT_CAMERA_OTHER_SWITCH_URL = "frontCameraOtherSwitchUrl";
    public static final String REAR_CAMERA_OTHER_SWITCH_URL = "rearCameraOtherSwitchUrl";
    public static final String LONG_FOCUS_SWITCH = "longFocusSwitch";
    public static final String WIDE_ANGLE_SWITCH = "wideAngleSwitch"; //超广角开关
    public static final String PORTRAIT_SWITCH = "portraitSwitch";  //人像开关
    /**
     * The text is rearCameraResult rather than a Switch key, so it does not equal
     * REAR_CAMERA_SWITCH or REAR_CAMERA_ID.
     */
    public static final String BACK_CAMERA_ID = "rearCameraResult";  //主摄像头(后置)开关
    public static final String FRONT_CAMERA_ID = "frontCameraSwitch";  //前置摄像头开关
    /**
     * Built from wiredCharging, the text of WIRE_CHARGING_DETECT_ID and CHARGE_ID, with Url
     * appended.
     */
    public static final String CHARGING_SWITCH_URL = "wiredChargingUrl";  //有线充电开关
    /**
     * FACE_ID and FACEID_SWITCH are equal strings.
     */
    public static final String FACE_ID = "faceidSwitch";  //面容ID
    public static final String FACEID_SWITCH = "faceidSwitch";  //面容ID开关
    public static final String FACTORY_RESET_SITUATION_SWITCH = "factoryResetSituationSwitch";  //恢复出厂设置情况开关
    /**
     * Screen sub-item keys; none of them ends in Switch except the first two, so they do not
     * follow the switch-key suffix rule.
     */
    public static final String LINE_SCREEN_SWITCH = "lineScreenSwitch";  //花屏
    public static final String DISPLAY_ABNORMALITY_SWITCH = "displayAbnormalitySwitch";  //显示异常
    public static final String SCREEN_CRUSH = "screenCrush";  //屏幕破碎
    public static final String SCREEN_PAINT_PEELING = "screenPaintPeeling";  //屏幕喷漆脱落
    public static final String SCREEN_DEEP_SCRATCHES = "screenDeepScratches";  //屏幕深划痕
    public static final String SCREEN_SHALLOW_SCRATCH = "screenShallowScratch";  //屏幕浅划痕
    /**
     * Keeps the same mixed-case spelling senSor as SENSOR_EVENT.
     */
    public static final String SENSOR_KEY = "senSorSwitch";  //传感器开关
    public static final String ACCELERATION_SENSOR_OPERATE_ID = "accelerationSensorAutoSwitch";  //加速度传感器
    public static final String SIM_KEY = "simCardDetection";  //Sim卡开关
    public static final String SIM_CARD1_ID = "simCard1Switch";
    public static final String SIM_CARD2_ID = "simCard2Switch";
    /**
     * The value of these activity keys is the constant's own name, so the key is readable in
     * stored data.
     */
    public static final String CAMERA_DET_ALL_ACTIVITY_KEY = "CameraDetAllActivity_key"; //相机自动检测页面KEY
    public static final String SPARE_PARTS_SITUATION = "sparePartsSituation";  //备品情况
    public static final String SYSTEM_SITUATION_SWITCH = "systemSituationSwitch";  //系统情况开关
    public static final String QRCODE_ACTIVITY_KEY = "QRCODE_ACTIVITY_KEY"; //二维码页面自动检测KEY
    /**
     * Housing and backboard fault keys; the backboard ones share the backboard prefix and omit the
     * Switch suffix.
     */
    public static final String WATER_INFLOW_SWITCH = "waterInflowSwitch";
    public static final String MISSING_CRACK_ENGRAVING_SWITCH = "missingCrackEngravingSwitch"; //缺口/裂纹/雕刻
    public static final String OXIDATION_PEELING_SWITCH = "oxidationPeelingSwitch"; //氧化剥离
    public static final String BACKBOARD_CRUSH = "backboardCrush";  //背板破碎
    public static final String BACKBOARD_DEGUM = "backboardDegum";  //背板脱胶
    public static final String BACKBOARD_LETTERING = "backboardLettering";  //背板刻字
    public static final String BACKBOARD_AUDIO_GRILLE = "backboardAudioGrille";  //背板音孔防尘网
    public static final String DEGUMMING_SWITCH = "degummingSwitch";  //脱胶
    public static final String PRESSURE_DAMAGE_SWITCH = "pressureDamageSwitch";  //承压损坏
    /**
     * These values cluster from 286 to 291: net state 286, backstage 287, Wi-Fi 288, net states
     * 289 and 290, and CLOSE_INPUT_IMEI_ACTIVITY_ID takes 291.
     */
    public static final int CONNETC_WIFI = 288;  //连接Wi-Fi
    public static final int CONNET_NET_STATE_ID = 286;  //网络状态
    public static final int CONNET_NET_STATE_2_ID = 289;  //网络状态
    public static final int CONNET_NET_STATE_3_ID = 290;  //网络状态
    public static final int BACKSTAGE_ID = 287;  //返回后台
    /**
     * These C-prefixed codes are strings, so they are compared with equals rather than ==; each
     * text in the group is different from the others and from RECORD_OPERATE_ID.
     */
    public static final String UPLOAD_QRCODE_INFO_ID = "C1234";  //上传信息ID
    public static final String UPLOAD_QRCODE_INFO_D_ID = "C1237";  //上传信息ID-D
    public static final String UPLOAD_QRCODE_INFO_B_ID = "C1242";  //上传信息ID-B
    public static final String CONNECT_MAIN_ID = "C1232";  //连接主机ID
    public static final String UPLOAD_QRCODE_INFO_E_ID = "C1238";  //上传信息ID-E
    public static final String SIM_ID = "C1202";
    public static final String CLEAR_TOUCH_ID = "C1245";
    public static final String KEY_CAMERA_SHOOTING_ID = "C125011";  //按键拍摄
    public static final String APP_DETECT_LIST_OPERATE_ID = "C1235";  //App检测项ID
    public static final String APP_DETECT_FINISH_ID = "C1240";  //App检测完成ID
    public static final String APP_DETECT_FINISH_CLOSE_ID = "C1241";  //App检测完成-退出App ID
    public static final String ACCOUNT_LOCK_OPERATE_ID = "C1223"; //账户锁定

    public static final String BOOT_STATUS_SWITCH = "bootStatusSwitch";  //开机状态
    /**
     * 0XF is 15, also the value of DETECT_ACTIVITY_CALLBACK_15 and
     * DISPLAY_DETECT_ACTIVITY_REQUEST.
     */
    public static final int MESSAGE_RESPONSE_CLIENT_ID = 0XF;  //反回信息给客户端

    public static final String KEY_SENSOR_ID = "ihoiho";

    public static final String ANOTHER_DISTANCE_SENSOR_SWITCH = "anotherDistanceSensorSwitch";  //另一个距离传感
    /**
     * The volume Url keys further down append Url to these button keys, e.g. volumeUpButtonSwitch
     * becomes volumeUpButtonSwitchUrl.
     */
    public static final String VOLUME_UP_BUTTON_OPERATE_ID = "volumeUpButtonSwitch";
    public static final String VOLUME_DOWN_BUTTON_OPERATE_ID = "volumeDownButtonSwitch";
    public static final String VOLUME_UP_BUTTON_RESILIENCE_SWITCH = "volumeUpButtonResilienceSwitch";
    public static final String VOLUME_DOWN_BUTTON_RESILIENCE_SWITCH = "volumeDownButtonResilienceSwitch";
    public static final String POWER_KEY_RESILIENCE_SWITCH = "powerKeyResilienceSwitch";
    /**
     * The name says press button function, but the text is the physical-key resilience switch.
     */
    public static final String PRESS_BUTTON_FUNCTION_KEY = "physicalKeyResilienceSwitch";
    public static final String LOCK_SCREEN_PASSWORD_SWITCH = "lockScreenPasswordSwitch";
    /**
     * Holds an App-prefixed text like the event names, though it is named as a key.
     */
    public static final String APP_DISCONNECT_OPERATE_KEY = "AppDisconnect";  //App - 断开 操作Key
    public static final String BRACKET_SWITCH = "bracketSwitch";
    public static final String BACK_SCREENING_SWITCH = "backScreeningSwitch";  //背部筛查开关
    public static final String BEZEL_APPEARANCE_R_ANGLE_SWITCH = "bezelAppearanceRAngleSwitch";  //边框外观 R角 绑定识别开关
    /**
     * Liquid-crystal fault keys share the liquidCrystal prefix; the secondary-screen keys further
     * down repeat many of these faults under a secondaryScreen prefix.
     */
    public static final String LIQUID_CRYSTAL_LEAKAGE = "liquidCrystalLeakage";  //液晶漏液
    public static final String LIQUID_CRYSTAL_BRIGHT_SPOT = "liquidCrystalBrightSpot";  //液晶亮斑
    public static final String LIQUID_CRYSTAL_DEAD_PIXELS = "liquidCrystalDeadPixels";  //液晶坏点
    public static final String LIQUID_CRYSTAL_ASH_FEED = "liquidCrystalAshFeed";  //液晶灰尘进屏
    public static final String LIQUID_CRYSTAL_AGING_MARKS = "liquidCrystalAgingMarks";  //液晶老化烙印
    public static final String LIQUID_CRYSTAL_BUBBLE = "liquidCrystalBubble"; //液晶气泡
    public static final String LIQUID_CRYSTAL_HIGHLIGHTS = "liquidCrystalHighlights"; //液晶高光
    public static final String LIQUID_CRYSTAL_PATCH = "liquidCrystalPatch"; //液晶补点
    public static final String LIQUID_CRYSTAL_OTHER = "liquidCrystalOther"; //液晶其它

    /**
     * 二维码
     */
    public static final String QRCODE_ACTIVITY_KEY_2 = "QRCODE_ACTIVITY_KEY_2";
    /**
     * safesp
     */
    public static final String SP_NAME = "DetectBotAndroidSp";
    /**
     * 样机编号
     */
    public static final String QUALITY_INSPECTION_CODE_SP = "QUALITY_INSPECTION_CODE_SP";
    /**
     * 检测跳过判断
     */
    public static final String DETECT_ACTIVITY_KEY = "DETECT_ACTIVITY_KEY";
    /**
     * 批量检测记录单号
     */
    public static final String BATCH_DETECT_RECORD_NO_EVENT = "AppBatchDetectRecordNoEvent";
    /**
     * Event and key for the batch record number; the machine-side pair follows, with its key
     * spelled as one word, MACHINE_DETECT_RECORDNO.
     */
    public static final String BATCH_DETECT_RECORD_NO_KEY = "batchDetectRecordNo";
    /**
     * 机后检测记录单号
     */
    public static final String MACHINE_DETECT_RECORD_NO_EVENT = "AppMachineDetectRecordNoEvent";
    public static final String MACHINE_DETECT_RECORDNO = "machineDetectRecordNo";
    /**
     * 创建MainActivity
     */
    public static final String MAIN2_ACTIVITY_KEY = "MAIN2_ACTIVITY_KEY";
    /**
     * 创建MainActivity flag
     */
    public static final String KEY_SKIP_FLAG = "key_skip_flag";
    /**
     * Four distinct flags, 1 to 4, each naming the page it stands for; 0 is not among them.
     */
    public static final int FLAG_SKIP_MANUAL_DETECT_ACTIVITY = 1;
    public static final int FLAG_SKIP_MACHINE_DETECT_LIST_TOTALITY_ACTIVITY = 2;
    public static final int FLAG_SKIP_BATCH_DETECT_ACTIVITY = 3;
    public static final int FLAG_SKIP_BATCH_DETECT_LIST_TOTALITY = 4;
    /**
     * Kept as a long; SPLASH_ACTIVITY_DELAY further down is 2000L, four times this.
     */
    public static final long DELAY = 500;
    public static final String PREFIX_IMAGE = "image/*";
    /**
     * COMMA and PAUSE hold the same single comma.
     */
    public static final String COMMA = ",";
    public static final String PAUSE = ",";
    /**
     * Both patterns are identical; with SimpleDateFormat they give a four-digit year, then month
     * and day, a hyphen, then a 24-hour HH hour, minutes and seconds separated by colons.
     */
    public static final String TIME_FORMAT_2 = "yyyy-MM-dd-HH:mm:ss";
    public static final String TIME_FORMAT = "yyyy-MM-dd-HH:mm:ss";
    /**
     * The leading space lets it be appended straight after a column name, so id plus DESC gives id
     * DESC.
     */
    public static final String DESC = " DESC";
    /**
     * 判断是否提交过机后列表总览页面
     */
    public static boolean isCommitSuccess = false;
    /**
     * IMAGE_NAME and SCREEN_CAP_FILE_NAME hold image.png while these hold the jpg names, so the
     * two image.* names differ only by extension.
     */
    public static final String IMAGE_NAME_JPG = "image.jpg";
    public static final String IMAGE_NAME_JPG2 = "image2.jpg";
    public static final String IMAGE_NAME_SUFFIX_JPG = ".jpg";
    public static final String IMAGE_NAME_SUFFIX_PNG = ".png";
    public static final String SERVER_TEST = "http://test.example";
    /**
     * 0XBD is 189; SPLASH_ACTIVITY_RECEIVE_ID_2 further down is 224.
     */
    public static final int SPLASH_ACTIVITY_RECEIVE_ID = 0XBD;  //SplashActivity 接收
    /**
     * 0xE is 14, the same as FLASHLIGHT_DETECT_ACTIVITY_REQUEST.
     */
    public static final int CAMERA_ERROR_ID = 0xE;
    public static final String CAMERA_ABNORMAL = "摄像头无法打开，请检查是否有权限或者检查摄像头是否已坏";
    /**
     * 0XF0 is 240 and 0XEE is 238; REQUEST_REPORT_2_ID further down is 241.
     */
    public static final int MODEL_DIALOG_RECEIVE_ID = 0XF0;
    public static final int REQUEST_REPORT_ID = 0XEE;
    /**
     * 0x91 is 145.
     */
    public static final int PAUSE_ID = 0x91;  //暂停
    /**
     * Success is 7, while the fail code UPLOAD_DATA_BACK_FAIL is -200.
     */
    public static final int UPLOAD_DATA_BACK_SUCCESS = 7;  //机后检测后台上传数据返回成功
    /**
     * 0XD is 13, the same as RECONNECT_ID.
     */
    public static final int PROXIMITY_DETECT_ACTIVITY_REQUEST = 0XD;  //距离传感器页面请求码
    public static final int PROXIMITY_DETECT_ACTIVITY_RESULT_CODE_1 = 1;  //距离传感器页面回调码1
    public static final int PROXIMITY_DETECT_ACTIVITY_RESULT_CODE_2 = 2;  //距离传感器页面回调码2
    public static final boolean CLOSE_ACTIVITY_STATUS = true;  //关闭页面标识
    /**
     * 0Xd6 is 214, a lower-case hex digit; CLOSE_ACTIVITY_3 and CLOSE_ACTIVITY_4 are 230 and 247.
     */
    public static final int CLOSE_ACTIVITY = 0Xd6;  //关闭页面
    /**
     * Log 日志路径
     */
    public static String PATH_BASE = "";  //本地路径
    /**
     * Null until initStorageDir sets it under the shared external storage root.
     */
    public static String PATH_LOG;
    /**
     * At class initialization PATH_LOG is still null, and Java's string concatenation renders null
     * as the text null, so until initStorageDir reassigns it this field holds null followed by the
     * file name.
     */
    public static String ANDROID_UNIQUE_FILE = PATH_LOG + "android_unique_file.txt";
    /**
     * 截图存储目录
     */
    public static String PATH_SCREEN_CAP;
    /**
     * Built from PATH_SCREEN_CAP while that is still null, so before initStorageDir runs this
     * holds null followed by image.png; initStorageDir rebuilds it.
     */
    public static String PATH_SCREEN_CAP_FILE = PATH_SCREEN_CAP + "image.png";
    /**
     * 生成图片目录
     */
    public static String PATH_GENERATE_CAP;
    /**
     * SCREEN_CAP_FILE_NAME and IMAGE_NAME both equal the image.png literal that initStorageDir
     * appends to PATH_SCREEN_CAP.
     */
    public static final String SCREEN_CAP_FILE_NAME = "image.png";  //截屏文件名
    public static final String SCREEN_CAP_FILE_NAME2 = "image2.png";  //截屏文件名
    /**
     * 音频wav文件路径
     */
    public static String PATH_AUDIO_WAV_FILE;
    /**
     * 照片路径
     */
    public static String PATH_PICTURE;
    public static final String HEADSET_OPERATE_ID = "headphoneJackSwitch";  //耳机开关 - ID
    public static final String HEAD_PHONE_EVENT = "AppHeadphoneJack";  //耳机
    /**
     * Mutable String starting at 1; DETECT_PAGE_TYPE further down starts with the same text.
     */
    public static String DETECT_TYPE = "1";  //检测类型
    //通话标识
    public static final String CALL_EVENT = "AppCallEvent";  //通话
    /**
     * A fixed absolute path, not derived from PATH_BASE, so initStorageDir does not change it.
     */
    public static final String ANDROID_QUALITY_INSPECTION_CODE_FILE = "/storage/emulated/0/Documents/qualityInspectionCode.txt";  //保存样机编号的文件
    /**
     * SCREEN_WIDTH_MAX is 1800 and WIDTH_1500 is 1500, so the gap between them is 300.
     */
    public static final int SCREEN_WIDTH_MAX = 1800;  //屏幕最大宽度
    public static final int WIDTH_1500 = 1500;  //屏幕1500
    public static final int NUMBER_NEGATIVE_1000 = -1000;  //-1000
    /**
     * The same mainSwitch text is held by the front and rear main constants, so all of them
     * compare equal.
     */
    public static final String MAIN_SWITCH = "mainSwitch";  //每项检测总开关
    public static final String MICROPHONE_START_PLAY_EVENT = "AppMicStartEvent"; //麦克风开始录音事件

    /**
     * 手机品牌
     */
    public final static String OPPO = "OPPO";  //OPPO
    public final static String VIVO = "VIVO";  //VIVO
    public final static String ROM_MIUI = "XIAOMI";  //MIUI
    public final static String REALME = "realme";  //真我
    public final static String HARMONY_OS = "harmony";  //鸿蒙

    /**
     * getBaseUrl returns SERVER_OFFICIAL; both server texts end with a slash.
     */
    public final static String SERVER_PREPARATORY = "https://staging.example/";  // 预备服务器
    public final static String SERVER_OFFICIAL = "https://client.example/";  // 正式服务器
    /**
     * 0X65 is 101, the same as MACHINE_DETECT_RECORD_NO_RECEIVE and WHAT_SKIP_WAITING_ACT.
     */
    public static final int CODE_CAMERA_REQUEST = 0X65;  //打开摄像头页面
    /**
     * 12 is also ACCELERATOR_DETECT_ACTIVITY_REQUEST.
     */
    public static final int OBTAIN_LOCATION_SUCCESS_ID = 12;
    public static String sCarrierName = "";  //运营商名字
    /**
     * 0XB is 11, the same as COMPASS_DETECT_ACTIVITY_REQUEST.
     */
    public static final int CHECK_ALL_PERMISS_ID = 0XB;
    public static final String WIFI_ADDRESS = "0.0.0.0";
    /**
     * Host and port are non-final, so runtime code can reassign them; they start with the literals
     * shown.
     */
    public static String BOT_MAIN_HOST = "192.168.2.167";
    public static int BOT_MAIN_TCP_PORT = 1088;
    /**
     * Fifteen ascending powers of two, from 2 to 32768, each twice the one before; final fixes
     * only the reference, not the elements.
     */
    public static final int[] TOTAL_ROM = {2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768};  //手机真实存储
    /**
     * These page markers are mutable Strings; the open markers are the consecutive texts 9 through
     * 14, each different from the others.
     */
    public static String DETECT_PAGE_TYPE = "1";
    public static String MACHINE_DETECT_RESULT_ACTIVITY_PAGE_OPEN = "9";  //机后数据页面打开
    public static String MACHINE_DETECT_LIST_TOTALITY_ACTIVITY_PAGE_OPEN = "10";  //机后列表总览页面打开
    public static String QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN = "11";  //报告页面是否打开
    public static String MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN = "12";  //手动报告页面是否打开
    public static String BATCH_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN = "13";  //批量报告页面是否打开
    public static String MACHINE_INTERRUPT_ACTIVITY_PAGE_OPEN = "14";  //机后打断页面是否打开
    /**
     * 路径 Url
     */
    //正式环境
    public static String getBaseUrl() {
        // Returns the same text as SERVER_OFFICIAL, whose trailing slash means a relative path
        // appended to it needs no leading slash.
        return SERVER_OFFICIAL;  //正式环境
    }

    //上传文件地址
    public static String getBaseUploadUrl() {
        UserRecycleApplication application = UserRecycleApplication.instance;
        // Returns a fixed literal with an explicit port and no trailing slash, independent of the
        // SERVER_ constants and of the application instance.
        return "http://203.0.113.10:8083";
    }

    /**
     * 初始化存储目录
     */
    public static void initStorageDir(Context context) {
        // mounted is the text of Environment.MEDIA_MOUNTED; when storage reports it, PATH_BASE
        // becomes the app's external files directory, otherwise the app's internal files
        // directory.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            PATH_BASE = context.getExternalFilesDir("").getAbsolutePath();
        } else {
            PATH_BASE = context.getFilesDir().getAbsolutePath();
        }
        // These three paths are built from the shared external storage root whatever the mount
        // check above decided, unlike the PATH_BASE children set next.
        PATH_LOG = Environment.getExternalStorageDirectory().getPath() + "/detectBotApp/log/";
        PATH_ZIP = Environment.getExternalStorageDirectory().getPath() + "/detectBotApp/zipPath/";
        PATH_PICTURE = Environment.getExternalStorageDirectory().getPath() + "/detectBotApp/picture/";
        // With PATH_BASE as base, this gives base/screenCap/ ending in a slash, which lets later
        // lines append file names directly.
        PATH_SCREEN_CAP = PATH_BASE + "/screenCap/";
        PATH_GENERATE_CAP = PATH_BASE + "/generate/";
        PATH_AUDIO_WAV_FILE = PATH_BASE + "/audio/";
        // Must follow the line that sets PATH_AUDIO_WAV_FILE, because these three concatenate onto
        // it; run earlier they would start with null.
        PATH_RECORD_WAV_FILE_2 = PATH_AUDIO_WAV_FILE + "manual_recording.mp3";
        PATH_RECORD_WAV_FILE_3 = PATH_AUDIO_WAV_FILE + "front_microphone.wav";
        PATH_RECORD_WAV_FILE_4 = PATH_AUDIO_WAV_FILE + "rear_microphone.wav";
        // File paths built from PATH_LOG and PATH_SCREEN_CAP, which are set above.
        ANDROID_UNIQUE_FILE = PATH_LOG + "android_unique_file.txt";
        // Example: with PATH_BASE as base, this becomes base/screenCap/image.png.
        PATH_SCREEN_CAP_FILE = PATH_SCREEN_CAP + "image.png";
        // Rebuilds the multi-touch capture path from the PATH_SCREEN_CAP just set, replacing the
        // value its static initializer gave before the directory was known.
        MULTI_TOUCH_SCREEN_CAP_FILE_PATH = PATH_SCREEN_CAP + "multiTouchSwitch_image.png";
    }

    /**
     * 初始化日志标识
     */
    public static boolean initLogger = false;

    /**
     * 状态栏高度
     */
    public static int statusBarHeight = 0;

    /**
     * These first-start flags all start false and are plain statics, so one value is shared by
     * every page until it is set again.
     */
    public static boolean sFirstStartHeadphonePlayAudioManual = false;
    public static boolean sFirstStartSpeakerPlayAudioManual = false;
    public static boolean sFirstStartTouch = false;
    public static boolean sFirstStartCall = false;
    public static boolean sFirstStartCharge = false;
    public static boolean sFirstStartRecord = false;

    /**
     * 底部遮挡高度（底部有导航栏、全面屏、组合按键）
     */
    public static int sBottomHeight = 0;

    /**
     * 整个View最大高度
     */
    public static int sViewHieght = 0;

    /**
     * 是否显示View高度标识
     */
    public static boolean sShowBottomHeight = false;

    /**
     * Default range is 0 to 100, starting at 270 degrees and sweeping 360, so a full sweep ends
     * where it began: 270 plus 360 is 630, which is 270 again modulo 360.
     */
    public final static int DEFAULT_HINT_SIZE = 15;
    public final static int DEFAULT_VALUE_SIZE = 15;
    public final static int DEFAULT_UNIT_SIZE = 30;
    public final static int DEFAULT_SIZE = 150;
    public final static int DEFAULT_VALUE = 0;
    public final static int DEFAULT_MAX_VALUE = 100;
    public final static int DEFAULT_ARC_WIDTH = 15;
    public final static int DEFAULT_START_ANGLE = 270;
    public final static int DEFAULT_SWEEP_ANGLE = 360;
    public final static int DEFAULT_ANIM_TIME = 1000;  //默认动画时间

    public final static int DEFAULT_WAVE_HEIGHT = 40;
    /**
     * Starts at 0 and is not assigned anywhere in this class.
     */
    public static float density = 0;
    public static final boolean ANTI_ALIAS = true;  //抗锯齿
    public static final boolean AWAIT = false;
    public static final boolean RESTART_ACTIVITY = true;
    public static final boolean AWAIT_2 = true;
    /**
     * Starts at 3000, written as 3 * 1000; RECORD_TIME further down is the separate int 3.
     */
    public static int AUDIO_RECORD_DETECT_TIME = 3 * 1000;  //录音检测时间
    public static int sScreenWidth = 0;
    public static int sScreenWidth2 = 0;
    /**
     * Slot indices 0 and 1 are non-final ints, so other code can overwrite them.
     */
    public static int SIM_SLOT_INDEX_0 = 0;
    public static int SIM_SLOT_INDEX_1 = 1;
    public static String deviceBrandAndModel = "";  //品牌和型号
    public static int touchFunctionType = 0;  //触屏功能类型
    public static String networkOperatorName1 = "";  //运营商名字1
    public static String networkOperatorName2 = "";  //运营商名字2
    public static String maximumPower = "";  //手机电池最大容量
    /**
     * These two start as null, unlike the other String state here, which starts as empty text or
     * 1.
     */
    public static String sTouchId = null;  //滑动跳转的id
    public static String sHandleNext = null;  //把事件变成回调到MainActivity处理标识
    public static int sTotality = 0;  //可见项总数
    public static int sChargeH = 0;  //用户刚进页面时,充电页面的高度
    public static int sChargeH2 = 0;  //用户刚进页面时,检测到充电的高度
    /**
     * Declared with an initial value but reassigned by initStorageDir under the shared external
     * storage root.
     */
    public static String PATH_ZIP = "";  //压缩包路径
    public static String sAllowManualSelection = "1";
    public static String sAllowManualSelection_2 = "1";
    public static String sNumberToDial = "";  //要拔打的号码
    public static String phoneName = "";  //获取手机品牌
    public static int detectAppStandbyTime = 0;  //检测app待机时间
    public static int MODULE_ANDROID = 3;
    public static boolean changeHomeActivityTextSize = false;  //是否改变部分文本大小
    public static boolean isBackGround = false;  //是否目前处于后台
    public static boolean sRecoverActivity = false;  //是否引导用户重新打开activity
    public static boolean sHangs = false;  //是否有通话进来
    public static boolean sCharging = false;  //是否正在充电标识
    public static boolean sCloseActivity = false;  //关闭页面
    public static boolean sFrontCameraPortrait = false;  //前置摄像头标识
    public static boolean sRearCameraPortrait = false;  //后置摄像头标识
    /**
     * These names start empty; the file names they are meant to hold are the constants
     * FRONT_RECORD_RED, FRONT_RECORD_WHITE, REAR_RECORD_RED and REAR_RECORD_WHITE.
     */
    public static String sRearRecordWhiteName = "";  //rearRecordWhite.mp4
    public static String sRearRecordRedName = "";  //rearRecordRed.mp4
    public static String sFrontRecordWhiteName = "";  //frontRecordWhite.mp4
    public static String sFrontRecordRedName = "";  //frontRecordRed.mp4
    public static boolean sPrintSimLog = false;  //打印sim卡日志
    public static String sMarketName = "";  //营销名称
    public static boolean sAudioSourcePlay = false;  //是否开始播放音频源
    /**
     * Button types 1 to 4 and handle types 1 to 7 are separate sequences starting at 1.
     */
    public static final int BUTTON_TYPE_1 = 1;
    public static final int BUTTON_TYPE_2 = 2;
    public static final int BUTTON_TYPE_3 = 3;
    public static final int BUTTON_TYPE_4 = 4;
    public static final int HANDLE_TYPE_1 = 1;
    public static final int HANDLE_TYPE_2 = 2;
    public static final int HANDLE_TYPE_3 = 3;
    public static final int HANDLE_TYPE_4 = 4;
    public static final int HANDLE_TYPE_5 = 5;
    public static final int HANDLE_TYPE_6 = 6;
    public static final int HANDLE_TYPE_7 = 7;
    /**
     * Here abnormal is 0 and normal is 1, matching ABNORMAL_CODE and NORMAL_CODE, but
     * CODE_ABNORMAL is 1 and CODE_NORMAL is 2, so the two encodings must not be mixed.
     */
    public static final int DETECT_OPTION_ABNORMAL = 0;
    public static final int DETECT_OPTION_NORMAL = 1;

    public static final String ABNORMAL = "\u4e0d\u6b63\u5e38";
    /**
     * 0, the same encoding as DETECT_OPTION_ABNORMAL.
     */
    public static final int ABNORMAL_CODE = 0;
    public static final String ABNORMAL_ITEM = "\u5f02\u5e38\u9879";
    public static final String ACCELERATION_SENSOR_OPERATE_KEY = "accelerationSensorSwitch";
    /**
     * Fail is 124 and success 123; 124 is also REQUEST_SYSTEM_CAMERA and 123 is also
     * REQUEST_CHOOSE_CAMERA_RESULT.
     */
    public static final int ACCELERATOR_DETECT_ACTIVITY_FAIL_ID = 124;
    public static final int ACCELERATOR_DETECT_ACTIVITY_REQUEST = 12;
    public static final int ACCELERATOR_DETECT_ACTIVITY_RESULT_CODE_1 = 1;
    public static final int ACCELERATOR_DETECT_ACTIVITY_RESULT_CODE_2 = 2;
    public static final int ACCELERATOR_DETECT_ACTIVITY_SUCCESS_ID = 123;
    /**
     * ALREADY_DETECT is 0, NOT_DETECT is -1 and DETECTION_NOW is 1.
     */
    public static final int ALREADY_DETECT = 0;
    public static final String ANOTHER_DISTANCE_SENSOR_EVENT = "anotherDistanceSensorEvent";
    public static final String ANOTHER_DISTANCE_SENSOR_RESULT_EVENT = "anotherDistanceSensorResultEvent";
    public static final String APP_ALL_DETECT_PAGE_CLOSE = "AppAllDetectPageClose";
    public static final int APP_CALL_RECEIVE_ID = 193;
    public static final String APP_FINISH_DETECT_EVENT = "AppFinishDetectEvent";
    public static final int APP_KEY_DETECT_RESULT_RECEIVE_ID = 31;
    public static final String APP_NFC_SENSOR_EVENT = "AppNfcSensor";
    public static final String APP_POWER_BUTTON_EVENT = "AppPowerButton";
    public static final String APP_PULL_RECHECK_EVENT = "AppPullRecheckEvent";
    public static final String APP_STOP_OR_CANCEL_EVENT = "AppStopOrCancelEvent";
    /**
     * The audio results use negatives, -2 and -1, for a missing verdict, then 0 for OK, 1 for not
     * OK and 2 for silent.
     */
    public static final int AUDIO_DETECT_RESULT_DATA_SCARCE = -2;
    public static final int AUDIO_DETECT_RESULT_NOK = 1;
    public static final int AUDIO_DETECT_RESULT_OK = 0;
    public static final int AUDIO_DETECT_RESULT_SILENT = 2;
    public static final int AUDIO_DETECT_RESULT_UNKNOWN = -1;
    public static final int AUDIO_SOURCE_PLAY_ACTIVITY_REQUEST = 116;
    public static final String A_GROUP_REPORT_EVENT = "AGroupResultEvent";
    /**
     * 220 is next to the front and rear red-other start ids 217 and 218 and the hang-up id 219.
     */
    public static final int A_GROUP_RESULT_RECEIVE_ID = 220;
    public static final String BACKPLATE_APPEARANCE_EVENT = "backplateAppearanceEvent";
    public static final String BACKPLATE_APPEARANCE_RESULT_EVENT = "backplateAppearanceResultEvent";
    public static final String BACKPLATE_APPEARANCE_SWITCH = "backplateAppearanceSwitch";
    public static final int BACK_APP = 3;
    /**
     * 51 matches JUMP_TO_GRAY_SCREEN_RECEIVE_ID, and 49 sits between the front start id 48 and the
     * front other start id 50.
     */
    public static final int BACK_CAMERA_OTHER_START_RECEIVE_ID = 51;
    public static final int BACK_CAMERA_RED_OTHER_START_RECEIVE_ID = 218;
    public static final int BACK_CAMERA_START_RECEIVE_ID = 49;
    /**
     * 21 is also START_APP_DETECT_FINISH_ID; FRONT_MIC_DETECT is 20, shared with
     * DETECT_ACTIVITY_2_ID and NETWORK_TYPE_NR.
     */
    public static final int BACK_MIC_DETECT = 21;
    public static final String BACK_PANEL_REPLACEMENT_EVENT = "backPanelReplacementEvent";
    public static final String BACK_PANEL_REPLACEMENT_RESULT_EVENT = "backPanelReplacementResultEvent";
    public static final String BACK_PANEL_REPLACEMENT_SWITCH = "backPanelReplacementSwitch";
    /**
     * The batch ids sit above 4096: 4097 here, 4099 for CLOSE_BATCH_DETECT_ACT and 4101 for
     * IMEI_GET_SUC_MSG.
     */
    public static final int BATCH_DETECT_RECORD_NO_RECEIVE = 4097;
    public static final int BATCH_DETECT_TO_QUALITY_REPORT_TYPE = 3;
    public static final String BEZEL_APPEARANCE_R_ANGLE_EVENT = "bezelAppearanceRAngleEvent";
    public static final String BEZEL_APPEARANCE_R_ANGLE_RESULT_EVENT = "bezelAppearanceRAngleResultEvent";
    public static final String BLACKSHARK_HELO = "BLACKSHARK \u9ed1\u9ca8 Helo";
    public static final String BLUETOOTH_KEY = "BLUETOOTH_KEY";
    public static final int BLUETOOTH_NORMAL_ID = 25;
    /**
     * BLUETOOTH_OPERATE_ID and BLUE_TOOTH_ID are equal strings.
     */
    public static final String BLUETOOTH_OPERATE_ID = "bluetoothSwitch";
    public static final int BLUETOOTH_REQUEST = 121;
    public static final int BLUETOOTH_STATE = 1;
    public static final String BLUE_TOOTH_ID = "bluetoothSwitch";
    /**
     * Each border side has an event, result-event and switch triple, all named after that side.
     */
    public static final String BORDER_BOTTOM_SHORT_SIDE_EVENT = "borderBottomShortSideEvent";
    public static final String BORDER_BOTTOM_SHORT_SIDE_RESULT_EVENT = "borderBottomShortSideResultEvent";
    public static final String BORDER_BOTTOM_SHORT_SIDE_SWITCH = "borderBottomShortSideSwitch";
    public static final String BORDER_LEFT_LONG_SIDE_EVENT = "borderLeftLongSideEvent";
    public static final String BORDER_LEFT_LONG_SIDE_RESULT_EVENT = "borderLeftLongSideResultEvent";
    public static final String BORDER_LEFT_LONG_SIDE_SWITCH = "borderLeftLongSideSwitch";
    public static final String BORDER_RIGHT_LONG_SIDE_EVENT = "borderRightLongSideEvent";
    public static final String BORDER_RIGHT_LONG_SIDE_RESULT_EVENT = "borderRightLongSideResultEvent";
    public static final String BORDER_RIGHT_LONG_SIDE_SWITCH = "borderRightLongSideSwitch";
    public static final String BORDER_TOP_SHORT_SIDE_EVENT = "borderTopShortSideEvent";
    public static final String BORDER_TOP_SHORT_SIDE_RESULT_EVENT = "borderTopShortSideResultEvent";
    public static final String BORDER_TOP_SHORT_SIDE_SWITCH = "borderTopShortSideSwitch";
    public static final String CALL_DETECT_RESULT_EVENT = "AppCallDetectResultEvent";
    public static final int CALL_FUCTION_MANUAL_ACTIVITY_TYPE_1 = 1;
    public static final int CALL_FUCTION_MANUAL_ACTIVITY_TYPE_2 = 2;
    public static final String CALL_JUDGE_HANG_UP_RESULT_EVENT = "judgeHangUpResultEvent";
    /**
     * Call handler ids 1 and 2; CALL_STATE_OFFHOOK_NOT is 4.
     */
    public static final int CALL_PHONE_HANDLER_ID_1 = 1;
    public static final int CALL_PHONE_HANDLER_ID_STATE_CHANGE = 2;
    public static final int CALL_STATE_OFFHOOK_NOT = 4;
    /**
     * Camera manual ids come in pairs: 141 and 142, then success 176 and fail 177.
     */
    public static final int CAMERA_DETALL_MANUAL_ACTIVITY_REVICEI_ID = 142;
    public static final int CAMERA_DETALL_MANUAL_ACTIVITY_SUCCESS_ID = 141;
    public static final int CAMERA_DETECT_MANUAL_ACTIVITY_FAIL_ID = 177;
    public static final int CAMERA_DETECT_MANUAL_ACTIVITY_SUCCESS_ID = 176;
    public static final String CAMERA_DETECT_TYPE = "camera_detect_type";
    public static final int CAMERA_MANUAL_ACTIVITY_TYPE_1 = 1;
    public static final int CAMERA_MANUAL_ACTIVITY_TYPE_2 = 2;
    public static final int CAMERA_MANUAL_SELECT_ACTIVITY_TYPE_1 = 1;
    public static final int CAMERA_MANUAL_SELECT_ACTIVITY_TYPE_2 = 2;
    /**
     * Front is 1 and rear is 2 here, while FRONT_TYPE elsewhere is 3.
     */
    public static final int CAMERA_MANUAL_SELECT_CAMERA_FRONT_TYPE = 1;
    public static final int CAMERA_MANUAL_SELECT_CAMERA_REAR_TYPE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    public static final String CAMERA_SWITCH_OTHER_TYPE = "camera_switch_other_type";
    public static final String CAMERA_SWITCH_TYPE = "camera_switch_type";
    public static final String CANCEL = "\u53d6\u6d88";
    public static final String CARD_HOLDER_2_ID = "\u5361\u6258";
    /**
     * 139 success, 140 fail and 158 for the back key.
     */
    public static final int CATTO_DETECT_ACTIVITY_BACK_KEY = 158;
    public static final int CATTO_DETECT_ACTIVITY_FAIL_ID = 140;
    public static final int CATTO_DETECT_ACTIVITY_SUCCESS_ID = 139;
    public static final int CATTO_MANUAL_ACTIVITY_TYPE_1 = 1;
    public static final int CATTO_MANUAL_ACTIVITY_TYPE_2 = 2;
    public static final int CATTO_MANUAL_ACTIVITY_TYPE_3 = 3;
    public static final int CATTO_MANUAL_ACTIVITY_TYPE_4 = 4;
    /**
     * Same text as WIRE_CHARGING_DETECT_ID.
     */
    public static final String CHARGE_ID = "wiredCharging";
    public static final String CHOOSE_PHOTO = "android.intent.action.GET_CONTENT";
    /**
     * Permission codes 1 through 5, with 5 reserved for the IMEI variant.
     */
    public static final int CHOOSE_PHOTO_PERMISSION = 1;
    public static final int CHOOSE_PHOTO_PERMISSION_2 = 2;
    public static final int CHOOSE_PHOTO_PERMISSION_3 = 3;
    public static final int CHOOSE_PHOTO_PERMISSION_4 = 4;
    public static final int CHOOSE_PHOTO_PERMISSION_IMEI = 5;
    /**
     * Classification values 1, 2 and 4.
     */
    public static final int CLASSIFY_AUTO_DETECT = 1;
    public static final int CLASSIFY_BATCH_DETECT = 2;
    public static final int CLASSIFY_POSTPOSITION_MANUAL_DETECT = 4;
    public static final String CLEAR_HINT = "\u5c06\u6e05\u9664\u4e0a\u4e00\u6b21\u7684\u68c0\u6d4b\u62a5\u544a";
    public static final String CLEAR_HINT2 = "\u5e76\u4ece\u5934\u5f00\u59cb";
    /**
     * Close ids are scattered: 230, 247, 4099, 225, 284, 291 and 239, each different.
     */
    public static final int CLOSE_ACTIVITY_3 = 230;
    public static final int CLOSE_ACTIVITY_4 = 247;
    public static final int CLOSE_BATCH_DETECT_ACT = 4099;
    public static final int CLOSE_CAMERA_DETALL_MANUAL_ACTIVITY_ID = 225;
    public static final int CLOSE_DETECT_ACTIVITY_ID = 284;
    public static final int CLOSE_INPUT_IMEI_ACTIVITY_ID = 291;
    public static final int CLOSE_Net_EXCEPTION_ACTIVITY_ID = 239;
    public static final int CODE_1 = 1;
    /**
     * CODE_5002 equals QUALITY_INSPECTION_INVALID.
     */
    public static final int CODE_200 = 200;
    public static final int CODE_500 = 500;
    public static final int CODE_5002 = 5002;
    public static final int CODE_ABNORMAL = 1;
    public static final int CODE_BLUETOOTH_DETECTION = 3;
    public static final int CODE_CAMERA_1 = 1;
    public static final int CODE_CAMERA_2 = 2;
    public static final int CODE_NORMAL = 2;
    public static final int CODE_NUMBER_0 = 0;
    public static final int CODE_NUMBER_1 = 1;
    /**
     * Fail 121, request 11 and success 120; 121 is also BLUETOOTH_REQUEST and 120 is also
     * SENSOR_ACTIVITY_REQUEST.
     */
    public static final int COMPASS_DETECT_ACTIVITY_FAIL_ID = 121;
    public static final int COMPASS_DETECT_ACTIVITY_REQUEST = 11;
    public static final int COMPASS_DETECT_ACTIVITY_RESULT_CODE_1 = 1;
    public static final int COMPASS_DETECT_ACTIVITY_RESULT_CODE_2 = 2;
    public static final int COMPASS_DETECT_ACTIVITY_SUCCESS_ID = 120;
    public static final int CUSTOM_DETECT_MANUAL_ACTIVITY_FAIL_ID = 251;
    public static final int CUSTOM_DETECT_MANUAL_ACTIVITY_SUCCESS_ID = 250;
    public static final int DATA_CONNECT_ACTIVITY_FAIL_ID = 179;
    public static final int DATA_CONNECT_ACTIVITY_SUCCESS_ID = 178;
    /**
     * 6 is also DETECT_HELPER_RECEIVE.
     */
    public static final int DETECTION_NOT_NORMAL = 6;
    public static final int DETECTION_NOW = 1;
    public static final int DETECT_ACTIVITY_2_ID = 20;
    /**
     * The numbered callback suffix is one less than its value: CALLBACK_2 is 3, CALLBACK_3 is 4
     * and CALLBACK_4 is 5.
     */
    public static final int DETECT_ACTIVITY_CALLBACK = 2;
    public static final int DETECT_ACTIVITY_CALLBACK_15 = 15;
    public static final int DETECT_ACTIVITY_CALLBACK_2 = 3;
    public static final int DETECT_ACTIVITY_CALLBACK_3 = 4;
    public static final int DETECT_ACTIVITY_CALLBACK_4 = 5;
    public static final int DETECT_ACTIVITY_ID = 19;
    public static final int DETECT_BLUETOOTH = 5;
    public static final int DETECT_EXCEPTION_ACTIVITY_CALLBACK = 16;
    public static final int DETECT_HELPER_RECEIVE = 6;
    public static final String DETECT_LIST_SUCCESS_EVENT = "DetectListSuccessEvent";
    public static final int DETECT_OPEN_CAMERA_MANUAL_FAIL = 210;
    public static final int DETECT_RECORDS_ACTIVITY_RECEIVE_ID = 196;
    public static final int DETECT_RECORDS_ACTIVITY_RECEIVE_ID_2 = 208;
    public static final int DETECT_RECORDS_ACTIVITY_RECEIVE_ID_3 = 209;
    /**
     * Result types are 0 normal, 1 not detected and 2 exception.
     */
    public static final int DETECT_RESULT_EXCEPTION_TYPE = 2;
    public static final int DETECT_RESULT_NORMAL_TYPE = 0;
    public static final int DETECT_RESULT_UPATE_UI = 17;
    public static final String DETECT_TEXT = "\u68c0\u6d4b";
    public static final int DETECT_TYPE_1 = 1;
    public static final String DETECT_TYPE_AUTO = "\u81ea\u52a8\u68c0\u6d4b";
    public static final String DETECT_TYPE_HAND_MOVEMENT = "\u624b\u52a8\u68c0\u6d4b";
    public static final int DEVICE_PERMISSION_ACTIVITY_RECEIVE_ID = 187;
    public static final int DISMISS_DIALOG_DETECT_HELPER = 223;
    /**
     * Display success 277 and fail 278, with request code 15.
     */
    public static final int DISPLAY_DETECT_ACTIVITY_2_FAIL_ID = 278;
    public static final int DISPLAY_DETECT_ACTIVITY_2_SUCCESS_ID = 277;
    public static final int DISPLAY_DETECT_ACTIVITY_REQUEST = 15;
    public static final int DISPLAY_DETECT_ACTIVITY_RESULT_CODE_1 = 1;
    public static final int DISPLAY_DETECT_ACTIVITY_RESULT_CODE_2 = 2;
    public static final int DISPLAY_DETECT_MANUAL_ACTIVITY_CLOSE_ID = 186;
    public static final int DISPLAY_DETECT_MANUAL_ACTIVITY_RECIVER_ID = 175;
    /**
     * Distance, NFC and wireless identify each use an event, success and fail triple plus a
     * numeric id of 268, 252 and 253.
     */
    public static final String DISTANCE_IDENTIFY_EVENT = "distanceIdentifyEvent";
    public static final String DISTANCE_IDENTIFY_FAIL_EVENT = "distanceIdentifyFailEvent";
    public static final int DISTANCE_IDENTIFY_ID = 268;
    public static final String DISTANCE_IDENTIFY_SUCCESS_EVENT = "distanceIdentifySuccessEvent";
    /**
     * Earpiece receive is 39 and next item 40; speaker follows with 41 and 42, then front and rear
     * next items at 44 and 45.
     */
    public static final int EARPIECE_NEXT_ITEM_RECEIVE_ID = 40;
    public static final int EARPIECE_RECEIVE_ID = 39;
    public static final String EXCEPTION_OUT_APPTIMEOUT_EVENT = "ExceptionOutAppTimeOutEvent";
    public static final String EXCEPTION_OUT_EMERGENCY_EVENT = "ExceptionOutEmergencyEvent";
    public static final String EXCEPTION_OUT_MACHINE_ERROR_EVENT = "ExceptionOutMachineErrorEvent";
    /**
     * Face ID success 194 and fail 195; fast charge follows the same pattern with 205 and 206.
     */
    public static final int FACE_ID_ACTIVITY_FAIL_ID = 195;
    public static final int FACE_ID_ACTIVITY_SUCCESS_ID = 194;
    public static final int FAST_CHARGE_ACTIVITY_FAIL_ID = 206;
    public static final int FAST_CHARGE_ACTIVITY_SUCCESS_ID = 205;
    public static final String FAST_CHARGING_SWITCH = "fastChargingSwitch";
    /**
     * Fingerprint has two manual pairs: 156 and 157, then 182 and 183.
     */
    public static final int FINGERPRINT_MANUAL_DETECT_ACTIVITY_FAIL_ID = 157;
    public static final int FINGERPRINT_MANUAL_DETECT_ACTIVITY_SUCCESS_ID = 156;
    public static final int FINGERPRINT_MANUAL_DETECT_FAIL_ID = 183;
    public static final int FINGERPRINT_MANUAL_DETECT_SUCCESS_ID = 182;
    /**
     * Five-touch result ids 106 and 107 with request codes 110 and 111; 110 is also
     * LIGHT_DETECT_ACTIVITY_SUCCESS_ID.
     */
    public static final int FIVE_TOUCH_DETECT_ACTIVITY2_FAIL_ID = 107;
    public static final int FIVE_TOUCH_DETECT_ACTIVITY2_REQUEST = 111;
    public static final int FIVE_TOUCH_DETECT_ACTIVITY2_SUCCESS_ID = 106;
    public static final int FIVE_TOUCH_DETECT_ACTIVITY_REQUEST = 110;
    /**
     * Here normal is 248 and abnormal 249.
     */
    public static final int FLASHLIGHT_DETECT_ACTIVITY_ABNORMAL_ID = 249;
    public static final int FLASHLIGHT_DETECT_ACTIVITY_NORMAL_ID = 248;
    public static final String FLASH_LAMP = "flashLamp";
    public static final String FOLDING_SCREEN_PROTECTOR_SITUATION_SWITCH = "foldingScreenProtectorSituationSwitch";
    /**
     * Front camera success 131 and fail 132.
     */
    public static final int FRONT_CAMERA_DETECT_ACTIVITY_FAIL_ID = 132;
    public static final int FRONT_CAMERA_DETECT_ACTIVITY_SUCCESS_ID = 131;
    /**
     * Finish constants come as an App-prefixed event and a lower-camel id with the same stem.
     */
    public static final String FRONT_CAMERA_DETECT_FINISH_EVENT = "AppFrontCameraDetectFinish";
    public static final String FRONT_CAMERA_DETECT_FINISH_ID = "frontCameraDetectFinish";
    public static final String FRONT_CAMERA_DETECT_OPERATE_KEY = "frontCameraDetectResult";
    public static final String FRONT_CAMERA_MAIN_SWITCH = "frontCameraMainSwitch";
    public static final int FRONT_CAMERA_NEXT_ITEM_RECEIVE_ID = 44;
    public static final String FRONT_CAMERA_OTHER_OPERATE_FINISH_EVENT = "AppFrontCameraOtherDetectFinish";
    public static final String FRONT_CAMERA_OTHER_OPERATE_FINISH_ID = "frontCameraOtherDetectFinish";
    public static final String FRONT_CAMERA_OTHER_OPERATE_ID = "frontCameraOtherSwitch";
    /**
     * Front-camera ids in this block: other 46, other start 50, red other start 217 and start 48.
     */
    public static final int FRONT_CAMERA_OTHER_RECEIVE_ID = 46;
    public static final String FRONT_CAMERA_OTHER_RED_EVENT = "AppFrontCameraOtherRed";
    public static final int FRONT_CAMERA_OTHER_START_RECEIVE_ID = 50;
    public static final int FRONT_CAMERA_RED_OTHER_START_RECEIVE_ID = 217;
    public static final int FRONT_CAMERA_START_RECEIVE_ID = 48;
    public static final String FRONT_ELEVATING_CAMERA_ID = "frontElevatingCameraSwitch";
    public static final String FRONT_ELEVATING_CAMERA_SWITCH_URL = "frontElevatingCameraSwitchUrl";
    public static final int FRONT_MIC_DETECT = 20;
    public static final int FRONT_REAR_CAMERA_DETECT_MANUAL_FAILURE = 234;
    public static final int FRONT_REAR_CAMERA_DETECT_MANUAL_SUCCESS = 233;
    /**
     * These hold the names that the empty sFrontRecord and sRearRecord fields are commented with.
     */
    public static final String FRONT_RECORD_RED = "frontRecordRed.mp4";
    public static final String FRONT_RECORD_WHITE = "frontRecordWhite.mp4";
    public static final int FRONT_TYPE = 3;
    /**
     * Fail 137, request 9 (also WHAT_1) and success 122 (also REQUEST_ACTION_NFC).
     */
    public static final int GYROSCOPE_DETECT_ACTIVITY_FAIL_ID = 137;
    public static final int GYROSCOPE_DETECT_ACTIVITY_REQUEST = 9;
    public static final int GYROSCOPE_DETECT_ACTIVITY_RESULT_CODE_1 = 1;
    public static final int GYROSCOPE_DETECT_ACTIVITY_RESULT_CODE_2 = 2;
    public static final int GYROSCOPE_DETECT_ACTIVITY_SUCCESS_ID = 122;
    public static final int HANG_UP_RESULT_RECEIVE_ID = 219;
    /**
     * Headphone manual success 148 and fail 149, detect success 127 and fail 128.
     */
    public static final int HEADPHONES_MANUAL_ACTIVITY_FAIL_ID = 149;
    public static final int HEADPHONES_MANUAL_ACTIVITY_SUCCESS_ID = 148;
    public static final int HEADPHONE_DETECT_ACTIVITY_FAIL_ID = 128;
    public static final int HEADPHONE_DETECT_ACTIVITY_SUCCESS_ID = 127;
    /**
     * The play-audio request codes 113 and 114 equal the success and fail ids 113 and 114.
     */
    public static final int HEADPHONE_PLAYAUDIO_ACTIVITY_REQUEST = 113;
    public static final int HEADPHONE_PLAY_AUDIO_ACTIVITY2_REQUEST = 114;
    public static final int HEADPHONE_PLAY_AUDIO_ACTIVITY_FAIL_ID = 114;
    public static final int HEADPHONE_PLAY_AUDIO_ACTIVITY_SUCCESS_ID = 113;
    public static final int HEADPHONE_PLAY_AUDIO_MANUAL_ACTIVITY2_FAIL_ID = 147;
    public static final int HEADPHONE_PLAY_AUDIO_MANUAL_ACTIVITY2_SUCCESS_ID = 146;
    public static final int HEADPHONE_PLAY_AUDIO_MANUAL_ACTIVITY_RECIVER = 236;
    public static final int HIDE_DETECT_DIALOG = 232;
    public static final String HINGE_SITUATION_SWITCH = "hingeSituationSwitch";
    public static final int HOME_ACTIVITY_RECEIVER = 204;
    public static final int HOME_ACTIVITY_RECEIVE_ID = 211;
    /**
     * These two differ only by the Plus before 5G.
     */
    public static final String HONOR_40_5G = "HONOR \u7545\u73a940 5G";
    public static final String HONOR_40_PLUS_5G = "HONOR \u7545\u73a940 Plus 5G";
    public static final String HONOR_PLAY7T_5G = "HONOR_Play7T 5G";
    /**
     * Housing sub-item keys share the housing prefix and omit the Switch suffix.
     */
    public static final String HOUSING_DEFORMATION = "housingDeformation";
    public static final String HOUSING_JOGGING = "housingJogging";
    public static final String HOUSING_OTHER = "housingOther";
    public static final String HOUSING_SCRATCH = "housingScratch";
    public static final String HOUSING_WEAR = "housingWear";
    public static final String IMAGE_NAME = "image.png";
    public static final int IMEI_COMMIT_MESSAGE = 138;
    public static final int IMEI_GET_SUC_MSG = 4101;
    /**
     * The black-screen event has the same jumpTo form as the white, gray and yellow events
     * declared earlier.
     */
    public static final String JUMP_TO_BLACK_SCREEN_EVENT = "jumpToBlackScreen";
    /**
     * Jump receive ids run 50 white, 51 gray, 52 yellow and 53 close; 50 to 53 are shared with
     * camera start receive ids.
     */
    public static final int JUMP_TO_CLOSE_SCREEN_RECEIVE_ID = 53;
    public static final int JUMP_TO_GRAY_SCREEN_RECEIVE_ID = 51;
    public static final String JUMP_TO_PUNCH_EVENT = "jumpToPunchEvent";
    public static final int JUMP_TO_WHITE_SCREEN_RECEIVE_ID = 50;
    public static final int JUMP_TO_YELLOW_SCREEN_RECEIVE_ID = 52;
    public static final String KEY_EXCEPTION_OUT = "exceptionOut";
    public static final String KEY_FUNCTION = "keyFunctions";
    /**
     * Key function ids 263 to 265, with machine success 279 and fail 280.
     */
    public static final int KEY_FUNCTION_ABNORMAL_ID = 265;
    public static final int KEY_FUNCTION_CHILD_ID = 263;
    public static final int KEY_FUNCTION_MACHINE_ACTIVITY_FAIL_ID = 280;
    public static final int KEY_FUNCTION_MACHINE_ACTIVITY_SUCCESS_ID = 279;
    public static final int KEY_FUNCTION_NORMAL_ID = 264;
    public static final String LCD_REPLACEMENT_EVENT = "ApplcdReplacement";
    public static final String LCD_REPLACEMENT_ID = "lcdReplacementSwitch";
    /**
     * Light fail 134, request 118 and success 110.
     */
    public static final int LIGHT_DETECT_ACTIVITY_FAIL_ID = 134;
    public static final int LIGHT_DETECT_ACTIVITY_REQUEST = 118;
    public static final int LIGHT_DETECT_ACTIVITY_SUCCESS_ID = 110;
    public static final String LIGHT_PATH_FEATURE_EVENT = "lightPathFeatureEvent";
    public static final String LIGHT_PATH_FEATURE_RESULT_EVENT = "lightPathFeatureResultEvent";
    public static final String LIGHT_PATH_FEATURE_SWITCH = "lightPathFeatureSwitch";
    /**
     * Liquid crystal display pairs: 165 and 166 for automatic, 163 and 164 for manual.
     */
    public static final int LIQUID_CRYSTAL_SHOW_ACTIVITY_FAIL_ID = 166;
    public static final int LIQUID_CRYSTAL_SHOW_ACTIVITY_SUCCESS_ID = 165;
    public static final int LIQUID_CRYSTAL_SHOW_MANUAL_ACTIVITY_FAIL_ID = 164;
    public static final int LIQUID_CRYSTAL_SHOW_MANUAL_ACTIVITY_SUCCESS_ID = 163;
    public static final int LOGIN_ACTIVITY_LOGIN_ID = 242;
    /**
     * 53, the same as JUMP_TO_CLOSE_SCREEN_RECEIVE_ID.
     */
    public static final int LONG_FOCUS_CAMERA_START_RECEIVE_ID = 53;
    public static final int MACHINE_DETECT_RECORD_NO_RECEIVE = 101;
    /**
     * Machine detect result messages use 509 to 513: all selected 509, not detected 510, selected
     * 511, reinspection 512 and selected second form 513.
     */
    public static final int MACHINE_DETECT_RESULT_ALL_SELECTED = 509;
    public static final int MACHINE_DETECT_RESULT_REINSPECTION_MSG = 512;
    public static final int MACHINE_DETECT_RESULT_SELECTED_MSG = 511;
    public static final int MACHINE_DETECT_RESULT_SELECTED_MSG_2 = 513;
    /**
     * Report types are 1 for machine, 2 for manual and 3 for batch, and the IMEI types use 1 and 2
     * the same way.
     */
    public static final int MACHINE_DETECT_TO_INTPUT_IMEI_TYPE = 1;
    public static final int MACHINE_DETECT_TO_QUALITY_REPORT_TYPE = 1;
    public static final int MACHINE_RECORD_AUTO_DETECT = 23;
    public static final int MACHINE_TYPE = 2;
    /**
     * Maintain success 173 and fail 174.
     */
    public static final int MAINTAIN_MANUAL_ACTIVITY_FAIL_ID = 174;
    public static final int MAINTAIN_MANUAL_ACTIVITY_SUCCESS_ID = 173;
    /**
     * Main home receiver ids 180, 191, 192, 197 and 200.
     */
    public static final int MAIN_HOME_ACTIVITY_RECEIVER_ID = 180;
    public static final int MAIN_HOME_ACTIVITY_RECEIVER_ID_2 = 191;
    public static final int MAIN_HOME_ACTIVITY_RECEIVER_ID_3 = 192;
    public static final int MAIN_HOME_ACTIVITY_RECEIVER_ID_4 = 197;
    public static final int MAIN_HOME_ACTIVITY_RECEIVER_ID_5 = 200;
    public static final String MANUAL_CAMERA_DETECTION_ID = "cameraDetection";
    public static final int MANUAL_DETECT_TO_INTPUT_IMEI_TYPE = 2;
    public static final int MANUAL_DETECT_TO_QUALITY_REPORT_TYPE = 2;
    public static final String MANUAL_TOUCH_ORIGINAL_FILE_NAME = "manual_touch_screencap.png";
    public static final int MAX_FOCUS_NUMBER = 3;
    public static final String MICROPHONE_BACK_EVENT = "AppRecordMicBackEvent";
    public static final String MICROPHONE_BOTTOM_SWITCH_URL = "microphoneBottomSwitchUrl";
    public static final String MICROPHONE_CHECK = "microphoneCheck";
    public static final int MICROPHONE_DETECT_ACTIVITY_FAIL_ID = 185;
    public static final int MICROPHONE_DETECT_ACTIVITY_SUCCESS_ID = 184;
    public static final String MIC_PHONE_DETECT_EVENT = "AppMicrophoneJumpNextPageEvent";
    /**
     * MINUS_ONE, NOT_DETECT and VALUE_NEGATIVE_1 all equal -1.
     */
    public static final int MINUS_ONE = -1;
    public static final String MOBILE_NETWORK_OPERATE_ID = "mobileNetworkSwitch";
    public static final int MULTI_TOUCH_PRESS_SUCCESS_EVENT = 181;
    /**
     * 20 is the platform's TelephonyManager.NETWORK_TYPE_NR value.
     */
    public static final int NETWORK_TYPE_NR = 20;
    public static final int NET_EXCEPTION_ACTIVITY_RECEIVE_ID = 188;
    /**
     * Net-exception QR codes 282, 283 and 285; 284 between them is CLOSE_DETECT_ACTIVITY_ID.
     */
    public static final int NET_EXCEPTION_QRCODE_ACTIVITY_CODE_1 = 282;
    public static final int NET_EXCEPTION_QRCODE_ACTIVITY_CODE_2 = 283;
    public static final int NET_EXCEPTION_QRCODE_ACTIVITY_CODE_3 = 285;
    public static final int NET_STATE_1 = 1;
    public static final int NET_STATE_3 = 3;
    /**
     * New microphone result 269 and clear 270.
     */
    public static final int NEW_MICROPHONE_CLEAR_DATA = 270;
    public static final int NEW_MICROPHONE_DETECT_RESULT = 269;
    public static final String NFC_IDENTIFY_EVENT = "nfcIdentifyEvent";
    public static final String NFC_IDENTIFY_FAIL_EVENT = "nfcIdentifyFailEvent";
    public static final int NFC_IDENTIFY_ID = 252;
    public static final String NFC_IDENTIFY_SUCCESS_EVENT = "nfcIdentifySuccessEvent";
    public static final String NORMAL = "\u6b63\u5e38";
    public static final String NORMAL_2 = "\u6b63\u5e38/\u65e0\u524d\u7f6e\u6444\u50cf\u5934";
    /**
     * NORMAL_CODE and NORMAL_CODE_1 are both 1.
     */
    public static final int NORMAL_CODE = 1;
    public static final int NORMAL_CODE_1 = 1;
    public static final String NORMAL_ITEM = "\u6b63\u5e38\u9879";
    public static final int NOT_DETECT = -1;
    public static final int NOT_DETECT_MACHINE_DETECT_RESULT = 510;
    public static final int NOT_DETECT_RESULT_TYPE = 1;
    public static final String NOT_DETECT_STATUS = "\u672a\u68c0\u6d4b";
    public static final String NOT_FINGERPRINT = "\u65e0\u6cd5\u4f7f\u7528";
    public static final String NOT_NORMAL = "\u5f02\u5e38";
    public static final int NOT_NOTICE = 2;
    public static final String NOT_USE = "\u65e0\u6cd5\u4f7f\u7528";
    public static final int OBTAIN_LOCATION_FAIL = 8;
    public static final String ONEPLUS_ONEPLUS_7 = "ONEPLUS OnePlus 7";
    public static final String OTHER_APPEARANCES_SPECIAL_SWITCH = "otherAppearancesSpecialSwitch";
    /**
     * Other appearance automatic ids 271 and 272, manual 171 and 172; other function normal 258
     * and abnormal 259.
     */
    public static final int OTHER_APPEARANCE_ACTIVITY_FAIL_ID = 272;
    public static final int OTHER_APPEARANCE_ACTIVITY_SUCCESS_ID = 271;
    public static final int OTHER_APPEARANCE_MANUAL_ACTIVITY_FAIL_ID = 172;
    public static final int OTHER_APPEARANCE_MANUAL_ACTIVITY_SUCCESS_ID = 171;
    public static final int OTHER_FUNCTION_ACTIVITY_ABNORMAL_ID = 259;
    public static final int OTHER_FUNCTION_ACTIVITY_NORMAL_ID = 258;
    public static final String OTHER_FUNCTION_SWITCH = "otherFunctionSwitch";
    public static final int PAGE_TYPE_2 = 2;
    /**
     * Fixed absolute path, not derived from PATH_BASE.
     */
    public static final String PATH_2 = "/data/local/tmp/";
    /**
     * 54, shared with SCREEN_APPEARANCE_RESULT_RECEIVE_ID.
     */
    public static final int PEOPLE_CAMERA_START_RECEIVE_ID = 54;
    /**
     * Permission request codes 105, 5, 6 and 4; 105 also equals TOUCH_DETECT_ACTIVITY_SUCCESS_ID.
     */
    public static final int PERMISSION_REQUEST_ACCOUNTS = 105;
    public static final int PERMISSION_REQUEST_CALL_PHONE = 5;
    public static final int PERMISSION_REQUEST_CALL_PHONE_2 = 6;
    public static final int PERMISSION_REQUEST_LOCATION = 4;
    public static final String PHOTO_DETECT_FAIL_EVENT = "photoDetectFailEvent";
    public static final String PHOTO_DETECT_FINISH_EVENT = "photoDetectFinishEvent";
    public static final int POWER_DETECT_RESULT_RECEIVE_ID = 38;
    /**
     * powerKeySwitch with Url appended, following the Url key rule.
     */
    public static final String POWER_KEY_URL = "powerKeySwitchUrl";
    /**
     * Request 115 matches RECORD_ACTIVITY_SUCCESS_ID, and success 109 matches
     * NFC_ACTIVITY_REQUEST.
     */
    public static final int POWER_SOURCE_DETECT_ACTIVITY_REQUEST = 115;
    public static final int POWER_SOURCE_DETECT_ACTIVITY_SUCCESS_ID = 109;
    public static final String POWER_SOURCE_ID = "powerKeySwitch";
    public static final int PRIMARY_CAMERA_RECEIVE_ID = 235;
    public static final int PROXIMITY_DETECT_ACTIVITY_SUCCESS_OR_FAIL = 112;
    public static final int PROXIMITY_SENSOR_DETECT_RESULT_RECEIVE_ID = 30;
    /**
     * 125 equals WIRELESS_CHARGE_DETECT_ACTIVITY_SUCCESS_ID; the QR receivers are 212 and 213.
     */
    public static final int QRCODE_ACTIVITY_BLUETOOTH_REQUEST = 125;
    public static final int QRCODE_ACTIVITY_RECEIVER = 212;
    public static final int QRCODE_ACTIVITY_RECEIVER_2 = 213;
    public static final int QUALITY_INSPECTION_INVALID = 5002;
    public static final String REAL_CAMERA_DETECT_FINISH_EVENT = "AppRearCameraDetectFinish";
    public static final String REAL_CAMERA_DETECT_FINISH_ID = "rearCameraDetectFinish";
    public static final String REAL_ORIGINAL_FILE_NAME = "backCameraPhoto.jpg";
    public static final String REAR_CAMERA_MAIN = "mainSwitch";
    /**
     * rearCameraMainSwitch differs from REAR_CAMERA_MAIN, which holds the shared mainSwitch.
     */
    public static final String REAR_CAMERA_MAIN_SWITCH = "rearCameraMainSwitch";
    public static final int REAR_CAMERA_NEXT_ITEM_RECEIVE_ID = 45;
    public static final String REAR_CAMERA_OTHER_OPERATE_ID = "rearCameraOtherSwitch";
    /**
     * 47 and 48; 48 is also FRONT_CAMERA_START_RECEIVE_ID.
     */
    public static final int REAR_CAMERA_OTHER_RECEIVE_ID = 47;
    public static final String REAR_CAMERA_OTHER_RED_EVENT = "AppRearCameraOtherRed";
    public static final String REAR_CAMERA_OTHER_START_TAKE_CAPTURE_EVENT = "AppRearCameraOtherStartTakeCapture";
    public static final int REAR_CAMERA_OTHER_TAKE_CAPTRUE_RECEIVE_ID = 48;
    public static final String REAR_CAMERA_SWITCH_URL = "rearCameraSwitchUrl";
    public static final String REAR_PRIMARY_CAMERA_EVENT = "rearPrimaryCameraEvent";
    public static final String REAR_PRIMARY_CAMERA_RESULT_EVENT = "rearPrimaryCameraResultEvent";
    public static final String REAR_RECORD_RED = "rearRecordRed.mp4";
    public static final String REAR_RECORD_WHITE = "rearRecordWhite.mp4";
    public static final int RECHECK_STATE = 3;
    public static final int RECONNECT_ID = 13;
    public static final int RECORD_AUDIO = 2;
    public static final int RECORD_MANUAL_DETECT_FAIL = 203;
    public static final int RECORD_MANUAL_DETECT_SUCCESS = 202;
    /**
     * Same text as both FRONT_CAMERA_OTHER_RECORD and REAR_CAMERA_OTHER_RECORD.
     */
    public static final String RECORD_SWITCH = "recordSwitch";
    public static final int RECORD_TIME = 3;
    public static final String REDMI_K60_PRO_5G = "REDMI \u7ea2\u7c73 K60 Pro 5G";
    public static final int RELATIVE_LAYOUT = 1;
    public static final int REMOVE_MESSAGE_ID = 207;
    /**
     * Request codes 103, 123, 119, 102, 241, 124 and 106; several equal other ids in the file,
     * such as 102 and 103 with the charge page ids.
     */
    public static final int REQUEST_BACK_CAMERA_PERMISSION = 103;
    public static final int REQUEST_CHOOSE_CAMERA_RESULT = 123;
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 119;
    public static final int REQUEST_FRONT_CAMERA_PERMISSION = 102;
    public static final int REQUEST_REPORT_2_ID = 241;
    public static final int REQUEST_SYSTEM_CAMERA = 124;
    public static final int REQ_CODE_PER = 106;
    public static final int RETURN_NFC_MANUAL_ID = 281;
    public static final int SCREENCAP_IMAGE_ID = 231;
    /**
     * Screen appearance ids: automatic 275 and 276, 161 and 162, detecting 56, success 57, fail
     * 58, punch jump 55 and manual 159 and 160.
     */
    public static final int SCREEN_APPEARANCE_ACTIVITY_2_FAIL_ID = 276;
    public static final int SCREEN_APPEARANCE_ACTIVITY_2_SUCCESS_ID = 275;
    public static final int SCREEN_APPEARANCE_ACTIVITY_FAIL_ID = 162;
    public static final int SCREEN_APPEARANCE_ACTIVITY_SUCCESS_ID = 161;
    public static final int SCREEN_APPEARANCE_DETECTING_ID = 56;
    public static final int SCREEN_APPEARANCE_DETECT_FAILURE_ID = 58;
    public static final int SCREEN_APPEARANCE_DETECT_SUCCESS_ID = 57;
    public static final int SCREEN_APPEARANCE_JUMP_PUNCH_ID = 55;
    public static final int SCREEN_APPEARANCE_MANUAL_ACTIVITY_FAIL_ID = 160;
    public static final int SCREEN_APPEARANCE_MANUAL_ACTIVITY_SUCCESS_ID = 159;
    /**
     * screenAppearanceSwitch differs from SCREEN_APPEARANCE_KEY_ID, which holds
     * screenAppearanceRecognitionSwitch.
     */
    public static final String SCREEN_APPEARANCE_OPERATE_KEY = "screenAppearanceSwitch";
    public static final String SCREEN_APPEARANCE_RECOGNITION_EVENT = "screenAppearanceRecognitionEvent";
    public static final String SCREEN_APPEARANCE_RECOGNITION_RESULT_EVENT = "screenAppearanceRecognitionResultEvent";
    public static final String SCREEN_APPEARANCE_RECOGNITION_SPECIAL_SWITCH = "screenAppearanceRecognitionSpecialSwitch";
    public static final int SCREEN_APPEARANCE_RESULT_RECEIVE_ID = 54;
    public static final int SCREEN_BRIGHTNESS_DIALOG_DISMISS = 221;
    /**
     * Inner ring is 60 and stripe feature 59.
     */
    public static final int SCREEN_INNER_RING_ID = 60;
    public static final String SCREEN_OTHER = "screenOther";
    /**
     * Each screen repair check has an event, result-event and switch triple.
     */
    public static final String SCREEN_REPAIR_DYNAMIC_ISLAND_EVENT = "screenRepairDynamicIslandEvent";
    public static final String SCREEN_REPAIR_DYNAMIC_ISLAND_RESULT_EVENT = "screenRepairDynamicIslandResultEvent";
    public static final String SCREEN_REPAIR_DYNAMIC_ISLAND_SWITCH = "screenRepairDynamicIslandSwitch";
    public static final String SCREEN_REPAIR_RESOLUTION_EVENT = "screenRepairResolutionEvent";
    public static final String SCREEN_REPAIR_RESOLUTION_RESULT_EVENT = "screenRepairResolutionResultEvent";
    public static final String SCREEN_REPAIR_RESOLUTION_SWITCH = "screenRepairResolutionSwitch";
    public static final String SCREEN_REPAIR_UVLIGHT_EVENT = "screenRepairUVLightEvent";
    public static final String SCREEN_REPAIR_UVLIGHT_RESULT_EVENT = "screenRepairUVLightResultEvent";
    public static final String SCREEN_REPAIR_UVLIGHT_SWITCH = "screenRepairUVLightSwitch";
    public static final int SCREEN_STRIPE_FEATURE_ID = 59;
    /**
     * SECONDARY_SCREENAPPEARANCE_RECOGNITION_SWITCH and
     * SECONDARY_SCREEN_APPEARANCE_RECOGNITION_SWITCH hold the same text.
     */
    public static final String SECONDARY_LIQUID_CRYSTAL_RECOGNITION_SWITCH = "secondaryLiquidCrystalRecognitionSwitch";
    public static final String SECONDARY_SCREENAPPEARANCE_RECOGNITION_SWITCH = "secondaryScreenAppearanceRecognitionSwitch";
    public static final String SECONDARY_SCREENLCD_COLOR_DIFFERENCE_SWITCH = "secondaryScreenLcdColorDifferenceSwitch";
    public static final String SECONDARY_SCREEN_APPEARANCE_RECOGNITION_SWITCH = "secondaryScreenAppearanceRecognitionSwitch";
    public static final String SECONDARY_SCREEN_BRACKET_SWITCH = "secondaryScreenBracketSwitch";
    public static final String SECONDARY_SCREEN_CRACK_SWITCH = "secondaryScreenCrackSwitch";
    public static final String SECONDARY_SCREEN_CREASE_SWITCH = "secondaryScreenCreaseSwitch";
    public static final String SECONDARY_SCREEN_INTERNAL_DISPLAY_PEELING_SWITCH = "secondaryScreenInternalDisplayPeelingSwitch";
    public static final String SECONDARY_SCREEN_LCD_BAD_POINT_SWITCH = "secondaryScreenLcdBadPointSwitch";
    public static final String SECONDARY_SCREEN_LCD_BUBBLE_SWITCH = "secondaryScreenLcdBubbleSwitch";
    public static final String SECONDARY_SCREEN_LCD_DISPLAY_ABNORMA_LITY_SWITCH = "secondaryScreenLcdDisplayAbnormalitySwitch";
    public static final String SECONDARY_SCREEN_LCD_DUST_ENTRY_SWITCH = "secondaryScreenLcdDustEntrySwitch";
    public static final String SECONDARY_SCREEN_LCD_HIGHLIGHT_SWITCH = "secondaryScreenLcdHighlightSwitch";
    public static final String SECONDARY_SCREEN_LCD_IMAGE_PENETRATION_SWITCH = "secondaryScreenLcdImagePenetrationSwitch";
    public static final String SECONDARY_SCREEN_LCD_LINE_SCREEN_SWITCH = "secondaryScreenLcdLineScreenSwitch";
    public static final String SECONDARY_SCREEN_LCD_LIQUID_LEAKAGE_SWITCH = "secondaryScreenLcdLiquidLeakageSwitch";
    public static final String SECONDARY_SCREEN_LCD_PRESSURE_DAMAGE_SWITCH = "secondaryScreenLcdPressureDamageSwitch";
    public static final String SECONDARY_SCREEN_REPAIR = "secondaryScreenRepair";
    public static final String SECONDARY_SCREEN_SCRATCH_SWITCH = "secondaryScreenScratchSwitch";
    /**
     * Second display success 254 and fail 255; second screen appearance normal 256 and abnormal
     * 257.
     */
    public static final int SECOND_DISPLAY_DETECT_MANUAL_ACTIVITY_FAIL_ID = 255;
    public static final int SECOND_DISPLAY_DETECT_MANUAL_ACTIVITY_SUCCESS_ID = 254;
    public static final int SECOND_SCREEN_APPEARANCE_MANUAL_ACTIVITY_ABNORMAL_ID = 257;
    public static final int SECOND_SCREEN_APPEARANCE_MANUAL_ACTIVITY_NORMAL_ID = 256;
    public static final int SENSOR_ACTIVITY_REQUEST = 120;
    /**
     * senSorResultEvent, with the same mixed case as SENSOR_EVENT.
     */
    public static final String SENSOR_DETECT_RESULT_EVENT = "senSorResultEvent";
    /**
     * Sensor manual receive 154 and result 155, next item 215.
     */
    public static final int SENSOR_MANUAL_ACTIVITY_RECEIVE_ID = 154;
    public static final int SENSOR_MANUAL_ACTIVITY_SUCCESS_OR_FAIL_ID = 155;
    public static final int SENSOR_NEXT_ITEM_RECEIVE_ID = 215;
    public static final String SERIALNUMBER_IMEI_SWITCH = "serialNumberImeiSwitch";
    public static final int SET_ACTIVITY_RECEIVE_ID = 201;
    /**
     * Shell appearance success and fail pairs: 273 and 274, 169 and 170, and manual 167 and 168.
     */
    public static final int SHELL_APPEARANCE_ACTIVITY_2_FAIL_ID = 274;
    public static final int SHELL_APPEARANCE_ACTIVITY_2_SUCCESS_ID = 273;
    public static final int SHELL_APPEARANCE_ACTIVITY_FAIL_ID = 170;
    public static final int SHELL_APPEARANCE_ACTIVITY_SUCCESS_ID = 169;
    public static final int SHELL_APPEARANCE_MANUAL_ACTIVITY_FAIL_ID = 168;
    public static final int SHELL_APPEARANCE_MANUAL_ACTIVITY_SUCCESS_ID = 167;
    public static final int SHOW_MICROPHONE_FORNT = 26;
    public static final int SHOW_MICROPHONE_FORNT_DELAY = 27;
    public static final int SIM_CARD_ID = 266;
    public static final String SPEAKER_DETECT_EVENT = "AppSpeakerDetectResultEvent";
    public static final String SPEAKER_DETECT_OPERATE_KEY = "speakerDetectResult";
    public static final int SPEAKER_DETECT_RESULT_RECEIVE_ID = 32;
    public static final int SPEAKER_NEXT_ITEM_RECEIVE_ID = 42;
    public static final int SPEAKER_PLAY_AUDIO_MANUAL_ACTIVITY_RECIVER = 237;
    public static final int SPEAKER_RECEIVE_ID = 41;
    /**
     * Four times DELAY: 2000 against 500.
     */
    public static final long SPLASH_ACTIVITY_DELAY = 2000L;
    public static final int SPLASH_ACTIVITY_RECEIVE_ID_2 = 224;
    public static final int START_APP_DETECT_FINISH_ID = 21;
    public static final String START_VIBRATION_ADVANCED_EVENT = "startVibrationAdvancedEvent";
    /**
     * Status strings are upper case, so equals needs the exact case.
     */
    public static final String STATUS_FAIL = "FAIL";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final int STOP_MICRO_RECORDER_DETECT_ID = 267;
    /**
     * System situation normal 260 and abnormal 261.
     */
    public static final int SYSTEM_SITUATIONACTIVITY_ABNORMAL_ID = 261;
    public static final int SYSTEM_SITUATIONACTIVITY_NORMAL_ID = 260;
    /**
     * Take photo ids 245 and 246.
     */
    public static final int TAKE_PHOTO_2_ID = 246;
    public static final int TAKE_PHOTO_ID = 245;
    public static final String TAKE_PHOTO_NAME = "photo.jpg";
    /**
     * Touch pairs: fail 226 with success 227, fail 228 with success 229, plus success 133 for the
     * second page.
     */
    public static final int TOUCH_DETECT_ACTIVITY_FAIL_ID_2 = 226;
    public static final int TOUCH_DETECT_ACTIVITY_FAIL_ID_3 = 228;
    public static final int TOUCH_DETECT_ACTIVITY_SUCCESS_2_ID = 133;
    public static final int TOUCH_DETECT_ACTIVITY_SUCCESS_ID_2 = 227;
    public static final int TOUCH_DETECT_ACTIVITY_SUCCESS_ID_3 = 229;
    /**
     * Url keys built from touchFunctionSwitch, touchFunctionHomeScreenSwitch and
     * touchFunctionSecondaryScreenSwitch with Url appended.
     */
    public static final String TOUCH_FUNCTION_HOME_SCREEN_SWITCH_URL = "touchFunctionHomeScreenSwitchUrl";
    public static final String TOUCH_FUNCTION_SECONDARY_SCREEN_SWITCH_URL = "touchFunctionSecondaryScreenSwitchUrl";
    public static final String TOUCH_FUNCTION_SWITCH_URL = "touchFunctionSwitchUrl";
    public static final String TOUCH_JUDGE_EVENT = "TouchJudgeEvent";
    public static final int TOUCH_JUDGE_RECEIVE_ID = 216;
    public static final String TOUCH_MANUAL_MAIN_DETECT_ID = "touchFunctionHomeScreenSwitch";
    public static final String TOUCH_MANUAL_SECOND_DETECT_ID = "touchFunctionSecondaryScreenSwitch";
    /**
     * 52, shared with JUMP_TO_YELLOW_SCREEN_RECEIVE_ID.
     */
    public static final int ULTRA_CAMERA_START_RECEIVE_ID = 52;
    public static final int UPDATE_UI_HINT_DIALOG3 = 222;
    /**
     * -200 is the negative of CODE_200.
     */
    public static final int UPLOAD_DATA_BACK_FAIL = -200;
    public static final int UPLOAD_LOG_RESULT_ID = 243;
    /**
     * Named integers 0, 1, 2 and -1.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_NEGATIVE_1 = -1;
    public static final int VIBERATION_SENSOR_START_RECEIVE_ID = 244;
    /**
     * Advanced vibration uses an event, result-event and switch triple;
     * START_VIBRATION_ADVANCED_EVENT is a separate start name.
     */
    public static final String VIBRATION_ADVANCED_EVENT = "vibrationAdvancedEvent";
    public static final String VIBRATION_ADVANCED_RESULT_EVENT = "vibrationAdvancedResultEvent";
    public static final String VIBRATION_ADVANCED_SWITCH = "vibrationAdvancedSwitch";
    /**
     * Vibration manual success 135 and fail 136.
     */
    public static final int VIBRATION_MANUAL_DETECT_ACTIVITY_FAIL_ID = 136;
    public static final int VIBRATION_MANUAL_DETECT_ACTIVITY_SUCCESS_ID = 135;
    public static final String VIVO_IQ00_Z6_5G = "VIVO iQOO Z6 5G";
    public static final String VIVO_Y76S_5G = "VIVO Y76s 5G";
    /**
     * volumeUpButtonSwitch and volumeDownButtonSwitch with Url appended.
     */
    public static final String VOLUME_DOWN_BUTTON_URL = "volumeDownButtonSwitchUrl";
    public static final String VOLUME_UP_BUTTON_URL = "volumeUpButtonSwitchUrl";
    /**
     * Each key's value is the constant's own name.
     */
    public static final String VOLUME_UP_DETECT_ACTIVITY_KEY = "VOLUME_UP_DETECT_ACTIVITY_KEY";
    public static final String VOLUME_UP_DETECT_ACTIVITY_KEY_2 = "VOLUME_UP_DETECT_ACTIVITY_KEY_2";
    /**
     * Request 100 and success 108; the manual ids put fail at 143 below success at 144, with
     * receive 153.
     */
    public static final int VOLUME_UP_DETECT_ACTIVITY_REQUEST = 100;
    public static final int VOLUME_UP_DETECT_ACTIVITY_RESULT_CODE_1 = 1;
    public static final int VOLUME_UP_DETECT_ACTIVITY_RESULT_CODE_2 = 2;
    public static final int VOLUME_UP_DETECT_ACTIVITY_SUCCESS_ID = 108;
    public static final int VOLUME_UP_MANUAL_DETECT_ACTIVITY_FAIL_ID = 143;
    public static final int VOLUME_UP_MANUAL_DETECT_ACTIVITY_RECEIVE_ID = 153;
    public static final int VOLUME_UP_MANUAL_DETECT_ACTIVITY_SUCCESS_ID = 144;
    /**
     * 9 also equals GYROSCOPE_DETECT_ACTIVITY_REQUEST, and 101 equals
     * MACHINE_DETECT_RECORD_NO_RECEIVE.
     */
    public static final int WHAT_1 = 9;
    public static final int WHAT_SKIP_WAITING_ACT = 101;
    /**
     * Wireless manual success 150 and fail 151.
     */
    public static final int WIRELESS_CHARGE_MANUAL_DETECT_ACTIVITY_FAIL_ID = 151;
    public static final int WIRELESS_CHARGE_MANUAL_DETECT_ACTIVITY_SUCCESS_ID = 150;
    public static final int WIRELESS_CHARGING_IDENTIFY_ID = 253;
    /**
     * wirelessChargingSwitch, the text of WIRELESS_CHARGE_DETECT_ID, with Url appended.
     */
    public static final String WIRELESS_CHARGING_SWITCH_URL = "wirelessChargingSwitchUrl";
    public static final String WIRELESS_IDENTIFY_EVENT = "wirelessIdentifyEvent";
    public static final String WIRELESS_IDENTIFY_FAIL_EVENT = "wirelessIdentifyFailEvent";
    public static final String WIRELESS_IDENTIFY_SUCCESS_EVENT = "wirelessIdentifySuccessEvent";
    /**
     * Initialized from PATH_SCREEN_CAP while that is still null, so before initStorageDir runs it
     * holds null followed by the file name; initStorageDir reassigns it.
     */
    public static String MULTI_TOUCH_SCREEN_CAP_FILE_PATH = PATH_SCREEN_CAP + "multiTouchSwitch_image.png";
    /**
     * Both counters start at 0, and no method in this class changes them.
     */
    public static int mNUm = 0;
    public static int sAbnormal = 0;
}
