/*
 * Upgrade log record carrying a MAC address string, a module code, current and planned version
 * numbers and a status. Gson's SerializedName maps each field to a JSON key of the same name.
 */
package com.dortavex.userrecycle.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * 升级
 */
public class UpgradeLogBean {
    /**
     * Each SerializedName value matches its field name, so the JSON keys stay fixed even if a
     * field is later renamed.
     */
    @SerializedName("macAddress")
    private String macAddress;

    /**
     * Boxed Integer fields stay null until set, so Gson leaves them out of the output rather than
     * writing 0.
     */
    @SerializedName("module")
    private Integer module;

    @SerializedName("currentVersion")
    private Integer currentVersion;
 /**
  * A plain Integer like currentVersion; nothing here enforces any ordering between the two.
  */
 @SerializedName("plannedVersion")
    private Integer plannedVersion;
    @SerializedName("status")
    private Integer status;


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Integer getModule() {
        return module;
    }

    public Integer getCurrentVersion() {
        return currentVersion;
    }

    public Integer getPlannedVersion() {
        return plannedVersion;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public void setCurrentVersion(Integer currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setPlannedVersion(Integer plannedVersion) {
        this.plannedVersion = plannedVersion;
    }


}
