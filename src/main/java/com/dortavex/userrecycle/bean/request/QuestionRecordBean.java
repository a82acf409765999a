package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * Body of appQuestionRecord/add: a problem report on an order, with its type, text and the keys
 * of the uploaded images.
 */
public class QuestionRecordBean implements Serializable {
    private String detectOrderId;
    private String type;
    private String content;
    private String imageKeys;

    public String getDetectOrderId() {
        return detectOrderId;
    }

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageKeys() {
        return imageKeys;
    }

    public void setImageKeys(String imageKeys) {
        this.imageKeys = imageKeys;
    }
}
