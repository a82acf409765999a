/*
 * Pairs an IMEI image reference with a manual number in a Serializable request bean, the same
 * shape as BatchRequestCheckImage but keyed by manualNo. toString prints both fields in single
 * quotes.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestCheckImage implements Serializable {
    private String phoneImeiImg;
    private String manualNo;

    public String getManualNo() {
        return manualNo;
    }

    public String getPhoneImeiImg() {
        return phoneImeiImg;
    }

    public void setManualNo(String manualNo) {
        this.manualNo = manualNo;
    }

    public void setPhoneImeiImg(String phoneImeiImg) {
        this.phoneImeiImg = phoneImeiImg;
    }

    @Override
    public String toString() {
        return "RequestCheckImage{" +
                "phoneImeiImg='" + phoneImeiImg + '\'' +
                ", manualNo='" + manualNo + '\'' +
                '}';
    }
}
