/*
 * Records one check item for re-upload: its position, an int success flag, the chosen option id, a
 * photo path and a url. Every value is set independently through setters, with no checks between
 * them.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class DetectItemsReUploadBean implements Serializable {
    private int index;//下标顺序
    private int success;//是否成功
    private int optionId=0;//选项id,初始化为0，如果点击时，修改
    private String  detectItemScreenShot ="";//拍照路径,初始化为空，如果点击后拍照，修改为拍照路径
    /**
     * Reached through getUrl and setUrl; it starts null, unlike the empty-string photo path.
     */
    private String mUrl;

    public String getDetectItemScreenShot() {
        return detectItemScreenShot;
    }

    public int getIndex() {
        return index;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getSuccess() {
        return success;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setDetectItemScreenShot(String detectItemScreenShot) {
        this.detectItemScreenShot = detectItemScreenShot;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        // Prints only optionId and the photo path; index, success and url are omitted.
        return "DetectItemsReUploadBean{" +
                "optionId=" + optionId +
                ", detectItemScreenShot='" + detectItemScreenShot + '\'' +
                '}';
    }
}
