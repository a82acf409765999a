/*
 * Holds one sub-question of a two-level check item: its key, info, question id, name and
 * description, the offered options, the chosen result options and text, a photo path, and flags
 * for normal result, multiple choice and custom. Values are set one at a time through setters,
 * with no checks linking them. No toString is defined, so printing a DetectResultBean's child list
 * shows default class-and-hash text for each entry.
 */
package com.dortavex.userrecycle.bean;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.io.Serializable;
import java.util.List;

/**
 * 检测项的检测结果,适用于二级栏目
 */
public class DetectResultChildBean implements Serializable {

    private String key;
    private String info;
    private int questionId;
    private String questionName;
    /**
     * data and resultData share an element type but are separate lists; both are kept by reference
     * and start null.
     */
    private List<ResponseOptionDBean> data;   //option键值对---检测结果

    private String filePath;//拍摄图片的路径
    /**
     * Read with isNormalResult and written with setNormalResult; it starts false, as does
     * isCustom.
     */
    private boolean isNormalResult;//是否正常结果
    /**
     * An int rather than a boolean, so an unset value reads as 0.
     */
    private int multipleChoice;  //是否多选

    private List<ResponseOptionDBean> resultData; //检测结果
    private String resultStr;//内容

    private boolean isCustom;

    private String questionDesc;//问题描述


    public List<ResponseOptionDBean> getData() {
        return data;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public int getMultipleChoice() {
        return multipleChoice;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public List<ResponseOptionDBean> getResultData() {
        return resultData;
    }

    public String getResultStr() {
        return resultStr;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isNormalResult() {
        return isNormalResult;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setData(List<ResponseOptionDBean> data) {
        this.data = data;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMultipleChoice(int multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setNormalResult(boolean normalResult) {
        isNormalResult = normalResult;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setResultData(List<ResponseOptionDBean> resultData) {
        this.resultData = resultData;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
