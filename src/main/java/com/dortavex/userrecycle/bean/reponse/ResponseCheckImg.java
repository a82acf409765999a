/*
 * Carries a picture check outcome as a boolean, a message and an IMEI string, with plain
 * accessors.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * 图片校验
 */

public class ResponseCheckImg implements Serializable {
    private boolean result;
    private String info;
    private String imei;

    /**
     * The boolean getter uses the is prefix, and a result that was never set reads false.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        // Includes all three fields. Null strings print as null between the single quotes.
        return "ResponseCheckImg{" +
                "result=" + result +
                ", info='" + info + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
