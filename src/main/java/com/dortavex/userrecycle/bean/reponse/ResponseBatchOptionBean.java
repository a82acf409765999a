/*
 * Bundles one model's batch detection options: brand and model names, front and back screening
 * switches, screen centre and rear camera coordinates, press depth, vibration position, notch and
 * fingerprint settings, three size values, a baseband switch and two question classification
 * lists. Accessors store and return values without checks. Boxed Integer switches may be null,
 * while the primitive numbers read 0 when never set.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ResponseBatchOptionBean implements Serializable {
    private String brand;
    private String model;
    private String chineseBrand;
    /**
     * Integer rather than int, so an absent value stays null. Code that unboxes this switch, the
     * back switch or the baseband switch must test for null first.
     */
    private Integer frontScreeningSwitch;
    private Integer backScreeningSwitch;
    /**
     * A short holds -32768 to 32767, and a caller with an int must cast. For example, casting
     * 40000 gives 40000 - 65536 = -25536, so values outside that range do not survive.
     */
    private short screenCenterX;
    private short screenCenterY;
    private short rearCameraY;
    private int vibrationPosition;
    /**
     * Also a short, with the same range and cast rule as the coordinate fields.
     */
    private short pressDepth;
    /**
     * Int flag with no fixed meaning in this class; it reads 0 when unset.
     */
    private int isBangs;
    private int fingerprintDetectionType;
    /**
     * width, height and length are plain ints with no unit enforced here.
     */
    private int width;
    private int height;
    private int length;
    private Integer basebandSwitch;
    /**
     * Both lists hold the same element type but are kept separately. Each is null until set.
     */
    private List<ResponseOptionQCDBean> questionChildClassifyDTOList;
    private List<ResponseOptionQCDBean> questionClassifyDTOList;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getChineseBrand() {
        return chineseBrand;
    }

    public void setChineseBrand(String chineseBrand) {
        this.chineseBrand = chineseBrand;
    }

    public Integer getFrontScreeningSwitch() {
        return frontScreeningSwitch;
    }

    public void setFrontScreeningSwitch(Integer frontScreeningSwitch) {
        this.frontScreeningSwitch = frontScreeningSwitch;
    }

    public Integer getBackScreeningSwitch() {
        return backScreeningSwitch;
    }

    public void setBackScreeningSwitch(Integer backScreeningSwitch) {
        this.backScreeningSwitch = backScreeningSwitch;
    }

    public short getScreenCenterX() {
        return screenCenterX;
    }

    public void setScreenCenterX(short screenCenterX) {
        this.screenCenterX = screenCenterX;
    }

    public short getScreenCenterY() {
        return screenCenterY;
    }

    public void setScreenCenterY(short screenCenterY) {
        this.screenCenterY = screenCenterY;
    }

    public short getRearCameraY() {
        return rearCameraY;
    }

    public void setRearCameraY(short rearCameraY) {
        this.rearCameraY = rearCameraY;
    }

    public int getVibrationPosition() {
        return vibrationPosition;
    }

    public void setVibrationPosition(int vibrationPosition) {
        this.vibrationPosition = vibrationPosition;
    }

    public short getPressDepth() {
        return pressDepth;
    }

    public void setPressDepth(short pressDepth) {
        this.pressDepth = pressDepth;
    }

    public int getIsBangs() {
        return isBangs;
    }

    public void setIsBangs(int isBangs) {
        this.isBangs = isBangs;
    }

    public int getFingerprintDetectionType() {
        return fingerprintDetectionType;
    }

    public void setFingerprintDetectionType(int fingerprintDetectionType) {
        this.fingerprintDetectionType = fingerprintDetectionType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public Integer getBasebandSwitch() {
        return basebandSwitch;
    }

    public void setBasebandSwitch(Integer basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    public List<ResponseOptionQCDBean> getQuestionClassifyDTOList() {
        return questionClassifyDTOList;
    }

    public void setQuestionClassifyDTOList(List<ResponseOptionQCDBean> questionClassifyDTOList) {
        this.questionClassifyDTOList = questionClassifyDTOList;
    }

    public List<ResponseOptionQCDBean> getQuestionChildClassifyDTOList() {
        return questionChildClassifyDTOList;
    }

    public void setQuestionChildClassifyDTOList(List<ResponseOptionQCDBean> questionChildClassifyDTOList) {
        this.questionChildClassifyDTOList = questionChildClassifyDTOList;
    }


    @Override
    public String toString() {
        // Prints five fields: the three switches and both lists, with each list rendered through
        // its elements' toString.
        return "ResponseOptionBean{" +
                "basebandSwitch=" + basebandSwitch +
                ", frontScreeningSwitch=" + frontScreeningSwitch +
                ", backScreeningSwitch=" + backScreeningSwitch +
                ", questionClassifyDTOList=" + questionClassifyDTOList +
                ", questionChildClassifyDTOList=" + questionChildClassifyDTOList +
                '}';
    }
}
