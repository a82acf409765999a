/*
 * Request payload for a camera recording upload. It holds a numeric detection order id, a record
 * number, front and rear camera record paths and a key, each with a plain getter and setter.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestUploadCameraFocusRecord implements Serializable {

   /**
    * Primitive long, so an unset order id reads and serializes as 0, not null.
    */
   private  long detectOrderId;
   private  String recordNo;
   private  String frontCameraRecordPath;
   private  String rearCameraRecordPath;
   /**
    * The key string is carried as given; nothing in this class derives or checks it.
    */
   private  String key;

    public long getDetectOrderId() {
        return detectOrderId;
    }

    public String getFrontCameraRecordPath() {
        return frontCameraRecordPath;
    }

    public String getKey() {
        return key;
    }

    public String getRearCameraRecordPath() {
        return rearCameraRecordPath;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setDetectOrderId(long detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setFrontCameraRecordPath(String frontCameraRecordPath) {
        this.frontCameraRecordPath = frontCameraRecordPath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRearCameraRecordPath(String rearCameraRecordPath) {
        this.rearCameraRecordPath = rearCameraRecordPath;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }
}
