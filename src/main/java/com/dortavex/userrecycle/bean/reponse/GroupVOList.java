/*
 * Serializable group of detection items: a group name, a sort value, a list of ItemVOList items,
 * and a list of media path strings kept beside them.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class GroupVOList implements Serializable {
    private List<String> faultMediaPaths; // 音频文件的链接

    public List<String> getFaultMediaPaths() {
        return faultMediaPaths;
    }

    public void setFaultMediaPaths(List<String> faultMediaPaths) {
        this.faultMediaPaths = faultMediaPaths;
    }

    /**
     * groupName : 指纹
     * sort : 1000
     * itemVOList : [{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]
     */

    private String groupName;
    /**
     * Stored as given. In the sample every group has 1000, so equal values occur and the order of
     * tied groups depends on whoever sorts them.
     */
    private int sort;
    /**
     * Per the sample, each item carries its own option and photo lists. The list is null when the
     * key is missing.
     */
    private List<ItemVOList> itemVOList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<ItemVOList> getItemVOList() {
        return itemVOList;
    }

    public void setItemVOList(List<ItemVOList> itemVOList) {
        this.itemVOList = itemVOList;
    }

    /**
     * Leaves out faultMediaPaths, so logged groups do not show the media links.
     */
    @Override
    public String toString() {
        return "GroupVOList{" +
                "groupName='" + groupName + '\'' +
                ", sort=" + sort +
                ", itemVOList=" + itemVOList +
                '}';
    }
}
