/*
 * Describes one manual question by a display name and a key, with its option entries held in data.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ReponseOptionManualQLBean implements Serializable {

    private String questionName;
    private String key;
    /**
     * Null until setData is called. The getter hands back the same list, so changes a caller makes
     * to it show up in this bean.
     */
    private List<ResponseOptionDBean> data;

    public List<ResponseOptionDBean> getData() {
        return data;
    }

    public void setData(List<ResponseOptionDBean> data) {
        this.data = data;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
