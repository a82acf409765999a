/*
 * Pairs an IMEI image reference with an order id in a Serializable request bean. Both fields are
 * plain Strings stored as given, and toString prints both in single quotes.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class BatchRequestCheckImage implements Serializable {
    /**
     * RequestCheckImage has the same image field but keys it by manualNo instead of orderId.
     */
    private String phoneImeiImg;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getPhoneImeiImg() {
        return phoneImeiImg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhoneImeiImg(String phoneImeiImg) {
        this.phoneImeiImg = phoneImeiImg;
    }

    @Override
    public String toString() {
        return "BatchRequestCheckImage{" +
                "phoneImeiImg='" + phoneImeiImg + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
