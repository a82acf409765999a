/*
 * Holds one device-information row made of a left text, a right text and a flag for whether the
 * row carries an image.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * 设备信息子子Bean
 *
 */

public class DeviceInfoChildBean implements Serializable {
    /**
     * Both texts start as "" so a getter called before any setter returns an empty string rather
     * than null; passing null to a setter still stores null.
     */
    private String leftContent = "";
    private String rightContent = "";
    private boolean isHasImage;

    public String getLeftContent() {
        return leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public boolean isHasImage() {
        return isHasImage;
    }

    public void setHasImage(boolean hasImage) {
        isHasImage = hasImage;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
