/*
 * Holds an operate key plus picture and recording URLs for the front and rear cameras. Each value
 * is set on its own through a setter, starts out null and is not checked against the others, so
 * any mix of front and rear entries may be present. toString lists all five fields.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * 其他相机开关
 */
public class CameraOtherSwitch implements Serializable {
    private String operateKey;
    /**
     * Front and rear each have two independent URLs, one for a picture and one for a recording;
     * setting one never changes the others.
     */
    private String frontCameraOtherPicUrl;//前置
    private String frontCameraOtherRecordUrl;
    private String rearCameraOtherPicUrl;//后置
    private String rearCameraOtherRecordUrl;

    public String getFrontCameraOtherPicUrl() {
        return frontCameraOtherPicUrl;
    }

    public String getFrontCameraOtherRecordUrl() {
        return frontCameraOtherRecordUrl;
    }

    public String getOperateKey() {
        return operateKey;
    }

    public String getRearCameraOtherPicUrl() {
        return rearCameraOtherPicUrl;
    }

    public String getRearCameraOtherRecordUrl() {
        return rearCameraOtherRecordUrl;
    }

    public void setFrontCameraOtherPicUrl(String frontCameraOtherPicUrl) {
        this.frontCameraOtherPicUrl = frontCameraOtherPicUrl;
    }

    public void setFrontCameraOtherRecordUrl(String frontCameraOtherRecordUrl) {
        this.frontCameraOtherRecordUrl = frontCameraOtherRecordUrl;
    }

    public void setOperateKey(String operateKey) {
        this.operateKey = operateKey;
    }

    public void setRearCameraOtherPicUrl(String rearCameraOtherPicUrl) {
        this.rearCameraOtherPicUrl = rearCameraOtherPicUrl;
    }

    public void setRearCameraOtherRecordUrl(String rearCameraOtherRecordUrl) {
        this.rearCameraOtherRecordUrl = rearCameraOtherRecordUrl;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null inside quotes, for example
        // frontCameraOtherPicUrl='null'.
        return "CameraOtherSwitch{" +
                "operateKey='" + operateKey + '\'' +
                ", frontCameraOtherPicUrl='" + frontCameraOtherPicUrl + '\'' +
                ", frontCameraOtherRecordUrl='" + frontCameraOtherRecordUrl + '\'' +
                ", rearCameraOtherPicUrl='" + rearCameraOtherPicUrl + '\'' +
                ", rearCameraOtherRecordUrl='" + rearCameraOtherRecordUrl + '\'' +
                '}';
    }
}
