/*
 * Plain record of one past check, holding a numeric id, record number, who checked, the method and
 * the time. All values arrive through setters, and the time is kept as a String, so no parsing or
 * formatting happens here.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * 检测记录bean
 */
public class DetectRecordsBean implements Serializable {

    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String recordNo;
    private String detectBy;//检测人
    private String detectType;//检测方式
    private String detectTime;//检测时间

    public String getDetectBy() {
        return detectBy;
    }

    public String getDetectTime() {
        return detectTime;
    }

    public String getDetectType() {
        return detectType;
    }

    public int getId() {
        return id;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setDetectBy(String detectBy) {
        this.detectBy = detectBy;
    }

    public void setDetectTime(String detectTime) {
        this.detectTime = detectTime;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }
}
