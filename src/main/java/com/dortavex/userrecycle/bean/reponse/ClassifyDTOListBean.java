/*
 * Serializable holder for one classification question. It holds id and name as strings, an int
 * sort, a key, the QuestionDataList answer data, and a list of CategorysBean entries that each
 * carry their own item switches, as in the sample JSON.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ClassifyDTOListBean implements Serializable {

    /**
     * questionId : 9990
     * questionName : 浏览型A
     * sort : 1
     * key : rulea
     * data : [{"optionId":2,"optionName":"不能进入浏览模式","isNormal":2}]
     * categorys : [{"questionName":"xx","markName":"zz","key":"bd","itemSwitch":[{"mainSwitch":0,"wideAngleSwitch":0,"longFocusSwitch":0,"portraitSwitch":0,"recordSwitch":0}]}]
     */

    private String questionId;
    private String questionName;
    /**
     * sort is an int here while Child keeps sort as a string, so the same sample value 1 arrives
     * typed differently in the two beans.
     */
    private int sort;
    private String key;
    private List<QuestionDataList> data;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    /**
     * Declared after its accessors. It nests CategorysBean, which nests ItemSwitchBean, so printed
     * output runs three levels deep.
     */
    private List<CategorysBean> categorys;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<QuestionDataList> getData() {
        return data;
    }

    public void setData(List<QuestionDataList> data) {
        this.data = data;
    }

    /**
     * Expands data and categorys through their own toString methods, so printing a large list
     * builds one long string.
     */
    @Override
    public String toString() {
        return "ClassifyDTOListBean{" +
                "questionId='" + questionId + '\'' +
                ", questionName='" + questionName + '\'' +
                ", sort=" + sort +
                ", key='" + key + '\'' +
                ", data=" + data +
                ", categorys=" + categorys +
                '}';
    }
}
