/*
 * Holds the state of one check item in a result list: its title, status text, id, result icons,
 * reset and clickable flags, lower-level result code, and the question, option and child data
 * behind it. Several fields have defaults, so a new instance reads as not checked, clickable, not
 * reset and with code result -1. Every list and map setter keeps the caller's reference rather
 * than a copy. toString covers most fields but not all of them.
 */
package com.dortavex.userrecycle.bean;

import androidx.annotation.DrawableRes;

import com.dortavex.userrecycle.bean.reponse.OptionList;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionCMBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 检测项的检测结果
 */
public class DetectResultBean implements Serializable {

    private String title; //列表页标题
    private String detectStatu = "未检测";//检测状态，默认未检测
    /**
     * Starts as an empty string rather than null, as do detectType and screenShotFilePath; title,
     * questionName, cameraKey and chooseId start null.
     */
    private String operationId = "";//检测项ID
    private boolean mIsReset = false;    //重置为未检测
    private boolean mIsCanClick = true;   //是否可以进入详情页面
    /**
     * Stays -1 until setCodeResult is called; no range check is made on the new value.
     */
    private int codeResult = -1;//下位机的结果，默认值-1

    /**
     * Java serialization of this bean also writes this field and the other lists and map, so their
     * implementations and element types must be serializable, or writing throws
     * NotSerializableException.
     */
    private List<ResponseOptionDBean> data; //检测结果数据

    /**
     * Null until setChild is called; the getter returns that same list, so changes made through it
     * alter this bean's data.
     */
    private List<DetectResultChildBean> child;
    private List<CameraShootBean> mList;

    private List<OptionList> optionList;//后台返回的问题及答案

    private String questionName;// 检测问题
    private int type;
    private int icon2;

    /**
     * A primitive int, so an unset index reads as 0, the same as the first position.
     */
    private int mIndex; //条目下标
    private int mIcon; //检测结果图标
    private String detectType = ""; //检测方式

    private String cameraKey;
    private String chooseId;
    private ResponseOptionCMBean coordinatesMap;
    private boolean frontCameraIsBad;
    private int isBangs;
    private List<String> keyAndOptionId;
    /**
     * Kept by reference and returned as is; null until setMap is called.
     */
    private Map<String, String> map;
    /**
     * Int flags, so unset values read as 0 rather than null.
     */
    private int multipleChoice;
    private int questionId;

    private String screenShotFilePath = "";//拍照路径

    public String getCameraKey() {
        return cameraKey;
    }

    public List<DetectResultChildBean> getChild() {
        return child;
    }

    public String getChooseId() {
        return chooseId;
    }

    public int getCodeResult() {
        return codeResult;
    }

    public ResponseOptionCMBean getCoordinatesMap() {
        return coordinatesMap;
    }

    public List<ResponseOptionDBean> getData() {
        return data;
    }

    public String getDetectStatu() {
        return detectStatu;
    }

    public String getDetectType() {
        return detectType;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getIcon2() {
        return icon2;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getIsBangs() {
        return isBangs;
    }

    public List<String> getKeyAndOptionId() {
        return keyAndOptionId;
    }

    public List<CameraShootBean> getList() {
        return mList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public int getMultipleChoice() {
        return multipleChoice;
    }

    public String getOperationId() {
        return operationId;
    }

    public List<OptionList> getOptionList() {
        return optionList;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getScreenShotFilePath() {
        return screenShotFilePath;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCanClick() {
        return mIsCanClick;
    }

    public boolean isFrontCameraIsBad() {
        return frontCameraIsBad;
    }

    public boolean isReset() {//重置
        return mIsReset;
    }

    public void setCameraKey(String str) {
        cameraKey = str;
    }

    public void setCanClick(boolean canClick) {
        mIsCanClick = canClick;
    }

    public void setChild(List<DetectResultChildBean> child) {
        this.child = child;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public void setCodeResult(int codeResult) {
        this.codeResult = codeResult;
    }

    public void setCoordinatesMap(ResponseOptionCMBean coordinatesMap) {
        this.coordinatesMap = coordinatesMap;
    }

    public void setData(List<ResponseOptionDBean> data) {
        this.data = data;
    }

    public void setDetectStatu(String str) {
        detectStatu = str;
    }

    public void setDetectType(String str) {
        detectType = str;
    }

    public void setFrontCameraIsBad(boolean frontCameraIsBad) {
        this.frontCameraIsBad = frontCameraIsBad;
    }

    public void setIcon(@DrawableRes int icon) {
        mIcon = icon;
    }

    public void setIcon2(@DrawableRes int icon2Type) {
        this.icon2 = icon2Type;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setIsBangs(int bangs) {
        isBangs = bangs;
    }

    public void setKeyAndOptionId(List<String> keyAndOptionId) {
        this.keyAndOptionId = keyAndOptionId;
    }

    public void setList(List<CameraShootBean> list) {
        mList = list;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setMultipleChoice(int multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setOperationId(String str) {
        operationId = str;
    }

    public void setOptionList(List<OptionList> optionList) {
        this.optionList = optionList;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setReset(boolean reset) {//重置
        mIsReset = reset;
    }

    public void setScreenShotFilePath(String screenShotFilePath) {
        this.screenShotFilePath = screenShotFilePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out cameraKey, codeResult, coordinatesMap, frontCameraIsBad, isBangs,
        // keyAndOptionId, map, mList, multipleChoice and questionId, and prints icon2 under the
        // label mIcon2. A new instance starts as DetectResultBean{title='null', detectStatu='未检测',
        // operationId='', mIcon=0, mIsReset=false, data=null, and so on.
        return "DetectResultBean{" +
                "title='" + title + '\'' +
                ", detectStatu='" + detectStatu + '\'' +
                ", operationId='" + operationId + '\'' +
                ", mIcon=" + mIcon +
                ", mIsReset=" + mIsReset +
                ", data=" + data +
                ", child=" + child +
                ", questionName='" + questionName + '\'' +
                ", optionList=" + optionList +
                ", mIsCanClick=" + mIsCanClick +
                ", type=" + type +
                ", mIcon2=" + icon2 +
                ", mIndex=" + mIndex +
                ", detectType='" + detectType + '\'' +
                ", screenShotFilePath='" + screenShotFilePath + '\'' +
                ", chooseId='" + chooseId + '\'' +
                '}';
    }
}
