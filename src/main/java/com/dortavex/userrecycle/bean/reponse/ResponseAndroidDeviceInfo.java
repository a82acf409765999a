/*
 * Carries per-order settings: order and model identity, brand names, detection switches and
 * timing, camera adaptation text, source fields, touch type, IMEI, a city-centre flag and a
 * battery-check boolean. Every field is private and exposed through accessor pairs with no
 * validation, so values are stored and returned unchanged. When a field is never set, numbers read
 * 0, strings null and the battery flag false. One setter, for the photo-box switch, also returns
 * the value it stored.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ResponseAndroidDeviceInfo implements Serializable {

    /**
     * Order id is text while model and brand ids are ints, so an unset model or brand id reads 0
     * rather than null.
     */
    private String orderId;
    private int modelId;
    private String modelName;
    private String brandName;
    private int brandId;
    private String brandChineseName;
    /**
     * Detection switches here are plain ints, and this class enforces no allowed set of values.
     */
    private int functionDetectionSwitch;//功能检测开关
    private int machineDetectionSwitch;//机测检测开关
    /**
     * Plain int with no unit fixed by this class; an unset value reads 0.
     */
    private int detectAppStandbyTime;//检测应用待机时间
    private String adaptedCameraParam; //特殊适配相机参数
    private int photoBoxDetectionSwitch; //拍摄外框检测开关
    private int preManualMachineDetection; //提前人工机测
    private String sourceType;
    private String sourceChannel;
    private int touchFunctionType; // 触摸屏类型
    /**
     * Stored and returned as given, with no format or length check.
     */
    private String imei;//imei号

    private int isCityCenter; //是否为城市中心订单
    /**
     * A primitive boolean, so an absent value reads false. The getter uses the is prefix as a
     * result.
     */
    private boolean mandatoryCheckBatteryPower; // 是否强制检测电池充放电能力
    public boolean isMandatoryCheckBatteryPower() {
        return mandatoryCheckBatteryPower;
    }

    public void setMandatoryCheckBatteryPower(boolean mandatoryCheckBatteryPower) {
        this.mandatoryCheckBatteryPower = mandatoryCheckBatteryPower;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public int getIsCityCenter() {
        return isCityCenter;
    }

    public void setIsCityCenter(int isCityCenter) {
        this.isCityCenter = isCityCenter;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    // 返回刚设置的值
    public int setPhotoBoxDetectionSwitch(int photoBoxDetectionSwitch) {
        this.photoBoxDetectionSwitch = photoBoxDetectionSwitch;
        // Returns the parameter rather than re-reading the field; the two are equal right after
        // the assignment. Callers can therefore set and test in one expression, such as if
        // (info.setPhotoBoxDetectionSwitch(1) == 1).
        return photoBoxDetectionSwitch;
    }

    public int getPhotoBoxDetectionSwitch() {
        return photoBoxDetectionSwitch;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandChineseName() {
        return brandChineseName;
    }

    public void setBrandChineseName(String brandChineseName) {
        this.brandChineseName = brandChineseName;
    }

    public int getFunctionDetectionSwitch() {
        return functionDetectionSwitch;
    }

    public void setFunctionDetectionSwitch(int functionDetectionSwitch) {
        this.functionDetectionSwitch = functionDetectionSwitch;
    }

    public int getMachineDetectionSwitch() {
        return machineDetectionSwitch;
    }

    public void setMachineDetectionSwitch(int machineDetectionSwitch) {
        this.machineDetectionSwitch = machineDetectionSwitch;
    }

    public int getDetectAppStandbyTime() {
        return detectAppStandbyTime;
    }

    public void setDetectAppStandbyTime(int detectAppStandbyTime) {
        this.detectAppStandbyTime = detectAppStandbyTime;
    }

    public String getAdaptedCameraParam() {
        return adaptedCameraParam;
    }

    public void setAdaptedCameraParam(String adaptedCameraParam) {
        this.adaptedCameraParam = adaptedCameraParam;
    }


    public int getPreManualMachineDetection() {
        return preManualMachineDetection;
    }

    public void setPreManualMachineDetection(int preManualMachineDetection) {
        this.preManualMachineDetection = preManualMachineDetection;
    }

    public int getTouchFunctionType() {
        return touchFunctionType;
    }

    public void setTouchFunctionType(int touchFunctionType) {
        this.touchFunctionType = touchFunctionType;
    }

    @Override
    public String toString() {
        // Prints orderId through adaptedCameraParam in declaration order. Fields declared after
        // adaptedCameraParam, such as imei, sourceType and touchFunctionType, do not appear in
        // this string.
        return "ResponseAndroidDeviceInfo{" +
                "orderId='" + orderId + '\'' +
                ", modelId=" + modelId +
                ", modelName='" + modelName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", brandId=" + brandId +
                ", brandChineseName='" + brandChineseName + '\'' +
                ", functionDetectionSwitch=" + functionDetectionSwitch +
                ", machineDetectionSwitch=" + machineDetectionSwitch +
                ", detectAppStandbyTime=" + detectAppStandbyTime +
                ", adaptedCameraParam='" + adaptedCameraParam + '\'' +
                '}';
    }
}
