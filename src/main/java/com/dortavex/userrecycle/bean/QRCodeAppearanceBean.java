/*
 * Holds connection and device data: an address and port, a serial number, a phone type code, a
 * quality-inspection code, card and password indicators and the IMEI. Gson maps the address from
 * the JSON key photoIp instead of the field name, while QRCodeBatchBean uses batchIp and
 * QRCodeBean uses ip. The same getIp call therefore reads a different JSON key in each of the
 * three classes.
 */
package com.dortavex.userrecycle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QRCodeAppearanceBean implements Serializable {
    /**
     * Gson reads and writes this field under photoIp, so JSON that carries only an "ip" key leaves
     * it null.
     */
    @SerializedName("photoIp")
    private String ip;
    /**
     * An absent port key leaves the primitive at 0.
     */
    private int port;
    private String serialNumber;
    private int phoneType;   //   0未知1苹果2安卓3快手4OPPO 5华为 6小米 7坚果
    private String qualityInspectionCode;  //  质检编号
    /**
     * Boxed Integer, unlike hasPassword, so it stays null when the key is absent and lets callers
     * tell "not given" from 0; unboxing a null here throws NullPointerException.
     */
    private Integer plugCard;
    /**
     * A primitive int, so an absent key reads as 0 and cannot be told apart from an explicit 0.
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
        // String fields are quoted except imei, which prints bare, and plugCard prints null when
        // it was never given.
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
