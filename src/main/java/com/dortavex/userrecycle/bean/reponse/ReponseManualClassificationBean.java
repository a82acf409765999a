/*
 * Holds a manual classification answer: a power text, an int flag, two question lists and an
 * optional baseband switch. All of these are read and written through plain accessors that store
 * references unchanged.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ReponseManualClassificationBean implements Serializable {

    private String maximumPower;
    private int isBangs;
    private List<ResponseOptionQLBean> questionList;
    private List<CustomQuestionBean> customQuestionList;
    /**
     * Boxed Integer, so a missing value stays null instead of defaulting to 0. Unboxing it into an
     * int while it is null throws NullPointerException.
     */
    private Integer basebandSwitch;

    public String getMaximumPower() {
        return maximumPower;
    }

    public void setMaximumPower(String maximumPower) {
        this.maximumPower = maximumPower;
    }

    public int getIsBangs() {
        return isBangs;
    }

    public void setIsBangs(int isBangs) {
        this.isBangs = isBangs;
    }

    public List<ResponseOptionQLBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ResponseOptionQLBean> questionList) {
        this.questionList = questionList;
    }

    public List<CustomQuestionBean> getCustomQuestionList() {
        return customQuestionList;
    }

    public void setCustomQuestionList(List<CustomQuestionBean> customQuestionList) {
        this.customQuestionList = customQuestionList;
    }

    public Integer getBasebandSwitch() {
        return basebandSwitch;
    }

    public void setBasebandSwitch(Integer basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    @Override
    public String toString() {
        // Prints only basebandSwitch and questionList. The list's text comes from its elements'
        // own toString methods.
        return "ReponseManualClassificationBean{" +
                "basebandSwitch=" + basebandSwitch +
                ", questionList=" + questionList +
                '}';
    }
}
