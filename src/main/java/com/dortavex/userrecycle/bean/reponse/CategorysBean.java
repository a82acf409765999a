/*
 * Serializable holder for one category entry: question and mark names, a key, and a list of
 * ItemSwitchBean switch sets, matching the JSON shape in the field comment.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class CategorysBean implements Serializable {


    /**
     * questionName : xx
     * markName : zz
     * key : bd
     * itemSwitch : [{"mainSwitch":0,"wideAngleSwitch":0,"longFocusSwitch":0,"portraitSwitch":0,"recordSwitch":0}]
     */

    private String questionName;
    private String markName;
    private String key;
    /**
     * The sample puts one switch set inside an array, so callers read an element rather than a
     * single object. The list stays null when the key is missing.
     */
    private List<ItemSwitchBean> itemSwitch;

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ItemSwitchBean> getItemSwitch() {
        return itemSwitch;
    }

    public void setItemSwitch(List<ItemSwitchBean> itemSwitch) {
        this.itemSwitch = itemSwitch;
    }

    /**
     * Prints itemSwitch through each ItemSwitchBean.toString. The label reads Categorys rather
     * than the class name.
     */
    @Override
    public String toString() {
        return "Categorys{" +
                "questionName='" + questionName + '\'' +
                ", markName='" + markName + '\'' +
                ", key='" + key + '\'' +
                ", itemSwitch=" + itemSwitch +
                '}';
    }
}
