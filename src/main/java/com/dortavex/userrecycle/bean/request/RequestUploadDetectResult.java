/*
 * Carries one device inspection result as a flat, serializable request object: identifiers for the
 * detection order and record, an upload mode, one field per hardware or appearance check, and the
 * addresses of videos recorded for selected checks. Callers fill it through the setters and read
 * it back through the getters. No method validates, converts or links one field to another, so
 * each value stays exactly as it was set. Unset reference fields stay null; the only exceptions
 * are uploadType, which starts at 0, and the primitive isRecheck, which starts at false. Every
 * field has a setter, but only part of them have getters, and toString prints a fixed subset.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the stream
 * version from the class structure. Adding, removing or retyping any field below changes that
 * derived value, and a stream written by one shape of the class is then rejected with
 * InvalidClassException when read into another. No field is transient, so default serialization
 * writes all of them, including those without getters. equals and hashCode are not overridden, so
 * two instances holding identical results are still unequal unless they are the same object.
 */
public class RequestUploadDetectResult implements Serializable {
    //上传方式：1->订单质检上传，0->机器自动检测保存
    private Integer uploadType = 0;
    /**
     * detectOrderId, detectRecordNo and manualDetectRecordNo are free-form strings with no format
     * or emptiness check. They are the first three values that toString prints, each wrapped in
     * single quotes, so an empty string shows as '' and a null shows as 'null'.
     */
    private String detectOrderId;//检测订单ID
    private String detectRecordNo;//检测单号
    private String manualDetectRecordNo;//人工检测质检单号
    /**
     * detectType has no initialiser, so it is null until setDetectType runs. This class gives its
     * numeric values no meaning and never compares it with uploadType or any other field.
     */
    private Integer detectType;//检测类型
    /**
     * The video-address fields run from here through wirelessChargingSwitchUrl and are plain
     * strings with no URL check. Each sits apart from the check-result field of the same name
     * further down. Setting one never sets or clears the other, so a result can exist without a
     * video and a video without a result. Only four of these addresses appear in toString: front
     * camera, rear camera, and the two other-camera videos.
     */
    private String fingerprintSwitchUrl;//指纹视频地址
    private String lightSensorSwitchUrl;//光线传感器视频地址
    private String touchFunctionSwitchUrl;//触屏功能视频地址
    private String multiTouchSwitchUrl;//多点触控视频地址
    /**
     * touchFunctionHomeScreenSwitchUrl and touchFunctionSecondaryScreenSwitchUrl have setters but
     * no getters. Code working through the accessors can write them but cannot read them back from
     * this class.
     */
    private String touchFunctionHomeScreenSwitchUrl;//内屏触摸视频地址
    private String touchFunctionSecondaryScreenSwitchUrl;//外屏触摸视频地址
    private String volumeDownButtonSwitchUrl;//降音量按键视频地址
    private String volumeUpButtonSwitchUrl;//升音量按键视频地址
    private String powerKeySwitchUrl;//电源按键视频地址
    private String frontCameraSwitchUrl;//前置摄像头视频地址
    private String frontElevatingCameraSwitchUrl;//前置升降摄像头视频地址,独有
    /**
     * The two red-board video addresses have a getter and a setter each, but toString leaves them
     * out. A logged instance therefore never shows them, even when they are set.
     */
    private String frontCameraRedBoardSwitchUrl;//前置红板视频地址
    private String rearCameraSwitchUrl;//后置摄像头视频地址
    private String rearCameraRedBoardSwitchUrl;//后置红板视频地址
    private String frontCameraOtherSwitchUrl;//前置摄像头其他类型视频地址
    private String rearCameraOtherSwitchUrl;//后置摄像头其他类型视频地址
    /**
     * wiredChargingUrl holds the video address, while wiredCharging further down holds the result
     * as a String. The two are independent fields, so keeping them consistent is up to the caller.
     */
    private String wiredChargingUrl;//充电视频地址
    private String microphoneBottomSwitchUrl;//底部麦克风视频地址
    private String wirelessChargingSwitchUrl;//无线充电视频地址
    /**
     * The check results start here and mix Integer and String types, even for closely related
     * checks. For example, touchFunctionSwitch and muteButtonSwitch are Integer, while
     * volumeDownButtonSwitch and powerKeySwitch are String. A caller must match each setter's
     * parameter type and cannot treat all results as one uniform kind of value.
     */
    private String dataConnectionFunctionality;//数据连接功能性
    private Integer basebandSwitch;//基带
    private String wiredCharging;//线充充电
    private Integer frontScreeningSwitch;//前屏筛选
    private Integer lcdReplacementSwitch;//LCD更换
    private String callFunctionSwitch;//通话功能
    /**
     * touchFunctionSwitch is an Integer result, while touchFunctionSwitchUrl above is a String
     * address. They are set by separate setters, and a value in one says nothing about the other.
     */
    private Integer touchFunctionSwitch;//触屏功能
    private Integer multiTouchSwitch;//多点触控
    private String volumeDownButtonSwitch;//降音量键功能
    private String volumeUpButtonSwitch;//升音量键功能
    private Integer muteButtonSwitch;//静音键功能
    /**
     * faceidInitialSwitch has a getter, a setter and a toString entry like the neighbouring
     * Integer checks. No method in this class reads it for any other purpose.
     */
    private Integer faceidInitialSwitch;//faceid初始化是否异常 保留
    private String powerKeySwitch;//电源按键功能性
    private Integer lightSensorSwitch;//光线传感器
    private Integer frontCameraOtherSwitch;//前置摄像头-其他
    private Integer rearCameraOtherSwitch;//后置摄像头-其他
    /**
     * frontCameraSwitch and frontElevatingCameraSwitch are Strings, while the front portrait and
     * wide-angle results just below are Integers. A caller filling the front-camera group uses
     * both kinds of setter.
     */
    private String frontCameraSwitch;//前置摄像头功能
    private String frontElevatingCameraSwitch;//前置升降摄像头功能
    private Integer frontCameraPortraitSwitch;//前置摄像头人像功能
    private Integer frontCameraWideAngleSwitch;//前置摄像头广角功能
    private String rearCameraSwitch;//后置摄像头功能
    /**
     * rearPrimaryCameraSwitch has a setter but no getter, and toString leaves it out. Once set,
     * the field can only be observed through the field itself, for example in default Java
     * serialization.
     */
    private String rearPrimaryCameraSwitch;//后置主摄像头
    private Integer rearCameraPortraitSwitch;//后置摄像头人像功能
    private Integer rearCameraWideAngleSwitch;//后置摄像头广角功能
    private Integer rearCameraLongFocusSwitch;//后置摄像头长焦
    private Integer flashSwitch;//闪光灯
    /**
     * imageBleedSwitch has a getter and a setter but is not included in toString, unlike the flash
     * and NFC results on either side of it.
     */
    private String imageBleedSwitch;//图像漏色
    private Integer nfcSensorSwitch;//NFC
    private Integer proximitySensorSwitch;//接近传感器
    private Integer earpieceSwitch;//听筒
    private Integer speakerSwitch;//扬声器
    private Integer microphoneFrontSwitch;//前侧麦克风
    private Integer microphoneBottomSwitch;//底部麦克风
    private Integer microphoneBackSwitch;//后侧麦克风
    /**
     * vibrationSensorSwitch is a String, while the sensor results around it are Integers.
     * Switching its type would change both the setter signature and the serialized class shape.
     */
    private String vibrationSensorSwitch;//震动传感器
    private Integer flashlightSwitch;//手电筒功能
    private Integer wirelessChargingSwitch;//无线充电
    private Integer backScreeningSwitch;//后屏筛选
    private Integer appearanceRecognitionSwitch;//外观识别
    /**
     * appearanceRecognitionSwitch is an Integer, while screenAppearanceSwitch and
     * liquidCrystalRecognitionSwitch are Strings. All three are printed by toString.
     */
    private String screenAppearanceSwitch;//屏幕外观
    private String liquidCrystalRecognitionSwitch;//液晶外观
    private Integer compassSensorSwitch;//指南针传感器
    private Integer gravitySensorSwitch;//重力传感器
    private Integer gyroscopeSensorSwitch;//陀螺仪
    private Integer accelerationSensorSwitch;//加速度传感器
    /**
     * Both SIM card results and cardHolderSwitch are Strings, while the radio checks (bluetooth,
     * wifi, gps, mobile network) are Integers. In toString the Strings print without quotes, just
     * like the Integers.
     */
    private String simCard1Switch;//SIM卡1功能
    private String simCard2Switch;//SIM卡2功能
    private Integer bluetoothSwitch;//蓝牙
    private Integer wifiSwitch;//wifi
    private Integer gpsSwitch;//gps
    private Integer mobileNetworkSwitch;//移动网络
    private String cardHolderSwitch;//卡槽
    private Integer headphoneJackSwitch;//插孔
    private Integer fingerprintSwitch;//指纹模块
    private Integer faceidSwitch;//面部识别模块
    /**
     * originalColorSwitch and maintenanceAppleSwitch are printed near the end of toString, just
     * before lightSensorAutoSwitch, which is the last value printed.
     */
    private Integer originalColorSwitch;//原装Apple
    private Integer maintenanceAppleSwitch;//已保修Apple
    /**
     * anotherDistanceSensorSwitch and manualProximitySensorSwitch have getters and setters but do
     * not appear in toString, although the neighbouring lightSensorAutoSwitch does.
     */
    private Integer anotherDistanceSensorSwitch;//距离传感器
    private Integer manualProximitySensorSwitch;//接近光传感器
    private Integer lightSensorAutoSwitch;//自动亮度传感
    /**
     * From screenShallowScratch through secondaryScreenRepair, every appearance and repair field
     * is a String with both a getter and a setter. None of them is printed by toString, so logging
     * an instance shows no screen, liquid-crystal, backboard, housing or repair details, even when
     * they are all filled.
     */
    private String screenShallowScratch;//屏幕浅划痕 是是否
    private String screenDeepScratches;//屏幕深划痕 是是否
    private String screenCrush;//屏幕粉碎
    private String screenPaintPeeling;//屏幕油漆脱落
    private String screenOther;//屏幕 其它
    private String liquidCrystalHighlights;//液晶  高光
    private String liquidCrystalPatch;//液晶  补点
    private String liquidCrystalBubble;//液晶  气泡
    private String liquidCrystalBrightSpot;//液晶  亮斑
    private String liquidCrystalDeadPixels;//液晶  坏点
    private String liquidCrystalLeakage;//液晶  漏液
    private String liquidCrystalAshFeed;//液晶  进灰
    private String liquidCrystalAgingMarks;//液晶  老化痕迹
    private String liquidCrystalOther;//液晶  其它
    private String backboardAudioGrille;//后板 听筒网 是是否
    private String backboardLettering;//后板 丝印 是是否
    private String backboardDegum;//后板 脱胶 是是否
    private String backboardCrush;//后板 粉碎 是是否
    private String cpuRepair;//CPU
    private String batteryRepair;//电池
    private String housingWear;//外壳 磨损
    private String housingJogging;//外壳 跑磕
    private String housingDeformation;//外壳 变形
    private String housingScratch;//外壳 划痕
    private String housingRepair;//外壳 维修
    private String housingOther;//外壳 其它
    private String motherboardRepair;//主板
    private String screenRepair;//屏幕
    /**
     * flashLamp is a String kept separately from the Integer flashSwitch and flashlightSwitch. The
     * three are never compared or derived from each other here. Likewise frontCamera and
     * rearCamera below are separate from frontCameraSwitch and rearCameraSwitch.
     */
    private String flashLamp;//闪光灯 独有
    private String cameraFunctionType;//摄像头功能  独有
    private String frontCamera;//前置摄像头
    private String rearCamera;//后置摄像头
    private String frontCameraRepair;//前置摄像头 独有
    private String rearCameraRepair;//后置摄像头 独有
    private String fingerprintRepair;//指纹模块 独有
    private String secondaryScreenRepair;//副屏修复 独有
    /**
     * fastChargingSwitch is an Integer with a getter and a setter, but it is left out of toString.
     */
    private Integer fastChargingSwitch;//快速充电测试  独有快速充电逻辑
    /**
     * From sparePartsSituation through secondaryScreenBracketSwitch, every field has a setter but
     * no getter and is absent from toString. Values written here cannot be read back through this
     * class's methods; only the fields themselves carry them, for example through default
     * serialization.
     */
    private String sparePartsSituation;//配件情况
    private String hingeSituationSwitch;//转轴情况是否
    private String secondaryScreenCrackSwitch;//副屏裂痕是否
    private String secondaryScreenScratchSwitch;//副屏划痕是否
    private String secondaryScreenInternalDisplayPeelingSwitch;//副屏内屏显示剥离是否
    private String secondaryScreenLcdImagePenetrationSwitch;//副屏液晶图像透漏是否
    private String secondaryScreenLcdColorDifferenceSwitch;//副屏液晶颜色色差是否
    private String secondaryScreenLcdLineScreenSwitch;//副屏液晶排线屏是否
    private String secondaryScreenLcdPressureDamageSwitch;//副屏液晶压力损坏是否
    private String secondaryScreenLcdHighlightSwitch;//副屏液晶高光是否
    private String secondaryScreenLcdDustEntrySwitch;//副屏液晶进灰处是否
    private String secondaryScreenLcdLiquidLeakageSwitch;//副屏液晶漏液是否
    private String secondaryScreenLcdBubbleSwitch;//副屏液晶气泡是否
    private String secondaryScreenLcdBadPointSwitch;//副屏液晶坏点是否
    private String secondaryScreenLcdDisplayAbnormalitySwitch;//副屏液晶显示异常是否
    private String secondaryScreenCreaseSwitch;// 副屏折痕
    private String secondaryScreenBracketSwitch;// 副屏支架
    /**
     * In this block, pressureDamageSwitch, scratchSwitch, displayAbnormalitySwitch,
     * colorDifferenceSwitch, lineScreenSwitch, repairCase and bracketSwitch have getters. The
     * others have setters only. No field from this block is printed by toString.
     */
    private String pressureDamageSwitch;//压力损坏
    private String waterInflowSwitch;//进水
    private String scratchSwitch;//划痕
    private String degummingSwitch;//脱胶
    private String oxidationPeelingSwitch;//氧化剥落
    private String missingCrackEngravingSwitch;//缺口/裂纹/刻字
    private String displayAbnormalitySwitch;//显示异常
    private String colorDifferenceSwitch;//颜色色差
    private String lineScreenSwitch;//排线屏
    private String bootStatusSwitch;//开机状态
    private String factoryResetSituationSwitch;//恢复出厂设置情况
    private String repairCase;//维修案例
    private String lockScreenPasswordSwitch;//锁屏密码
    private String serialNumberImeiSwitch;//序列号/IMEI
    private String bracketSwitch;//支架
    /**
     * touchFunctionHomeScreenSwitch and touchFunctionSecondaryScreenSwitch are Integers like
     * touchFunctionSwitch. However, they and the folding-screen and button-resilience Strings that
     * follow have setters only, with no getters and no toString entry.
     */
    private Integer touchFunctionHomeScreenSwitch;//内屏触摸
    private String foldingScreenProtectorSituationSwitch;//折叠屏保护膜
    private Integer touchFunctionSecondaryScreenSwitch;//外屏触摸
    private String volumeDownButtonResilienceSwitch;//降音量按键回弹
    private String volumeUpButtonResilienceSwitch;//升音量按键回弹
    private String powerKeyResilienceSwitch;//电源按键回弹
    /**
     * A primitive boolean, so it starts as false and cannot be left unset. Its accessors are
     * isRecheck() and setRecheck(boolean), so under the JavaBeans naming convention the property
     * is called recheck, not isRecheck. Anything that binds properties by name sees recheck.
     * toString does not print it.
     */
    private boolean isRecheck;//质检再次检测标识



    /**
     * Getters return the stored reference without copying or defaulting. An Integer getter can
     * therefore return null, and unboxing it fails. For example, int v =
     * getAccelerationSensorSwitch() throws NullPointerException on an object where
     * setAccelerationSensorSwitch was never called. Compare with null or use Integer before doing
     * arithmetic or switch statements.
     */
    public Integer getAccelerationSensorSwitch() {
        return accelerationSensorSwitch;
    }

    public Integer getAnotherDistanceSensorSwitch() {
        return anotherDistanceSensorSwitch;
    }

    public Integer getAppearanceRecognitionSwitch() {
        return appearanceRecognitionSwitch;
    }

    public Integer getBackScreeningSwitch() {
        return backScreeningSwitch;
    }

    public String getBackboardAudioGrille() {
        return backboardAudioGrille;
    }

    public String getBackboardCrush() {
        return backboardCrush;
    }

    public String getBackboardDegum() {
        return backboardDegum;
    }

    public String getBackboardLettering() {
        return backboardLettering;
    }

    public Integer getBasebandSwitch() {
        return basebandSwitch;
    }

    public String getBatteryRepair() {
        return batteryRepair;
    }

    public Integer getBluetoothSwitch() {
        return bluetoothSwitch;
    }

    public String getBracketSwitch() {
        return bracketSwitch;
    }

    public String getCallFunctionSwitch() {
        return callFunctionSwitch;
    }

    public String getCameraFunctionType() {
        return cameraFunctionType;
    }

    public String getCardHolderSwitch() {
        return cardHolderSwitch;
    }

    public String getColorDifferenceSwitch() {
        return colorDifferenceSwitch;
    }

    public Integer getCompassSensorSwitch() {
        return compassSensorSwitch;
    }

    public String getCpuRepair() {
        return cpuRepair;
    }

    public String getDataConnectionFunctionality() {
        return dataConnectionFunctionality;
    }

    /**
     * Returns whatever setDetectOrderId last stored, which may be null or empty. No getter here
     * falls back to detectRecordNo or manualDetectRecordNo.
     */
    public String getDetectOrderId() {
        return detectOrderId;
    }

    public String getDetectRecordNo() {
        return detectRecordNo;
    }

    public String getDisplayAbnormalitySwitch() {
        return displayAbnormalitySwitch;
    }

    public Integer getEarpieceSwitch() {
        return earpieceSwitch;
    }

    public Integer getFaceidInitialSwitch() {
        return faceidInitialSwitch;
    }

    public Integer getFaceidSwitch() {
        return faceidSwitch;
    }

    public Integer getFastChargingSwitch() {
        return fastChargingSwitch;
    }

    public String getFingerprintRepair() {
        return fingerprintRepair;
    }

    public Integer getFingerprintSwitch() {
        return fingerprintSwitch;
    }

    public String getFlashLamp() {
        return flashLamp;
    }

    public Integer getFlashSwitch() {
        return flashSwitch;
    }

    public Integer getFlashlightSwitch() {
        return flashlightSwitch;
    }

    public String getFrontCamera() {
        return frontCamera;
    }

    public Integer getFrontCameraOtherSwitch() {
        return frontCameraOtherSwitch;
    }

    public Integer getFrontCameraPortraitSwitch() {
        return frontCameraPortraitSwitch;
    }

    public String getFrontCameraRepair() {
        return frontCameraRepair;
    }

    public String getFrontCameraSwitch() {
        return frontCameraSwitch;
    }

    public Integer getFrontCameraWideAngleSwitch() {
        return frontCameraWideAngleSwitch;
    }

    public String getFrontElevatingCameraSwitch() {
        return frontElevatingCameraSwitch;
    }

    public Integer getFrontScreeningSwitch() {
        return frontScreeningSwitch;
    }

    public Integer getGpsSwitch() {
        return gpsSwitch;
    }

    public Integer getGravitySensorSwitch() {
        return gravitySensorSwitch;
    }

    public Integer getGyroscopeSensorSwitch() {
        return gyroscopeSensorSwitch;
    }

    public Integer getHeadphoneJackSwitch() {
        return headphoneJackSwitch;
    }

    public String getHousingDeformation() {
        return housingDeformation;
    }

    public String getHousingJogging() {
        return housingJogging;
    }

    public String getHousingOther() {
        return housingOther;
    }

    public String getHousingRepair() {
        return housingRepair;
    }

    public String getHousingScratch() {
        return housingScratch;
    }

    public String getHousingWear() {
        return housingWear;
    }

    public String getImageBleedSwitch() {
        return imageBleedSwitch;
    }

    public Integer getLcdReplacementSwitch() {
        return lcdReplacementSwitch;
    }

    public Integer getLightSensorAutoSwitch() {
        return lightSensorAutoSwitch;
    }

    public Integer getLightSensorSwitch() {
        return lightSensorSwitch;
    }

    public String getLineScreenSwitch() {
        return lineScreenSwitch;
    }

    public String getLiquidCrystalAgingMarks() {
        return liquidCrystalAgingMarks;
    }

    public String getLiquidCrystalAshFeed() {
        return liquidCrystalAshFeed;
    }

    public String getLiquidCrystalBrightSpot() {
        return liquidCrystalBrightSpot;
    }

    public String getLiquidCrystalBubble() {
        return liquidCrystalBubble;
    }

    public String getLiquidCrystalDeadPixels() {
        return liquidCrystalDeadPixels;
    }

    public String getLiquidCrystalHighlights() {
        return liquidCrystalHighlights;
    }

    public String getLiquidCrystalLeakage() {
        return liquidCrystalLeakage;
    }

    public String getLiquidCrystalOther() {
        return liquidCrystalOther;
    }

    public String getLiquidCrystalPatch() {
        return liquidCrystalPatch;
    }

    public String getLiquidCrystalRecognitionSwitch() {
        return liquidCrystalRecognitionSwitch;
    }

    public Integer getMaintenanceAppleSwitch() {
        return maintenanceAppleSwitch;
    }

    public String getManualDetectRecordNo() {
        return manualDetectRecordNo;
    }

    public Integer getManualProximitySensorSwitch() {
        return manualProximitySensorSwitch;
    }

    public Integer getMicrophoneBackSwitch() {
        return microphoneBackSwitch;
    }

    public Integer getMicrophoneBottomSwitch() {
        return microphoneBottomSwitch;
    }

    public Integer getMicrophoneFrontSwitch() {
        return microphoneFrontSwitch;
    }

    public Integer getMobileNetworkSwitch() {
        return mobileNetworkSwitch;
    }

    public String getMotherboardRepair() {
        return motherboardRepair;
    }

    public Integer getMultiTouchSwitch() {
        return multiTouchSwitch;
    }

    public Integer getMuteButtonSwitch() {
        return muteButtonSwitch;
    }

    public Integer getNfcSensorSwitch() {
        return nfcSensorSwitch;
    }

    public Integer getOriginalColorSwitch() {
        return originalColorSwitch;
    }

    public String getPowerKeySwitch() {
        return powerKeySwitch;
    }

    public String getPressureDamageSwitch() {
        return pressureDamageSwitch;
    }

    public Integer getProximitySensorSwitch() {
        return proximitySensorSwitch;
    }

    public String getRearCamera() {
        return rearCamera;
    }

    public Integer getRearCameraLongFocusSwitch() {
        return rearCameraLongFocusSwitch;
    }

    public Integer getRearCameraOtherSwitch() {
        return rearCameraOtherSwitch;
    }

    public Integer getRearCameraPortraitSwitch() {
        return rearCameraPortraitSwitch;
    }

    public String getRearCameraRepair() {
        return rearCameraRepair;
    }

    public String getRearCameraSwitch() {
        return rearCameraSwitch;
    }

    public Integer getRearCameraWideAngleSwitch() {
        return rearCameraWideAngleSwitch;
    }

    public String getRepairCase() {
        return repairCase;
    }

    public String getScratchSwitch() {
        return scratchSwitch;
    }

    public String getScreenAppearanceSwitch() {
        return screenAppearanceSwitch;
    }

    public String getScreenCrush() {
        return screenCrush;
    }

    public String getScreenDeepScratches() {
        return screenDeepScratches;
    }

    public String getScreenOther() {
        return screenOther;
    }

    public String getScreenPaintPeeling() {
        return screenPaintPeeling;
    }

    public String getScreenRepair() {
        return screenRepair;
    }

    public String getScreenShallowScratch() {
        return screenShallowScratch;
    }

    public String getSecondaryScreenRepair() {
        return secondaryScreenRepair;
    }

    public String getSimCard1Switch() {
        return simCard1Switch;
    }

    public String getSimCard2Switch() {
        return simCard2Switch;
    }

    public Integer getSpeakerSwitch() {
        return speakerSwitch;
    }

    public Integer getTouchFunctionSwitch() {
        return touchFunctionSwitch;
    }

    /**
     * Returns 0 on an untouched object because of the field initialiser. It returns null only
     * after setUploadType(null) has been called explicitly, so callers that unbox this value are
     * safe only while nobody stores null.
     */
    public Integer getUploadType() {
        return uploadType;
    }

    public String getVibrationSensorSwitch() {
        return vibrationSensorSwitch;
    }

    public Integer getWifiSwitch() {
        return wifiSwitch;
    }

    public String getWiredCharging() {
        return wiredCharging;
    }

    public Integer getWirelessChargingSwitch() {
        return wirelessChargingSwitch;
    }

    /**
     * The only video-address getter in this run of getters. The other addresses are read through
     * the getters added further down, next to their setters.
     */
    public String getWirelessChargingSwitchUrl() {
        return wirelessChargingSwitchUrl;
    }

    /**
     * Returns false until setRecheck(true) is called. Being primitive, it cannot tell "not a
     * recheck" from "never set".
     */
    public boolean isRecheck() {
        return isRecheck;
    }

    /**
     * Setters assign the argument directly, with no null, range or format check. Passing null
     * clears a previously stored result, and calling a setter twice keeps only the last value.
     */
    public void setAccelerationSensorSwitch(Integer accelerationSensorSwitch) {
        this.accelerationSensorSwitch = accelerationSensorSwitch;
    }

    public void setAnotherDistanceSensorSwitch(Integer anotherDistanceSensorSwitch) {
        this.anotherDistanceSensorSwitch = anotherDistanceSensorSwitch;
    }

    public void setAppearanceRecognitionSwitch(Integer appearanceRecognitionSwitch) {
        this.appearanceRecognitionSwitch = appearanceRecognitionSwitch;
    }

    public void setBackScreeningSwitch(Integer backScreeningSwitch) {
        this.backScreeningSwitch = backScreeningSwitch;
    }

    public void setBackboardAudioGrille(String backboardAudioGrille) {
        this.backboardAudioGrille = backboardAudioGrille;
    }

    public void setBackboardCrush(String backboardCrush) {
        this.backboardCrush = backboardCrush;
    }

    public void setBackboardDegum(String backboardDegum) {
        this.backboardDegum = backboardDegum;
    }

    public void setBackboardLettering(String backboardLettering) {
        this.backboardLettering = backboardLettering;
    }

    public void setBasebandSwitch(Integer basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    public void setBatteryRepair(String batteryRepair) {
        this.batteryRepair = batteryRepair;
    }

    public void setBluetoothSwitch(Integer bluetoothSwitch) {
        this.bluetoothSwitch = bluetoothSwitch;
    }

    public void setBracketSwitch(String bracketSwitch) {
        this.bracketSwitch = bracketSwitch;
    }

    public void setCallFunctionSwitch(String callFunctionSwitch) {
        this.callFunctionSwitch = callFunctionSwitch;
    }

    public void setCameraFunctionType(String cameraFunctionType) {
        this.cameraFunctionType = cameraFunctionType;
    }

    public void setCardHolderSwitch(String cardHolderSwitch) {
        this.cardHolderSwitch = cardHolderSwitch;
    }

    public void setColorDifferenceSwitch(String colorDifferenceSwitch) {
        this.colorDifferenceSwitch = colorDifferenceSwitch;
    }

    public void setCompassSensorSwitch(Integer compassSensorSwitch) {
        this.compassSensorSwitch = compassSensorSwitch;
    }

    public void setCpuRepair(String cpuRepair) {
        this.cpuRepair = cpuRepair;
    }

    public void setDataConnectionFunctionality(String dataConnectionFunctionality) {
        this.dataConnectionFunctionality = dataConnectionFunctionality;
    }

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setDetectRecordNo(String detectRecordNo) {
        this.detectRecordNo = detectRecordNo;
    }

    public void setDisplayAbnormalitySwitch(String displayAbnormalitySwitch) {
        this.displayAbnormalitySwitch = displayAbnormalitySwitch;
    }

    public void setEarpieceSwitch(Integer earpieceSwitch) {
        this.earpieceSwitch = earpieceSwitch;
    }

    public void setFaceidInitialSwitch(Integer faceidInitialSwitch) {
        this.faceidInitialSwitch = faceidInitialSwitch;
    }

    public void setFaceidSwitch(Integer faceidSwitch) {
        this.faceidSwitch = faceidSwitch;
    }

    public void setFastChargingSwitch(Integer fastChargingSwitch) {
        this.fastChargingSwitch = fastChargingSwitch;
    }

    public void setFingerprintRepair(String fingerprintRepair) {
        this.fingerprintRepair = fingerprintRepair;
    }

    public void setFingerprintSwitch(Integer fingerprintSwitch) {
        this.fingerprintSwitch = fingerprintSwitch;
    }

    public void setFlashLamp(String flashLamp) {
        this.flashLamp = flashLamp;
    }

    public void setFlashSwitch(Integer flashSwitch) {
        this.flashSwitch = flashSwitch;
    }

    public void setFlashlightSwitch(Integer flashlightSwitch) {
        this.flashlightSwitch = flashlightSwitch;
    }

    public void setFrontCamera(String frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setFrontCameraOtherSwitch(Integer frontCameraOtherSwitch) {
        this.frontCameraOtherSwitch = frontCameraOtherSwitch;
    }

    public void setFrontCameraPortraitSwitch(Integer frontCameraPortraitSwitch) {
        this.frontCameraPortraitSwitch = frontCameraPortraitSwitch;
    }

    public void setFrontCameraRepair(String frontCameraRepair) {
        this.frontCameraRepair = frontCameraRepair;
    }

    public void setFrontCameraSwitch(String frontCameraSwitch) {
        this.frontCameraSwitch = frontCameraSwitch;
    }

    public void setFrontCameraWideAngleSwitch(Integer frontCameraWideAngleSwitch) {
        this.frontCameraWideAngleSwitch = frontCameraWideAngleSwitch;
    }

    public void setFrontElevatingCameraSwitch(String frontElevatingCameraSwitch) {
        this.frontElevatingCameraSwitch = frontElevatingCameraSwitch;
    }

    public void setFrontScreeningSwitch(Integer frontScreeningSwitch) {
        this.frontScreeningSwitch = frontScreeningSwitch;
    }

    public void setGpsSwitch(Integer gpsSwitch) {
        this.gpsSwitch = gpsSwitch;
    }

    public void setGravitySensorSwitch(Integer gravitySensorSwitch) {
        this.gravitySensorSwitch = gravitySensorSwitch;
    }

    public void setGyroscopeSensorSwitch(Integer gyroscopeSensorSwitch) {
        this.gyroscopeSensorSwitch = gyroscopeSensorSwitch;
    }

    public void setHeadphoneJackSwitch(Integer headphoneJackSwitch) {
        this.headphoneJackSwitch = headphoneJackSwitch;
    }

    public void setHousingDeformation(String housingDeformation) {
        this.housingDeformation = housingDeformation;
    }

    public void setHousingJogging(String housingJogging) {
        this.housingJogging = housingJogging;
    }

    public void setHousingOther(String housingOther) {
        this.housingOther = housingOther;
    }

    public void setHousingRepair(String housingRepair) {
        this.housingRepair = housingRepair;
    }

    public void setHousingScratch(String housingScratch) {
        this.housingScratch = housingScratch;
    }

    public void setHousingWear(String housingWear) {
        this.housingWear = housingWear;
    }

    public void setImageBleedSwitch(String imageBleedSwitch) {
        this.imageBleedSwitch = imageBleedSwitch;
    }

    public void setLcdReplacementSwitch(Integer lcdReplacementSwitch) {
        this.lcdReplacementSwitch = lcdReplacementSwitch;
    }

    public void setLightSensorAutoSwitch(Integer lightSensorAutoSwitch) {
        this.lightSensorAutoSwitch = lightSensorAutoSwitch;
    }

    public void setLightSensorSwitch(Integer lightSensorSwitch) {
        this.lightSensorSwitch = lightSensorSwitch;
    }

    public void setLineScreenSwitch(String lineScreenSwitch) {
        this.lineScreenSwitch = lineScreenSwitch;
    }

    public void setLiquidCrystalAgingMarks(String liquidCrystalAgingMarks) {
        this.liquidCrystalAgingMarks = liquidCrystalAgingMarks;
    }

    public void setLiquidCrystalAshFeed(String liquidCrystalAshFeed) {
        this.liquidCrystalAshFeed = liquidCrystalAshFeed;
    }

    public void setLiquidCrystalBrightSpot(String liquidCrystalBrightSpot) {
        this.liquidCrystalBrightSpot = liquidCrystalBrightSpot;
    }

    public void setLiquidCrystalBubble(String liquidCrystalBubble) {
        this.liquidCrystalBubble = liquidCrystalBubble;
    }

    public void setLiquidCrystalDeadPixels(String liquidCrystalDeadPixels) {
        this.liquidCrystalDeadPixels = liquidCrystalDeadPixels;
    }

    public void setLiquidCrystalHighlights(String liquidCrystalHighlights) {
        this.liquidCrystalHighlights = liquidCrystalHighlights;
    }

    public void setLiquidCrystalLeakage(String liquidCrystalLeakage) {
        this.liquidCrystalLeakage = liquidCrystalLeakage;
    }

    public void setLiquidCrystalOther(String liquidCrystalOther) {
        this.liquidCrystalOther = liquidCrystalOther;
    }

    public void setLiquidCrystalPatch(String liquidCrystalPatch) {
        this.liquidCrystalPatch = liquidCrystalPatch;
    }

    public void setLiquidCrystalRecognitionSwitch(String liquidCrystalRecognitionSwitch) {
        this.liquidCrystalRecognitionSwitch = liquidCrystalRecognitionSwitch;
    }

    public void setMaintenanceAppleSwitch(Integer maintenanceAppleSwitch) {
        this.maintenanceAppleSwitch = maintenanceAppleSwitch;
    }

    public void setManualDetectRecordNo(String manualDetectRecordNo) {
        this.manualDetectRecordNo = manualDetectRecordNo;
    }

    public void setManualProximitySensorSwitch(Integer manualProximitySensorSwitch) {
        this.manualProximitySensorSwitch = manualProximitySensorSwitch;
    }

    public void setMicrophoneBackSwitch(Integer microphoneBackSwitch) {
        this.microphoneBackSwitch = microphoneBackSwitch;
    }

    public void setMicrophoneBottomSwitch(Integer microphoneBottomSwitch) {
        this.microphoneBottomSwitch = microphoneBottomSwitch;
    }

    public void setMicrophoneFrontSwitch(Integer microphoneFrontSwitch) {
        this.microphoneFrontSwitch = microphoneFrontSwitch;
    }

    public void setMobileNetworkSwitch(Integer mobileNetworkSwitch) {
        this.mobileNetworkSwitch = mobileNetworkSwitch;
    }

    public void setMotherboardRepair(String motherboardRepair) {
        this.motherboardRepair = motherboardRepair;
    }

    public void setMultiTouchSwitch(Integer multiTouchSwitch) {
        this.multiTouchSwitch = multiTouchSwitch;
    }

    public void setMuteButtonSwitch(Integer muteButtonSwitch) {
        this.muteButtonSwitch = muteButtonSwitch;
    }

    public void setNfcSensorSwitch(Integer nfcSensorSwitch) {
        this.nfcSensorSwitch = nfcSensorSwitch;
    }

    public void setOriginalColorSwitch(Integer originalColorSwitch) {
        this.originalColorSwitch = originalColorSwitch;
    }

    public void setPowerKeySwitch(String powerKeySwitch) {
        this.powerKeySwitch = powerKeySwitch;
    }

    public void setPressureDamageSwitch(String pressureDamageSwitch) {
        this.pressureDamageSwitch = pressureDamageSwitch;
    }

    public void setProximitySensorSwitch(Integer proximitySensorSwitch) {
        this.proximitySensorSwitch = proximitySensorSwitch;
    }

    public void setRearCamera(String rearCamera) {
        this.rearCamera = rearCamera;
    }

    public void setRearCameraLongFocusSwitch(Integer rearCameraLongFocusSwitch) {
        this.rearCameraLongFocusSwitch = rearCameraLongFocusSwitch;
    }

    public void setRearCameraOtherSwitch(Integer rearCameraOtherSwitch) {
        this.rearCameraOtherSwitch = rearCameraOtherSwitch;
    }

    public void setRearCameraPortraitSwitch(Integer rearCameraPortraitSwitch) {
        this.rearCameraPortraitSwitch = rearCameraPortraitSwitch;
    }

    public void setRearCameraRepair(String rearCameraRepair) {
        this.rearCameraRepair = rearCameraRepair;
    }

    public void setRearCameraSwitch(String rearCameraSwitch) {
        this.rearCameraSwitch = rearCameraSwitch;
    }

    /**
     * This setter is the only way to write rearPrimaryCameraSwitch, since the field has no getter
     * and no constructor takes it.
     */
    public void setRearPrimaryCameraSwitch(String rearPrimaryCameraSwitch) {
        this.rearPrimaryCameraSwitch = rearPrimaryCameraSwitch;
    }

    public void setRearCameraWideAngleSwitch(Integer rearCameraWideAngleSwitch) {
        this.rearCameraWideAngleSwitch = rearCameraWideAngleSwitch;
    }

    /**
     * The assignment works without this. because the parameter is named recheck and so does not
     * shadow the field isRecheck. If the parameter were renamed isRecheck, this line would assign
     * the parameter to itself and leave the field false.
     */
    public void setRecheck(boolean recheck) {
        isRecheck = recheck;
    }

    public void setRepairCase(String repairCase) {
        this.repairCase = repairCase;
    }

    public void setScratchSwitch(String scratchSwitch) {
        this.scratchSwitch = scratchSwitch;
    }

    public void setScreenAppearanceSwitch(String screenAppearanceSwitch) {
        this.screenAppearanceSwitch = screenAppearanceSwitch;
    }

    public void setScreenCrush(String screenCrush) {
        this.screenCrush = screenCrush;
    }

    public void setScreenDeepScratches(String screenDeepScratches) {
        this.screenDeepScratches = screenDeepScratches;
    }

    public void setScreenOther(String screenOther) {
        this.screenOther = screenOther;
    }

    public void setScreenPaintPeeling(String screenPaintPeeling) {
        this.screenPaintPeeling = screenPaintPeeling;
    }

    public void setScreenRepair(String screenRepair) {
        this.screenRepair = screenRepair;
    }

    public void setScreenShallowScratch(String screenShallowScratch) {
        this.screenShallowScratch = screenShallowScratch;
    }

    public void setSecondaryScreenRepair(String secondaryScreenRepair) {
        this.secondaryScreenRepair = secondaryScreenRepair;
    }

    public void setSimCard1Switch(String simCard1Switch) {
        this.simCard1Switch = simCard1Switch;
    }

    public void setSimCard2Switch(String simCard2Switch) {
        this.simCard2Switch = simCard2Switch;
    }

    public void setSpeakerSwitch(Integer speakerSwitch) {
        this.speakerSwitch = speakerSwitch;
    }

    public void setTouchFunctionSwitch(Integer touchFunctionSwitch) {
        this.touchFunctionSwitch = touchFunctionSwitch;
    }

    /**
     * Replaces the initial 0 with any Integer, including null. After setUploadType(null),
     * getUploadType returns null and the default from the field initialiser is gone for this
     * object.
     */
    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public void setVibrationSensorSwitch(String vibrationSensorSwitch) {
        this.vibrationSensorSwitch = vibrationSensorSwitch;
    }

    public void setWifiSwitch(Integer wifiSwitch) {
        this.wifiSwitch = wifiSwitch;
    }

    public void setWiredCharging(String wiredCharging) {
        this.wiredCharging = wiredCharging;
    }

    public void setWirelessChargingSwitch(Integer wirelessChargingSwitch) {
        this.wirelessChargingSwitch = wirelessChargingSwitch;
    }

    public void setWirelessChargingSwitchUrl(String wirelessChargingSwitchUrl) {
        this.wirelessChargingSwitchUrl = wirelessChargingSwitchUrl;
    }

    /**
     * From here on, getters and setters are added side by side for the video addresses and a few
     * results. Their order in the source has no effect on behaviour.
     */
    public String getFrontCameraOtherSwitchUrl() {
        return frontCameraOtherSwitchUrl;
    }

    public String getRearCameraOtherSwitchUrl() {
        return rearCameraOtherSwitchUrl;
    }

    public void setFrontCameraOtherSwitchUrl(String frontCameraOtherSwitchUrl) {
        this.frontCameraOtherSwitchUrl = frontCameraOtherSwitchUrl;
    }

    public void setRearCameraOtherSwitchUrl(String rearCameraOtherSwitchUrl) {
        this.rearCameraOtherSwitchUrl = rearCameraOtherSwitchUrl;
    }

    /**
     * Returns null unless setDetectType was called, since detectType has no initialiser, unlike
     * uploadType.
     */
    public Integer getDetectType() {
        return detectType;
    }

    public void setDetectType(Integer detectType) {
        this.detectType = detectType;
    }

    public String getRearCameraSwitchUrl() {
        return rearCameraSwitchUrl;
    }

    public void setRearCameraSwitchUrl(String rearCameraSwitchUrl) {
        this.rearCameraSwitchUrl = rearCameraSwitchUrl;
    }

    public String getFrontCameraSwitchUrl() {
        return frontCameraSwitchUrl;
    }

    public void setFrontCameraSwitchUrl(String frontCameraSwitchUrl) {
        this.frontCameraSwitchUrl = frontCameraSwitchUrl;
    }

    public String getFrontCameraRedBoardSwitchUrl() {
        return frontCameraRedBoardSwitchUrl;
    }

    public void setFrontCameraRedBoardSwitchUrl(String frontCameraRedBoardSwitchUrl) {
        this.frontCameraRedBoardSwitchUrl = frontCameraRedBoardSwitchUrl;
    }

    public String getRearCameraRedBoardSwitchUrl() {
        return rearCameraRedBoardSwitchUrl;
    }

    public void setRearCameraRedBoardSwitchUrl(String rearCameraRedBoardSwitchUrl) {
        this.rearCameraRedBoardSwitchUrl = rearCameraRedBoardSwitchUrl;
    }

    /**
     * Returns only the video address. The wired charging result itself comes from
     * getWiredCharging, which reads a different field.
     */
    public String getWiredChargingUrl() {
        return wiredChargingUrl;
    }

    public void setWiredChargingUrl(String wiredChargingUrl) {
        this.wiredChargingUrl = wiredChargingUrl;
    }

    public String getTouchFunctionSwitchUrl() {
        return touchFunctionSwitchUrl;
    }

    public void setTouchFunctionSwitchUrl(String touchFunctionSwitchUrl) {
        this.touchFunctionSwitchUrl = touchFunctionSwitchUrl;
    }

    public String getMultiTouchSwitchUrl() {
        return multiTouchSwitchUrl;
    }

    public void setMultiTouchSwitchUrl(String multiTouchSwitchUrl) {
        this.multiTouchSwitchUrl = multiTouchSwitchUrl;
    }

    public String getVolumeDownButtonSwitchUrl() {
        return volumeDownButtonSwitchUrl;
    }

    public void setVolumeDownButtonSwitchUrl(String volumeDownButtonSwitchUrl) {
        this.volumeDownButtonSwitchUrl = volumeDownButtonSwitchUrl;
    }

    public String getVolumeUpButtonSwitchUrl() {
        return volumeUpButtonSwitchUrl;
    }

    public void setVolumeUpButtonSwitchUrl(String volumeUpButtonSwitchUrl) {
        this.volumeUpButtonSwitchUrl = volumeUpButtonSwitchUrl;
    }

    public String getPowerKeySwitchUrl() {
        return powerKeySwitchUrl;
    }

    public void setPowerKeySwitchUrl(String powerKeySwitchUrl) {
        this.powerKeySwitchUrl = powerKeySwitchUrl;
    }

    /**
     * This setter appears before its getter, which is harmless; accessor order in the class has no
     * effect on how they are found or called.
     */
    public void setFingerprintSwitchUrl(String fingerprintSwitchUrl) {
        this.fingerprintSwitchUrl = fingerprintSwitchUrl;
    }

    public String getFingerprintSwitchUrl() {
        return fingerprintSwitchUrl;
    }

    public void setLightSensorSwitchUrl(String lightSensorSwitchUrl) {
        this.lightSensorSwitchUrl = lightSensorSwitchUrl;
    }

    public String getLightSensorSwitchUrl() {
        return lightSensorSwitchUrl;
    }

    public String getFrontElevatingCameraSwitchUrl() {
        return frontElevatingCameraSwitchUrl;
    }

    public void setFrontElevatingCameraSwitchUrl(String frontElevatingCameraSwitchUrl) {
        this.frontElevatingCameraSwitchUrl = frontElevatingCameraSwitchUrl;
    }

    public String getMicrophoneBottomSwitchUrl() {
        return microphoneBottomSwitchUrl;
    }

    public void setMicrophoneBottomSwitchUrl(String microphoneBottomSwitchUrl) {
        this.microphoneBottomSwitchUrl = microphoneBottomSwitchUrl;
    }

    /**
     * Every setter from here through setSerialNumberImeiSwitch writes a field that has no getter
     * in this class. A value stored through them can be overwritten but not read back by any
     * method shown here.
     */
    public void setSparePartsSituation(String sparePartsSituation) {
        this.sparePartsSituation = sparePartsSituation;
    }

    public void setSecondaryScreenCrackSwitch(String secondaryScreenCrackSwitch) {
        this.secondaryScreenCrackSwitch = secondaryScreenCrackSwitch;
    }

    public void setSecondaryScreenScratchSwitch(String secondaryScreenScratchSwitch) {
        this.secondaryScreenScratchSwitch = secondaryScreenScratchSwitch;
    }

    public void setSecondaryScreenInternalDisplayPeelingSwitch(String secondaryScreenInternalDisplayPeelingSwitch) {
        this.secondaryScreenInternalDisplayPeelingSwitch = secondaryScreenInternalDisplayPeelingSwitch;
    }

    public void setSecondaryScreenLcdImagePenetrationSwitch(String secondaryScreenLcdImagePenetrationSwitch) {
        this.secondaryScreenLcdImagePenetrationSwitch = secondaryScreenLcdImagePenetrationSwitch;
    }

    public void setSecondaryScreenLcdColorDifferenceSwitch(String secondaryScreenLcdColorDifferenceSwitch) {
        this.secondaryScreenLcdColorDifferenceSwitch = secondaryScreenLcdColorDifferenceSwitch;
    }

    public void setSecondaryScreenLcdLineScreenSwitch(String secondaryScreenLcdLineScreenSwitch) {
        this.secondaryScreenLcdLineScreenSwitch = secondaryScreenLcdLineScreenSwitch;
    }

    public void setSecondaryScreenLcdPressureDamageSwitch(String secondaryScreenLcdPressureDamageSwitch) {
        this.secondaryScreenLcdPressureDamageSwitch = secondaryScreenLcdPressureDamageSwitch;
    }

    public void setSecondaryScreenLcdHighlightSwitch(String secondaryScreenLcdHighlightSwitch) {
        this.secondaryScreenLcdHighlightSwitch = secondaryScreenLcdHighlightSwitch;
    }

    public void setSecondaryScreenLcdDustEntrySwitch(String secondaryScreenLcdDustEntrySwitch) {
        this.secondaryScreenLcdDustEntrySwitch = secondaryScreenLcdDustEntrySwitch;
    }

    public void setSecondaryScreenLcdLiquidLeakageSwitch(String secondaryScreenLcdLiquidLeakageSwitch) {
        this.secondaryScreenLcdLiquidLeakageSwitch = secondaryScreenLcdLiquidLeakageSwitch;
    }

    public void setSecondaryScreenLcdBubbleSwitch(String secondaryScreenLcdBubbleSwitch) {
        this.secondaryScreenLcdBubbleSwitch = secondaryScreenLcdBubbleSwitch;
    }

    public void setSecondaryScreenLcdBadPointSwitch(String secondaryScreenLcdBadPointSwitch) {
        this.secondaryScreenLcdBadPointSwitch = secondaryScreenLcdBadPointSwitch;
    }

    public void setSecondaryScreenLcdDisplayAbnormalitySwitch(String secondaryScreenLcdDisplayAbnormalitySwitch) {
        this.secondaryScreenLcdDisplayAbnormalitySwitch = secondaryScreenLcdDisplayAbnormalitySwitch;
    }

    public void setHingeSituationSwitch(String hingeSituationSwitch) {
        this.hingeSituationSwitch = hingeSituationSwitch;
    }

    public void setSecondaryScreenBracketSwitch(String secondaryScreenBracketSwitch) {
        this.secondaryScreenBracketSwitch = secondaryScreenBracketSwitch;
    }

    public void setSecondaryScreenCreaseSwitch(String secondaryScreenCreaseSwitch) {
        this.secondaryScreenCreaseSwitch = secondaryScreenCreaseSwitch;
    }

    public void setWaterInflowSwitch(String waterInflowSwitch) {
        this.waterInflowSwitch = waterInflowSwitch;
    }

    public void setDegummingSwitch(String degummingSwitch) {
        this.degummingSwitch = degummingSwitch;
    }

    public void setOxidationPeelingSwitch(String oxidationPeelingSwitch) {
        this.oxidationPeelingSwitch = oxidationPeelingSwitch;
    }

    public void setMissingCrackEngravingSwitch(String missingCrackEngravingSwitch) {
        this.missingCrackEngravingSwitch = missingCrackEngravingSwitch;
    }

    public void setBootStatusSwitch(String bootStatusSwitch) {
        this.bootStatusSwitch = bootStatusSwitch;
    }

    public void setFactoryResetSituationSwitch(String factoryResetSituationSwitch) {
        this.factoryResetSituationSwitch = factoryResetSituationSwitch;
    }

    public void setLockScreenPasswordSwitch(String lockScreenPasswordSwitch) {
        this.lockScreenPasswordSwitch = lockScreenPasswordSwitch;
    }

    public void setSerialNumberImeiSwitch(String serialNumberImeiSwitch) {
        this.serialNumberImeiSwitch = serialNumberImeiSwitch;
    }

    /**
     * volumeDownButtonSwitch and volumeUpButtonSwitch are Strings with getter and setter pairs.
     * Their resilience counterparts further down have setters only.
     */
    public String getVolumeDownButtonSwitch() {
        return volumeDownButtonSwitch;
    }

    public void setVolumeDownButtonSwitch(String volumeDownButtonSwitch) {
        this.volumeDownButtonSwitch = volumeDownButtonSwitch;
    }

    public String getVolumeUpButtonSwitch() {
        return volumeUpButtonSwitch;
    }

    public void setVolumeUpButtonSwitch(String volumeUpButtonSwitch) {
        this.volumeUpButtonSwitch = volumeUpButtonSwitch;
    }

    /**
     * This setter and the others through setPowerKeyResilienceSwitch write setter-only fields. The
     * home-screen and secondary-screen touch results take Integer, and the remaining ones take
     * String.
     */
    public void setTouchFunctionHomeScreenSwitch(Integer touchFunctionHomeScreenSwitch) {
        this.touchFunctionHomeScreenSwitch = touchFunctionHomeScreenSwitch;
    }

    public void setTouchFunctionHomeScreenSwitchUrl(String touchFunctionHomeScreenSwitchUrl) {
        this.touchFunctionHomeScreenSwitchUrl = touchFunctionHomeScreenSwitchUrl;
    }

    public void setFoldingScreenProtectorSituationSwitch(String foldingScreenProtectorSituationSwitch) {
        this.foldingScreenProtectorSituationSwitch = foldingScreenProtectorSituationSwitch;
    }

    public void setTouchFunctionSecondaryScreenSwitch(Integer touchFunctionSecondaryScreenSwitch) {
        this.touchFunctionSecondaryScreenSwitch = touchFunctionSecondaryScreenSwitch;
    }

    public void setTouchFunctionSecondaryScreenSwitchUrl(String touchFunctionSecondaryScreenSwitchUrl) {
        this.touchFunctionSecondaryScreenSwitchUrl = touchFunctionSecondaryScreenSwitchUrl;
    }

    public void setVolumeDownButtonResilienceSwitch(String volumeDownButtonResilienceSwitch) {
        this.volumeDownButtonResilienceSwitch = volumeDownButtonResilienceSwitch;
    }

    public void setVolumeUpButtonResilienceSwitch(String volumeUpButtonResilienceSwitch) {
        this.volumeUpButtonResilienceSwitch = volumeUpButtonResilienceSwitch;
    }

    public void setPowerKeyResilienceSwitch(String powerKeyResilienceSwitch) {
        this.powerKeyResilienceSwitch = powerKeyResilienceSwitch;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null instead of
     * throwing. uploadType and isRecheck are not printed, along with many other fields. For
     * example, two objects that differ only in uploadType, 0 versus 1, produce identical text.
     */
    @Override
    public String toString() {
        // Labels are literal text, so renaming a field does not rename its label here. Only the
        // identifier strings and the four camera video addresses are wrapped in single quotes. For
        // later String fields such as wiredCharging or callFunctionSwitch, a null and the stored
        // text null print the same way.
        return "RequestUploadDetectResult{" +
                "detectOrderId='" + detectOrderId + '\'' +
                ", detectRecordNo='" + detectRecordNo + '\'' +
                ", manualDetectRecordNo='" + manualDetectRecordNo + '\'' +
                ", detectType=" + detectType +
                ", frontCameraSwitchUrl='" + frontCameraSwitchUrl + '\'' +
                ", rearCameraSwitchUrl='" + rearCameraSwitchUrl + '\'' +
                ", frontCameraOtherSwitchUrl='" + frontCameraOtherSwitchUrl + '\'' +
                ", rearCameraOtherSwitchUrl='" + rearCameraOtherSwitchUrl + '\'' +
                ", dataConnectionFunctionality=" + dataConnectionFunctionality +
                ", basebandSwitch=" + basebandSwitch +
                ", wiredCharging=" + wiredCharging +
                ", frontScreeningSwitch=" + frontScreeningSwitch +
                ", lcdReplacementSwitch=" + lcdReplacementSwitch +
                ", callFunctionSwitch=" + callFunctionSwitch +
                ", touchFunctionSwitch=" + touchFunctionSwitch +
                ", multiTouchSwitch=" + multiTouchSwitch +
                ", volumeDownButtonSwitch=" + volumeDownButtonSwitch +
                ", volumeUpButtonSwitch=" + volumeUpButtonSwitch +
                ", muteButtonSwitch=" + muteButtonSwitch +
                ", faceidInitialSwitch=" + faceidInitialSwitch +
                ", powerKeySwitch=" + powerKeySwitch +
                ", lightSensorSwitch=" + lightSensorSwitch +
                ", frontCameraOtherSwitch=" + frontCameraOtherSwitch +
                ", rearCameraOtherSwitch=" + rearCameraOtherSwitch +
                ", frontCameraSwitch=" + frontCameraSwitch +
                ", frontCameraPortraitSwitch=" + frontCameraPortraitSwitch +
                ", frontCameraWideAngleSwitch=" + frontCameraWideAngleSwitch +
                ", rearCameraSwitch=" + rearCameraSwitch +
                ", rearCameraPortraitSwitch=" + rearCameraPortraitSwitch +
                ", rearCameraWideAngleSwitch=" + rearCameraWideAngleSwitch +
                ", rearCameraLongFocusSwitch=" + rearCameraLongFocusSwitch +
                ", flashSwitch=" + flashSwitch +
                ", nfcSensorSwitch=" + nfcSensorSwitch +
                ", proximitySensorSwitch=" + proximitySensorSwitch +
                ", earpieceSwitch=" + earpieceSwitch +
                ", speakerSwitch=" + speakerSwitch +
                ", microphoneFrontSwitch=" + microphoneFrontSwitch +
                ", microphoneBottomSwitch=" + microphoneBottomSwitch +
                ", microphoneBackSwitch=" + microphoneBackSwitch +
                ", vibrationSensorSwitch=" + vibrationSensorSwitch +
                ", flashlightSwitch=" + flashlightSwitch +
                ", wirelessChargingSwitch=" + wirelessChargingSwitch +
                ", backScreeningSwitch=" + backScreeningSwitch +
                ", appearanceRecognitionSwitch=" + appearanceRecognitionSwitch +
                ", screenAppearanceSwitch=" + screenAppearanceSwitch +
                ", liquidCrystalRecognitionSwitch=" + liquidCrystalRecognitionSwitch +
                ", compassSensorSwitch=" + compassSensorSwitch +
                ", gravitySensorSwitch=" + gravitySensorSwitch +
                ", gyroscopeSensorSwitch=" + gyroscopeSensorSwitch +
                ", accelerationSensorSwitch=" + accelerationSensorSwitch +
                ", simCard1Switch=" + simCard1Switch +
                ", simCard2Switch=" + simCard2Switch +
                ", bluetoothSwitch=" + bluetoothSwitch +
                ", wifiSwitch=" + wifiSwitch +
                ", gpsSwitch=" + gpsSwitch +
                ", mobileNetworkSwitch=" + mobileNetworkSwitch +
                ", cardHolderSwitch=" + cardHolderSwitch +
                ", headphoneJackSwitch=" + headphoneJackSwitch +
                ", fingerprintSwitch=" + fingerprintSwitch +
                ", faceidSwitch=" + faceidSwitch +
                ", originalColorSwitch=" + originalColorSwitch +
                ", maintenanceAppleSwitch=" + maintenanceAppleSwitch +
                ", lightSensorAutoSwitch=" + lightSensorAutoSwitch +
                '}';
    }

}
