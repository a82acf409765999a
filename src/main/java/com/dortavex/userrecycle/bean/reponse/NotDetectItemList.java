/*
 * Serializable description of one inspection item with its result, options, child entries and
 * coordinate data, where each accessor only stores or returns its field. Several fields whose
 * names suggest yes or no are ints or Strings rather than booleans, so callers must compare the
 * exact values the producer used.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.dortavex.userrecycle.bean.DetectResultChildBean;

import java.io.Serializable;
import java.util.List;

public class NotDetectItemList implements Serializable {

    private String itemName;
    private String key;
    /**
     * isNormal and isMachinesDetect are ints that read 0 when unset, while groupDetection and
     * multipleChoice are Strings that stay null.
     */
    private int isNormal;
    private String result;
    private String optionName;
    private int type;
    private List<OptionList> optionList;
    /**
     * child uses DetectResultChildBean from the parent bean package, while OptionList and
     * ResponseOptionCMBean resolve to types in this package.
     */
    private List<DetectResultChildBean> child;
    private ResponseOptionCMBean coordinatesMap;
    private int isMachinesDetect;
    private int sort;
    private String groupDetection;
    private String multipleChoice;
    /**
     * Read through isRecheck() and written through setRecheck(boolean), so JavaBeans introspection
     * sees a property named recheck, while the field itself keeps the is prefix.
     */
    private boolean isRecheck;

    public List<DetectResultChildBean> getChild() {
        return child;
    }

    public ResponseOptionCMBean getCoordinatesMap() {
        return coordinatesMap;
    }

    public String getGroupDetection() {
        return groupDetection;
    }

    public int getIsMachinesDetect() {
        return isMachinesDetect;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public String getItemName() {
        return itemName;
    }

    public String getKey() {
        return key;
    }

    public String getMultipleChoice() {
        return multipleChoice;
    }

    public List<OptionList> getOptionList() {
        return optionList;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getResult() {
        return result;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public boolean isRecheck() {
        return isRecheck;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are visible through
     * getChild().
     */
    public void setChild(List<DetectResultChildBean> child) {
        this.child = child;
    }

    public void setCoordinatesMap(ResponseOptionCMBean coordinatesMap) {
        this.coordinatesMap = coordinatesMap;
    }

    public void setGroupDetection(String groupDetection) {
        this.groupDetection = groupDetection;
    }

    public void setIsMachinesDetect(int isMachinesDetect) {
        this.isMachinesDetect = isMachinesDetect;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMultipleChoice(String multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    /**
     * Stores the given reference with no copy; null is accepted and makes getOptionList() return
     * null.
     */
    public void setOptionList(List<OptionList> optionList) {
        this.optionList = optionList;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setRecheck(boolean recheck) {
        isRecheck = recheck;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Prints every field except coordinatesMap and isRecheck; optionList and child appear through
     * the lists' own toString, and a null value prints as null.
     */
    @Override
    public String toString() {
        return "NotDetectItemList{" +
                "itemName='" + itemName + '\'' +
                ", key='" + key + '\'' +
                ", isNormal=" + isNormal +
                ", result='" + result + '\'' +
                ", optionName='" + optionName + '\'' +
                ", type=" + type +
                ", optionList=" + optionList +
                ", isMachinesDetect=" + isMachinesDetect +
                ", sort=" + sort +
                ", child=" + child +
                ", groupDetection='" + groupDetection + '\'' +
                ", multipleChoice='" + multipleChoice + '\'' +
                '}';
    }
}
