/*
 * Models one settings row with left and right texts and two display flags. A fresh row shows an
 * image and hides the log, because the image flag starts true and the log flag starts false.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * 设置item bean
 *
 */

public class SetBean implements Serializable {
    private String leftContent;
    private String rightContent;
    /**
     * Starts true, so a row created without a call to setShowImage still shows the image.
     */
    private boolean isShowImage = true;
    /**
     * Starts false, so the log stays hidden until setShowLog(true) is called.
     */
    private boolean isShowLog = false;

    public String getLeftContent() {
        return leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    public void setShowLog(boolean showLog) {
        isShowLog = showLog;
    }
}
