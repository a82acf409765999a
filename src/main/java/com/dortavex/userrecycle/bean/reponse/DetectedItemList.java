/*
 * Serializable record of one detected item. It holds a grouping label, choice mode, type,
 * machine-detect marker, sort order, name, key, result text, isNormal code and chosen option name.
 * It also holds a coordinatesMap, an option list and nested Child questions. Several fields the
 * sample leaves empty are strings, so both an empty string and null from a missing key must be
 * handled.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class DetectedItemList implements Serializable {


    /**
     * groupDetection : Group check
     * multipleChoice :
     * type : 1
     * isMachinesDetect :
     * sort : 100
     * itemName : 屏下指纹
     * key : screen_fingerprint
     * result : weea
     * isNormal : 2
     * optionName :
     * photoVOList : []
     * child : []
     */

    private String groupDetection;
    /**
     * A string here but an int in CustomQuestionBean.DataDTO. The sample value is an empty string,
     * which an int field could not take.
     */
    private String multipleChoice;
    private int type;
    private String isMachinesDetect;
    private int sort;
    private String itemName;
    private String key;

    public ResponseOptionCMBean getCoordinatesMap() {
        return coordinatesMap;
    }

    public void setCoordinatesMap(ResponseOptionCMBean coordinatesMap) {
        this.coordinatesMap = coordinatesMap;
    }

    /**
     * Has no key in the sample, so it stays null unless present. toString leaves it out.
     */
    private ResponseOptionCMBean coordinatesMap;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Result text is kept apart from optionName, which the sample leaves empty while result is
     * filled.
     */
    private String result;
    /**
     * An int code, 2 in the sample. A missing key gives 0, which cannot be told apart from an
     * explicit 0.
     */
    private int isNormal;
    private String optionName;

    public List<OptionList> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionList> optionList) {
        this.optionList = optionList;
    }

    /**
     * optionList has no key in the sample. child nests Child questions, each with its own
     * ChildData options, giving a second level of answers under this item.
     */
    private List<OptionList> optionList;
    private List<Child> child;

    public String getGroupDetection() {
        return groupDetection;
    }

    public void setGroupDetection(String groupDetection) {
        this.groupDetection = groupDetection;
    }

    public String getMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(String multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsMachinesDetect() {
        return isMachinesDetect;
    }

    public void setIsMachinesDetect(String isMachinesDetect) {
        this.isMachinesDetect = isMachinesDetect;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public List<Child> getChild() {
        return child;
    }

    public void setChild(List<Child> child) {
        this.child = child;
    }

    /**
     * Prints fields in a different order from their declarations and omits coordinatesMap. Child
     * entries print with Object.toString because Child defines none.
     */
    @Override
    public String toString() {
        return "DetectedItemList{" +
                "itemName='" + itemName + '\'' +
                ", key='" + key + '\'' +
                ", isNormal=" + isNormal +
                ", result='" + result + '\'' +
                ", optionName='" + optionName + '\'' +
                ", type=" + type +
                ", optionList=" + optionList +
                ", isMachinesDetect='" + isMachinesDetect + '\'' +
                ", sort=" + sort +
                ", child=" + child +
                ", groupDetection='" + groupDetection + '\'' +
                ", multipleChoice='" + multipleChoice + '\'' +
                '}';
    }
}
