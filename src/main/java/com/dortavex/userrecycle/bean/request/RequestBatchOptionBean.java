/*
 * Gathers the options of a batch request: a barrier-free flag, a machine check number, card and
 * cable plug values, a back-board color, and a detection order id with its detection type. Every
 * field is stored and returned unchanged, and there is no toString.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestBatchOptionBean implements Serializable {

    /**
     * isBarrierFree is a primitive int, so it reads 0 when never set.
     */
    private int isBarrierFree;
    private String machineCheckNo;
    /**
     * plugCard and plugCable are Integer wrappers, so null can stand for a value the caller never
     * supplied, as distinct from 0. Unboxing them without a check throws NullPointerException.
     */
    private Integer plugCard;
    private Integer plugCable;
    private String backBoardColor;
    private String detectOrderId;
    /**
     * detectionType is a String, not a number or enum, so any value passes through unchecked.
     */
    private String detectionType;

    public String getBackBoardColor() {
        return backBoardColor;
    }

    public String getDetectOrderId() {
        return detectOrderId;
    }

    public String getDetectionType() {
        return detectionType;
    }

    public int getIsBarrierFree() {
        return isBarrierFree;
    }

    public String getMachineCheckNo() {
        return machineCheckNo;
    }

    public Integer getPlugCable() {
        return plugCable;
    }

    public Integer getPlugCard() {
        return plugCard;
    }

    public void setBackBoardColor(String backBoardColor) {
        this.backBoardColor = backBoardColor;
    }

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setDetectionType(String detectionType) {
        this.detectionType = detectionType;
    }

    public void setIsBarrierFree(int isBarrierFree) {
        this.isBarrierFree = isBarrierFree;
    }

    public void setMachineCheckNo(String machineCheckNo) {
        this.machineCheckNo = machineCheckNo;
    }

    public void setPlugCable(Integer plugCable) {
        this.plugCable = plugCable;
    }

    public void setPlugCard(Integer plugCard) {
        this.plugCard = plugCard;
    }
}
