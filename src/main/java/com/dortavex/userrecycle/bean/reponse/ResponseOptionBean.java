/*
 * Holds the fault-detection menu data as plain fields with no logic. It keeps a list of
 * first-level ResponseOptionQCDBean menus, each holding second-level ResponseOptionQLBean
 * questions that in turn hold third-level ResponseOptionDBean options. Next to that it keeps a
 * separate list for standalone screen checks and a few device-wide switches and measurements. Each
 * getter returns the stored reference as is and each setter replaces it, so the lists are shared
 * with whoever set them.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * 当前class功能：故障检测二级菜单类
 */
public class ResponseOptionBean implements Serializable {

    private List<ResponseOptionQCDBean> questionClassifyDTOList;//一级菜单
    /**
     * Both switches are boxed Integer rather than int, so an absent value stays null. Check for
     * null before comparing with 1, since auto-unboxing a null throws NullPointerException.
     */
    private Integer basebandSwitch;//基带是否开启检测同步0否 1是
    private Integer frontScreeningSwitch;//0否 1是
    /**
     * The size and depth fields are Strings stored without checks, so a caller that needs numbers
     * must parse them and handle null or non-numeric text.
     */
    private String width;//宽
    private String height;//高
    private String length;//长
    private String pressDepth;//按压深度
    private List<QuestionChildClassifyDTOListBean> questionChildClassifyDTOList;//单独屏幕检测
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int isBangs;//是否劉海
    private String maximumPower;//最大放电量（毫安）

    public Integer getBasebandSwitch() {
        return basebandSwitch;
    }

    public Integer getFrontScreeningSwitch() {
        return frontScreeningSwitch;
    }

    public String getHeight() {
        return height;
    }

    public int getIsBangs() {
        return isBangs;
    }

    public String getLength() {
        return length;
    }

    public String getMaximumPower() {
        return maximumPower;
    }

    public String getPressDepth() {
        return pressDepth;
    }

    public List<QuestionChildClassifyDTOListBean> getQuestionChildClassifyDTOList() {
        return questionChildClassifyDTOList;
    }

    public List<ResponseOptionQCDBean> getQuestionClassifyDTOList() {
        return questionClassifyDTOList;
    }

    public String getWidth() {
        return width;
    }

    public void setBasebandSwitch(Integer basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    public void setFrontScreeningSwitch(Integer frontScreeningSwitch) {
        this.frontScreeningSwitch = frontScreeningSwitch;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsBangs(int isBangs) {
        this.isBangs = isBangs;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMaximumPower(String maximumPower) {
        this.maximumPower = maximumPower;
    }

    public void setPressDepth(String pressDepth) {
        this.pressDepth = pressDepth;
    }

    public void setQuestionChildClassifyDTOList(List<QuestionChildClassifyDTOListBean> questionChildClassifyDTOList) {
        this.questionChildClassifyDTOList = questionChildClassifyDTOList;
    }

    public void setQuestionClassifyDTOList(List<ResponseOptionQCDBean> questionClassifyDTOList) {
        this.questionClassifyDTOList = questionClassifyDTOList;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints the two lists through their own toString, plus the two switches and the four size
        // strings; isBangs and maximumPower are not included.
        return "ResponseOptionBean{" +
                "questionClassifyDTOList=" + questionClassifyDTOList +
                ", basebandSwitch=" + basebandSwitch +
                ", frontScreeningSwitch=" + frontScreeningSwitch +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", length='" + length + '\'' +
                ", pressDepth='" + pressDepth + '\'' +
                ", questionChildClassifyDTOList=" + questionChildClassifyDTOList +
                '}';
    }
}
