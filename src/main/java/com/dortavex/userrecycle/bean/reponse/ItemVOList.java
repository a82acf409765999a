/*
 * Plain Serializable data holder for one inspection item: each field is written only through its
 * setter and read back through its getter, with no validation, derived values or shared state, so
 * the object carries exactly what its producer stored. Fields never set keep Java defaults: 0 for
 * ints, false for booleans and null for strings and lists.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Shares its simple name with the nested class NewDetectReportBean.ItemVOList; inside that file
 * the simple name resolves to the nested class, so this top-level type has to be written with its
 * full name there.
 */
public class ItemVOList implements Serializable {

    //手动质检结果
    private String result;

    private int actionId;
    private int groupId;
    private String groupName;
    private int groupSort;
    /**
     * Held as a String rather than a boolean, so any selected or unselected test has to compare
     * text, and null means it was never set.
     */
    private String isSelect;
    private int itemId;
    private String name;
    private String optionName;
    private String url;
    private int recheck;
    private int sort;
    private int type;

    /**
     * Both lists are stored and returned as the very references passed in, with no copy, so a
     * caller that changes a list it passed in or got back also changes this object.
     */
    private List<String> optionDescription;
    private List<String> faultMediaPaths;
    // 是否是手动质检项
    private boolean isManual;
    //是否需要手动质检
    private boolean toCRecheck;
    private boolean toBRecheck;

    //是否使用默认选项
    private boolean defaultSelect;

    //是否为未质检项目
    private boolean isNotDetect = false;


    public int getActionId() {
        return actionId;
    }

    public List<String> getFaultMediaPaths() {
        return faultMediaPaths;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupSort() {
        return groupSort;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptionDescription() {
        return optionDescription;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getRecheck() {
        return recheck;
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

    public String getUrl() {
        return url;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isNotDetect() {
        return isNotDetect;
    }

    public boolean isToBRecheck() {
        return toBRecheck;
    }

    public boolean isToCRecheck() {
        return toCRecheck;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setFaultMediaPaths(List<String> faultMediaPaths) {
        this.faultMediaPaths = faultMediaPaths;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupSort(int groupSort) {
        this.groupSort = groupSort;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotDetect(boolean notDetect) {
        isNotDetect = notDetect;
    }

    public void setOptionDescription(List<String> optionDescription) {
        this.optionDescription = optionDescription;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setRecheck(int recheck) {
        this.recheck = recheck;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setToBRecheck(boolean toBRecheck) {
        this.toBRecheck = toBRecheck;
    }

    public void setToCRecheck(boolean toCRecheck) {
        this.toCRecheck = toCRecheck;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Prints twelve of the twenty fields: actionId, optionDescription, faultMediaPaths and the
     * five boolean flags never appear, so a log line cannot show them. Null strings print inside
     * the quotes, e.g. name='null'.
     */
    @Override
    public String toString() {
        return "ItemVOList{" +
                "itemId=" + itemId +
                ", name='" + name + '\'' +
                ", result='" + result + '\'' +
                ", optionName='" + optionName + '\'' +
                ", url='" + url + '\'' +
                ", recheck=" + recheck +
                ", type=" + type +
                ", groupName='" + groupName + '\'' +
                ", groupSort=" + groupSort +
                ", sort=" + sort +
                ", groupId=" + groupId +
                ", isSelect='" + isSelect + '\'' +
                '}';
    }
}
