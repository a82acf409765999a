/*
 * Carries one device's hardware specification as a serializable value object. It holds int switch
 * flags for charging, sensors, biometrics and NFC, alongside text fields for power, release time,
 * screen and camera details. Outside the class, each field is reached only through its own getter
 * and setter pair, with no validation or derived state, so whatever a caller or deserializer
 * stores comes back unchanged. When a field is never set, an int flag reads 0 and a String reads
 * null, and a reader cannot tell either apart from an explicit value. toString builds a readable
 * dump for logging.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so every field below takes part in default Java
 * serialization, both the int flags and the Strings. A new field of a non-serializable type would
 * make writing an instance fail once that field holds a value.
 */
public class ReponseDeviceInfoMVBean implements Serializable {
    /**
     * Declared as int rather than boolean, so the switch can carry any integer code. The class
     * attaches no meaning to 0, 1 or other values and never restricts them.
     */
    private int fastChargingSwitch;
    /**
     * Held as text, not a number, so any units or formatting in the value pass through as given.
     * Arithmetic on it needs the caller to parse it first.
     */
    private String maximumPower;
    private String publishTime;
    private String screenTypeName;
    private String resolutionRatio;
    private String screenSize;
    private String mainScreenMaterialName;
    private String screenRefreshRate;
    /**
     * Camera fields, including the total count, are Strings, so a count such as three cameras
     * arrives as text and must be parsed before it is compared numerically.
     */
    private String rearMainCamera;
    private String frontMainCamera;
    private String camerasTotal;
    /**
     * The sensor, biometric and NFC switches from here to the end of the list follow the same int
     * convention as fastChargingSwitch, reading 0 when unset.
     */
    private int temperatureSensorSwitch;
    private int ambientTemperatureSensorSwitch;
    private int humiditySensorSwitch;
    private int accelerationSensorSwitch;
    private int gyroSensorSwitch;
    private int vectorSensorSwitch;
    private int faceRecognitionSwitch;
    private int fingerprintSwitch;
    private int nfcFunctionSwitch;
    private int lightSensorSwitch;
    private int gravitySensorSwitch;

    /**
     * The light and gravity accessors come first although their fields are declared last. Method
     * order has no effect on behaviour.
     */
    public int getLightSensorSwitch() {
        return lightSensorSwitch;
    }

    public void setLightSensorSwitch(int lightSensorSwitch) {
        this.lightSensorSwitch = lightSensorSwitch;
    }

    public int getGravitySensorSwitch() {
        return gravitySensorSwitch;
    }

    public void setGravitySensorSwitch(int gravitySensorSwitch) {
        this.gravitySensorSwitch = gravitySensorSwitch;
    }

    public int getFastChargingSwitch() {
        return fastChargingSwitch;
    }

    public void setFastChargingSwitch(int fastChargingSwitch) {
        this.fastChargingSwitch = fastChargingSwitch;
    }

    /**
     * Returns the stored reference itself, null if the setter was never called.
     */
    public String getMaximumPower() {
        return maximumPower;
    }

    public void setMaximumPower(String maximumPower) {
        this.maximumPower = maximumPower;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getScreenTypeName() {
        return screenTypeName;
    }

    public void setScreenTypeName(String screenTypeName) {
        this.screenTypeName = screenTypeName;
    }

    public String getResolutionRatio() {
        return resolutionRatio;
    }

    public void setResolutionRatio(String resolutionRatio) {
        this.resolutionRatio = resolutionRatio;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getMainScreenMaterialName() {
        return mainScreenMaterialName;
    }

    public void setMainScreenMaterialName(String mainScreenMaterialName) {
        this.mainScreenMaterialName = mainScreenMaterialName;
    }

    public String getScreenRefreshRate() {
        return screenRefreshRate;
    }

    public void setScreenRefreshRate(String screenRefreshRate) {
        this.screenRefreshRate = screenRefreshRate;
    }

    public String getRearMainCamera() {
        return rearMainCamera;
    }

    public void setRearMainCamera(String rearMainCamera) {
        this.rearMainCamera = rearMainCamera;
    }

    public String getFrontMainCamera() {
        return frontMainCamera;
    }

    public void setFrontMainCamera(String frontMainCamera) {
        this.frontMainCamera = frontMainCamera;
    }

    public String getCamerasTotal() {
        return camerasTotal;
    }

    public void setCamerasTotal(String camerasTotal) {
        this.camerasTotal = camerasTotal;
    }

    /**
     * Each int getter from here on returns the primitive directly, so callers never need a null
     * check, but they also cannot detect a missing value.
     */
    public int getTemperatureSensorSwitch() {
        return temperatureSensorSwitch;
    }

    public void setTemperatureSensorSwitch(int temperatureSensorSwitch) {
        this.temperatureSensorSwitch = temperatureSensorSwitch;
    }

    public int getAmbientTemperatureSensorSwitch() {
        return ambientTemperatureSensorSwitch;
    }

    public void setAmbientTemperatureSensorSwitch(int ambientTemperatureSensorSwitch) {
        this.ambientTemperatureSensorSwitch = ambientTemperatureSensorSwitch;
    }

    public int getHumiditySensorSwitch() {
        return humiditySensorSwitch;
    }

    public void setHumiditySensorSwitch(int humiditySensorSwitch) {
        this.humiditySensorSwitch = humiditySensorSwitch;
    }

    public int getAccelerationSensorSwitch() {
        return accelerationSensorSwitch;
    }

    public void setAccelerationSensorSwitch(int accelerationSensorSwitch) {
        this.accelerationSensorSwitch = accelerationSensorSwitch;
    }

    public int getGyroSensorSwitch() {
        return gyroSensorSwitch;
    }

    public void setGyroSensorSwitch(int gyroSensorSwitch) {
        this.gyroSensorSwitch = gyroSensorSwitch;
    }

    public int getVectorSensorSwitch() {
        return vectorSensorSwitch;
    }

    public void setVectorSensorSwitch(int vectorSensorSwitch) {
        this.vectorSensorSwitch = vectorSensorSwitch;
    }

    public int getFaceRecognitionSwitch() {
        return faceRecognitionSwitch;
    }

    public void setFaceRecognitionSwitch(int faceRecognitionSwitch) {
        this.faceRecognitionSwitch = faceRecognitionSwitch;
    }

    public int getFingerprintSwitch() {
        return fingerprintSwitch;
    }

    public void setFingerprintSwitch(int fingerprintSwitch) {
        this.fingerprintSwitch = fingerprintSwitch;
    }

    public int getNfcFunctionSwitch() {
        return nfcFunctionSwitch;
    }

    public void setNfcFunctionSwitch(int nfcFunctionSwitch) {
        this.nfcFunctionSwitch = nfcFunctionSwitch;
    }

    @Override
    public String toString() {
        // Concatenates the fields from fastChargingSwitch through nfcFunctionSwitch in declaration
        // order and puts the String values in single quotes. A null String prints as the word null
        // inside the quotes, for example maximumPower='null'.
        return "ReponseDeviceInfoBean3{" +
                "fastChargingSwitch=" + fastChargingSwitch +
                ", maximumPower='" + maximumPower + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", screenTypeName='" + screenTypeName + '\'' +
                ", resolutionRatio='" + resolutionRatio + '\'' +
                ", screenSize='" + screenSize + '\'' +
                ", mainScreenMaterialName='" + mainScreenMaterialName + '\'' +
                ", screenRefreshRate='" + screenRefreshRate + '\'' +
                ", rearMainCamera='" + rearMainCamera + '\'' +
                ", frontMainCamera='" + frontMainCamera + '\'' +
                ", camerasTotal='" + camerasTotal + '\'' +
                ", temperatureSensorSwitch=" + temperatureSensorSwitch +
                ", ambientTemperatureSensorSwitch=" + ambientTemperatureSensorSwitch +
                ", humiditySensorSwitch=" + humiditySensorSwitch +
                ", accelerationSensorSwitch=" + accelerationSensorSwitch +
                ", gyroSensorSwitch=" + gyroSensorSwitch +
                ", vectorSensorSwitch=" + vectorSensorSwitch +
                ", faceRecognitionSwitch=" + faceRecognitionSwitch +
                ", fingerprintSwitch=" + fingerprintSwitch +
                ", nfcFunctionSwitch=" + nfcFunctionSwitch +
                '}';
    }
}
