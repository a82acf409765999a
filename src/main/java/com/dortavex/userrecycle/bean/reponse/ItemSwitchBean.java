/*
 * Serializable set of five int switches (main, wideAngle, longFocus, portrait, record) attached to
 * a category through CategorysBean.itemSwitch; every value in the sample is 0.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ItemSwitchBean implements Serializable {


    /**
     * mainSwitch : 0
     * wideAngleSwitch : 0
     * longFocusSwitch : 0
     * portraitSwitch : 0
     * recordSwitch : 0
     */

    private int mainSwitch;
    /**
     * Each switch is an int rather than a boolean, so values other than 0 and 1 are stored
     * unchanged, and a missing key reads as 0, the same as an explicit 0.
     */
    private int wideAngleSwitch;
    private int longFocusSwitch;
    private int portraitSwitch;
    private int recordSwitch;

    public int getMainSwitch() {
        return mainSwitch;
    }

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public int getWideAngleSwitch() {
        return wideAngleSwitch;
    }

    public void setWideAngleSwitch(int wideAngleSwitch) {
        this.wideAngleSwitch = wideAngleSwitch;
    }

    public int getLongFocusSwitch() {
        return longFocusSwitch;
    }

    public void setLongFocusSwitch(int longFocusSwitch) {
        this.longFocusSwitch = longFocusSwitch;
    }

    public int getPortraitSwitch() {
        return portraitSwitch;
    }

    public void setPortraitSwitch(int portraitSwitch) {
        this.portraitSwitch = portraitSwitch;
    }

    public int getRecordSwitch() {
        return recordSwitch;
    }

    public void setRecordSwitch(int recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    /**
     * Prints all five switches in declaration order. This is how they appear nested inside
     * CategorysBean and ClassifyDTOListBean output.
     */
    @Override
    public String toString() {
        return "ItemSwitchBean{" +
                "mainSwitch=" + mainSwitch +
                ", wideAngleSwitch=" + wideAngleSwitch +
                ", longFocusSwitch=" + longFocusSwitch +
                ", portraitSwitch=" + portraitSwitch +
                ", recordSwitch=" + recordSwitch +
                '}';
    }
}
