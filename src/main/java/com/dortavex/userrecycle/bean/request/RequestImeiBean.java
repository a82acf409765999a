/*
 * Carries one IMEI submission: a numeric id, the IMEI text, an integrated flag, an image URL and a
 * manual number, each held as given and exposed through accessors.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestImeiBean implements Serializable {

    private int id;
    private String imei;
    /**
     * integrated is a primitive boolean read through isIntegrated, so it is false until set.
     */
    private boolean integrated;
    private String imgUrl;
    private String manualNo;

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getManualNo() {
        return manualNo;
    }

    public boolean isIntegrated() {
        return integrated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntegrated(boolean integrated) {
        this.integrated = integrated;
    }

    public void setManualNo(String manualNo) {
        this.manualNo = manualNo;
    }

    @Override
    public String toString() {
        // Prints only id, integrated and imei, so imgUrl and manualNo do not appear in the output.
        return "RequestImeiBean{" +
                "id=" + id +
                "integrated=" + integrated +
                ", imei='" + imei + '\'' +
                '}';
    }
}
