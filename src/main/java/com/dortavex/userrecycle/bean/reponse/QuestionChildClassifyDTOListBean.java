/*
 * Groups a classify label with an int sort value, an int machineDetection value and a list of
 * ResponseOptionQLBean entries in data; accessors only, Serializable, and toString prints all four
 * fields, the list through its own toString.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class QuestionChildClassifyDTOListBean implements Serializable {
    private String classify;
    /**
     * Only stored; nothing here orders data or other groups by it.
     */
    private int sort;
    private List<ResponseOptionQLBean> data;
    private int machineDetection;

    public int getMachineDetection() {
        return machineDetection;
    }

    public void setMachineDetection(int machineDetection) {
        this.machineDetection = machineDetection;
    }

    @Override
    public String toString() {
        return "QuestionChildClassifyDTOListBean{" +
                "classify='" + classify + '\'' +
                ", sort=" + sort +
                ", data=" + data +
                ", machineDetection=" + machineDetection +
                '}';
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public List<ResponseOptionQLBean> getData() {
        return data;
    }

    /**
     * Stores the passed list itself, so later changes to it show through getData.
     */
    public void setData(List<ResponseOptionQLBean> data) {
        this.data = data;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
