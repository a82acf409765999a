/*
 * Serializable holder for one question node and its options. Sort order, id, name, multiple-choice
 * flag, categorys and key are all kept as strings, while data holds the ChildData option list.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Defines no toString, so DetectedItemList.toString shows each Child only as a class name and
 * hash.
 */
public class Child implements Serializable {


    /**
     * data : [{"optionId":2,"optionName":"多个摄像头不对称的手机(底部不需要闪光灯)","isNormal":1},{"optionId":3,"optionName":"多个摄像头不对称的手机(底部需要闪光灯)","isNormal":1},{"optionId":4,"optionName":"旧广场舞机，液晶屏不带密码","isNormal":1},{"optionId":5,"optionName":"旧广场舞机，液晶屏带密码","isNormal":1},{"optionId":6,"optionName":"新广场舞机","isNormal":1},{"optionId":7,"optionName":"其他","isNormal":2}]
     * sort : 1
     * questionId : 9959
     * key : 3
     * questionName : 手机/广场舞类型确认
     * multipleChoice : 1
     * categorys : 3
     */

    private String sort;
    private String questionId;
    private String questionName;
    /**
     * The sample gives numbers for multipleChoice (1) and categorys (3), but these fields are
     * strings. Code reading them compares text such as "1" with equals rather than as ints.
     */
    private String multipleChoice;
    private String categorys;
    private String key;

    public List<ChildData> getData() {
        return data;
    }

    public void setData(List<ChildData> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors. It stays null when the JSON has no data key, so iterate only
     * after a null check.
     */
    private List<ChildData> data;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(String multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
