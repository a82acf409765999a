/*
 * Serializable summary of a detection run. It holds the items not detected, the detected items
 * with their results, normal and abnormal counts, and an isBangs int that has no key in the
 * sample. The two lists are declared below their accessors and hold NotDetectItemList and
 * DetectedItemList entries.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class DetectTotalListBean implements Serializable {
    /**
     * notDetectItemList : [{"sort":2,"name":"电池","key":"cell_battery","imageList":[]},{"sort":10,"name":"屏下指纹","key":"screen_fingerprint","imageList":[]},{"sort":11,"name":"EMMC编号","key":"emmc_id","imageList":[]}]
     * detectedItemList : [{"groupDetection":"Group check","multipleChoice":"","type":1,"isMachinesDetect":"","sort":100,"itemName":"屏下指纹","key":"screen_fingerprint","result":"weea","isNormal":2,"optionName":"","photoVOList":[],"child":[]}]
     * normalTotal : 2
     * abnormalTotal : -1
     */

    private int isBangs;
    private int normalTotal;
    /**
     * A plain int that may be negative, and the sample holds -1. Check the sign before treating it
     * as a count.
     */
    private int abnormalTotal;

    /**
     * isBangs is 0 when its key is absent, and toString leaves it out, so logs never show it.
     */
    public int getIsBangs() {
        return isBangs;
    }

    public void setIsBangs(int isBangs) {
        this.isBangs = isBangs;
    }

    public List<NotDetectItemList> getNotDetectItemList() {
        return notDetectItemList;
    }

    public void setNotDetectItemList(List<NotDetectItemList> notDetectItemList) {
        this.notDetectItemList = notDetectItemList;
    }

    public List<DetectedItemList> getDetectedItemList() {
        return detectedItemList;
    }

    public void setDetectedItemList(List<DetectedItemList> detectedItemList) {
        this.detectedItemList = detectedItemList;
    }

    public int getNormalTotal() {
        return normalTotal;
    }

    public void setNormalTotal(int normalTotal) {
        this.normalTotal = normalTotal;
    }

    public int getAbnormalTotal() {
        return abnormalTotal;
    }

    public void setAbnormalTotal(int abnormalTotal) {
        this.abnormalTotal = abnormalTotal;
    }

    /**
     * These lists stay null when their keys are missing, while an empty JSON array yields an empty
     * list, so both cases need handling.
     */
    private List<NotDetectItemList> notDetectItemList;
    private List<DetectedItemList> detectedItemList;

    @Override
    public String toString() {
        return "DetectTotalListBean{" +
                "notDetectItemList=" + notDetectItemList +
                ", detectedItemList=" + detectedItemList +
                ", normalTotal=" + normalTotal +
                ", abnormalTotal=" + abnormalTotal +
                '}';
    }
}
