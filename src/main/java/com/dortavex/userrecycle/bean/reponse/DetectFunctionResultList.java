/*
 * Serializable holder for one detection function result: a name, total and recheckTotal counts, a
 * type code, a list of GroupVOList groups and a show flag. The flag starts true. Two accessor
 * pairs read and write that same field, so a value set through either pair is seen by both.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class DetectFunctionResultList implements Serializable {


    /**
     * name : 指纹
     * total : 5
     * recheckTotal : 45
     * type : 3
     * groupVOList : [{"groupName":"指纹","sort":1000,"itemVOList":[{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]},{"groupName":"指纹","sort":1000,"itemVOList":[{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]},{"groupName":"指纹","sort":1000,"itemVOList":[{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]},{"groupName":"指纹","sort":1000,"itemVOList":[{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]},{"groupName":"指纹","sort":1000,"itemVOList":[{"itemName":"指纹密码","sort":1001,"skipId":123,"optionVOList":[{"id":123,"optionName":"指纹1","isNormal":1,"nextQuestion":""},{"id":123,"optionName":"指纹2","isNormal":1,"nextQuestion":"指纹3"},{"id":123,"optionName":"指纹3","isNormal":1,"nextQuestion":""}],"photoVOList":[{"url":"","sort":1,"thumbnailUrl":""},{"url":"","sort":2,"thumbnailUrl":""}]}]}]
     * isShowRv : true
     */

    private String name;
    /**
     * Stored as given. Nothing here ties these counts to the size of groupVOList; the sample pairs
     * total 5 and five groups with recheckTotal 45.
     */
    private int total;
    private int recheckTotal;
    /**
     * An int code, 3 in the sample, that reads as 0 when the key is absent.
     */
    private int type;
    /**
     * Each GroupVOList carries its own itemVOList, and per the sample each item holds option and
     * photo lists, so the data runs three lists deep.
     */
    private List<GroupVOList> groupVOList;
    /**
     * Starts true, so it reads true until something sets it. The sample key is isShowRv but the
     * field is mIsShowRv, so a mapper that matches by field name, as Gson does, fills it only from
     * a key named mIsShowRv.
     */
    private boolean mIsShowRv = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecheckTotal() {
        return recheckTotal;
    }

    public void setRecheckTotal(int recheckTotal) {
        this.recheckTotal = recheckTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GroupVOList> getGroupVOList() {
        return groupVOList;
    }

    public void setGroupVOList(List<GroupVOList> groupVOList) {
        this.groupVOList = groupVOList;
    }

    /**
     * ismIsShowRv/setmIsShowRv and isShowRv/setShowRv below are two names for the same field.
     */
    public boolean ismIsShowRv() {
        return mIsShowRv;
    }

    public void setmIsShowRv(boolean mIsShowRv) {
        this.mIsShowRv = mIsShowRv;
    }

    public boolean isShowRv(){
        return mIsShowRv;
    }

    public void setShowRv(boolean showRv){
        mIsShowRv = showRv;
    }

    /**
     * Includes groupVOList, which expands every group and item through their own toString methods.
     */
    @Override
    public String toString() {
        return "DetectFunctionResultList{" +
                "name='" + name + '\'' +
                ", total=" + total +
                ", recheckTotal=" + recheckTotal +
                ", type=" + type +
                ", groupVOList=" + groupVOList +
                ", mIsShowRv=" + mIsShowRv +
                '}';
    }
}
