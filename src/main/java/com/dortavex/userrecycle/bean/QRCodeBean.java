/*
 * Holds an address and port with device details: a serial number, a phone type code, an inspection
 * code, card and password indicators and the IMEI. Without a SerializedName annotation, Gson
 * matches every field to a JSON key of the same name, so the address comes from "ip". Getters and
 * setters pass values through unchanged.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class QRCodeBean implements Serializable {
    /**
     * Bound by its field name, so the JSON key must be exactly "ip"; keys such as photoIp or
     * batchIp leave it null.
     */
    private String ip;
    /**
     * A primitive that reads 0 when the port is not supplied.
     */
    private int port;
    private String serialNumber; //设备编号
    private int phoneType;   //   0未知1苹果2安卓3快手4OPPO 5华为 6小米 7坚果
    private String qualityInspectionCode;  //  质检编号
    /**
     * Boxed so an absent value remains null instead of 0; check for null before using it as an
     * int.
     */
    private Integer plugCard;
    /**
     * Defaults to 0 when absent.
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
        // Quotes string values except imei; plugCard shows null if it was never set.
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
