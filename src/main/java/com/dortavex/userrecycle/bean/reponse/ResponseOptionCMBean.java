/*
 * Carries one icon entry's settings as plain fields behind getters and setters: a manual-selection
 * flag held as text, a number to dial and an isBangs int.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 *  当前class功能：icon类
 */
public class ResponseOptionCMBean implements Serializable {

    private String allowManualSelection;// 是否允许手动选择
    /**
     * Kept as a String, so leading zeros or symbols in the number survive unchanged.
     */
    private String numberToDial;// 拨打电话号码
    private int isBangs;//是否劉海

    public String getAllowManualSelection() {
        return allowManualSelection;
    }

    public int getIsBangs() {
        return isBangs;
    }

    public String getNumberToDial() {
        return numberToDial;
    }

    public void setAllowManualSelection(String allowManualSelection) {
        this.allowManualSelection = allowManualSelection;
    }

    public void setIsBangs(int isBangs) {
        this.isBangs = isBangs;
    }

    public void setNumberToDial(String numberToDial) {
        this.numberToDial = numberToDial;
    }
}
