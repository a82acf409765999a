/*
 * Holds the same connection and device fields as QRCodeAppearanceBean, an address and port, serial
 * number, phone type code, inspection code, card and password indicators and IMEI. The difference
 * is that Gson binds the address to the JSON key batchIp. Getters and setters only store and
 * return values; no field is checked or converted.
 */
package com.dortavex.userrecycle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QRCodeBatchBean implements Serializable {
    /**
     * Gson binds this field to batchIp, so a payload using "ip" or "photoIp" leaves it null.
     */
    @SerializedName("batchIp")
    private String ip;
    /**
     * Defaults to 0 when the JSON has no port.
     */
    private int port;
    private String serialNumber;
    private int phoneType;   //   0未知1苹果2安卓3快手4OPPO 5华为 6小米 7坚果
    private String qualityInspectionCode;  //  质检编号
    /**
     * A boxed type that stays null when absent, so callers must null-check it before unboxing or
     * comparing it with an int.
     */
    private Integer plugCard;
    /**
     * A primitive that defaults to 0 whenever the key is missing.
     */
    private int hasPassword;
    private String imei;   //  设备标识

    public int getHasPassword() {
        return hasPassword;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public Integer getPlugCard() {
        return plugCard;
    }

    public int getPort() {
        return port;
    }

    public String getQualityInspectionCode() {
        return qualityInspectionCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setPlugCard(Integer plugCard) {
        this.plugCard = plugCard;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setQualityInspectionCode(String qualityInspectionCode) {
        this.qualityInspectionCode = qualityInspectionCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // Each string value is quoted except imei, and a null plugCard prints as null.
        return "QRCodeBean{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", serialNumber='" + serialNumber + '\'' +
                ", phoneType=" + phoneType +
                ", qualityInspectionCode='" + qualityInspectionCode + '\'' +
                ", plugCard=" + plugCard +
                ", hasPassword=" + hasPassword +
                ", imei=" + imei +
                '}';
    }
}
