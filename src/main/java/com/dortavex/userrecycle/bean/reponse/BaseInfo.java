/*
 * Carries one device's basic detection details as String fields plus an int detectOrderId. Plain
 * getters and setters store and return the values unchanged, and toString renders most of the
 * fields into a single String.
 */
package com.dortavex.userrecycle.bean.reponse;

import android.support.v4.media.TagLogHelper;

import java.io.Serializable;

/**
 * No constructor is declared, so every String field starts null and detectOrderId starts 0 until
 * set.
 */
public class BaseInfo implements Serializable {
    /**
     * Values such as batteryHealthExact and chargeCount are kept as text; nothing here parses them
     * as numbers, so any string is accepted.
     */
    private String batteryHealthExact;
    private String brand;
    private String buyChannel;
    private String chargeCount;
    private String chineseColor;
    private String detectNo;
    /**
     * detectOrderId is the only non-String field and cannot be null; unset, it reads 0.
     */
    private int detectOrderId;
    private String guarantee;
    private String icloudStatus;
    private String imei;
    private String model;
    private String network;
    private String serialNo;
    private String systemVersion;

    public String getBatteryHealthExact() {
        return this.batteryHealthExact;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getBuyChannel() {
        return this.buyChannel;
    }

    public String getChargeCount() {
        return this.chargeCount;
    }

    public String getChineseColor() {
        return this.chineseColor;
    }

    public String getDetectNo() {
        return this.detectNo;
    }

    public int getDetectOrderId() {
        return this.detectOrderId;
    }

    public String getGuarantee() {
        return this.guarantee;
    }

    public String getIcloudStatus() {
        return this.icloudStatus;
    }

    public String getImei() {
        return this.imei;
    }

    public String getModel() {
        return this.model;
    }

    public String getNetwork() {
        return this.network;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public void setBatteryHealthExact(String batteryHealthExact) {
        this.batteryHealthExact = batteryHealthExact;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuyChannel(String buyChannel) {
        this.buyChannel = buyChannel;
    }

    public void setChargeCount(String chargeCount) {
        this.chargeCount = chargeCount;
    }

    public void setChineseColor(String chineseColor) {
        this.chineseColor = chineseColor;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setDetectOrderId(int detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public void setIcloudStatus(String icloudStatus) {
        this.icloudStatus = icloudStatus;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * The text lists detectOrderId first, then detectNo, model, imei, guarantee, network,
     * buyChannel, batteryHealthExact, systemVersion, chargeCount and icloudStatus; brand,
     * chineseColor and serialNo are left out, so changes to those three never appear in it. String
     * values are wrapped in single quotes and the int is not, so with detectOrderId 7 and detectNo
     * D1 the text starts BaseInfo{detectOrderId=7, detectNo='D1', model='. A null String field
     * appended through the builder is written as the word null.
     */
    @Override
    public String toString() {
        // The builder and the final two arguments are passed to TagLogHelper.appendToString to produce the returned
        // String. The icloudStatus value and its closing quote and brace are supplied as separate
        // arguments, not appended here.
        return TagLogHelper.appendToString(new StringBuilder("BaseInfo{detectOrderId=").append(this.detectOrderId).append(", detectNo='")
                .append(this.detectNo).append("', model='").append(this.model).append("', imei='").append(this.imei)
                .append("', guarantee='").append(this.guarantee).append("', network='").append(this.network)
                .append("', buyChannel='").append(this.buyChannel).append("', batteryHealthExact='")
                .append(this.batteryHealthExact).append("', systemVersion='").append(this.systemVersion)
                .append("', chargeCount='").append(this.chargeCount).append("', icloudStatus='"), this.icloudStatus, "'}");
    }
}
