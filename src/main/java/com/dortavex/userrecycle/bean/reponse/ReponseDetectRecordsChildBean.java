/*
 * Holds one record's detectBy, detectTime, detectType, recordNo, result and url strings, plus an
 * int isNormal and a boolean isPlay flag; accessors only, with no checks or parsing, and every
 * field takes part in Java serialization.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ReponseDetectRecordsChildBean implements Serializable {
    private String detectBy;
    private String detectTime;
    private String detectType;
    private String recordNo;
    private String result;
    private String url;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * The explicit false matches the boolean default, so a new instance reads isPlay() as false
     * until setPlay(true) is called.
     */
    private boolean isPlay = false;

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    /**
     * 0 until setIsNormal is called; no range check is applied.
     */
    private int isNormal;

    public String getDetectBy() {
        return detectBy;
    }

    public void setDetectBy(String detectBy) {
        this.detectBy = detectBy;
    }

    public String getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(String detectTime) {
        this.detectTime = detectTime;
    }

    public String getDetectType() {
        return detectType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returned exactly as stored; no format check is made.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
