/*
 * Carries three int status flags and derives from the baseband flag whether an IMEI upload is
 * needed.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * 系统状态检测
 */

public class ResponseCheckBand implements Serializable {
    private int systemConditions;
    private int trueToneSwitch;
    private int basebandSwitch;

    public int getSystemConditions() {
        return systemConditions;
    }

    public void setSystemConditions(int systemConditions) {
        this.systemConditions = systemConditions;
    }

    public int getTrueToneSwitch() {
        return trueToneSwitch;
    }

    public void setTrueToneSwitch(int trueToneSwitch) {
        this.trueToneSwitch = trueToneSwitch;
    }

    public int getBasebandSwitch() {
        return basebandSwitch;
    }

    public void setBasebandSwitch(int basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    public boolean isNeedUploadImei() {
        // Only the exact value 1 yields true; 0, 2 or -1 all give false. An unset field reads 0,
        // so the default answer is no upload.
        return 1 == basebandSwitch;
    }
}
