/*
 * Models one first-level menu: its classify code, sort weight, machine-detection marker and
 * coordinates, plus the ResponseOptionQLBean questions beneath it. Instances are reached through
 * ResponseOptionBean's first-level list. The accessors hand out and store references without
 * copying or checking them.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * 一级菜单类
 */
public class ResponseOptionQCDBean implements Serializable {

    /**
     * classify : 1
     * sort : 0
     * data : [{"questionId":5,"questionName":"后盖屏","coordinatesMap":{"name":"摄像头","coordinates":"32,192,148,298","allowManualSelection":"1","callPhone":"0"},"key":"material_chartOne","data":[{"id":23,"optionName":"正常","isNormal":1},{"id":24,"optionName":"皮完好，机身大面积掉漆","isNormal":0},{"id":25,"optionName":"有划痕，凹陷和碎裂","isNormal":0}],"categorys":[{"id":1,"categoryName":"电子类"}],"child":[{"name":"后盖屏","key":"material_backScreen","data":[{"id":23,"optionName":"亮屏，无亮点、无漏光、颜色正常","isNormal":1},{"id":24,"optionName":"暗点","isNormal":0},{"id":25,"optionName":"漏光","isNormal":0},{"id":26,"optionName":"黑屏","isNormal":0},{"id":27,"optionName":"彩屏","isNormal":0}]}]}]
     */

    private String classify;//一级菜单分类 1配件类，2电子类，3外观类，4功能类，5网络类
    /**
     * Larger first means descending order: of two menus with sort 3 and sort 1, the one with 3
     * goes first. This class only stores the number and does no ordering itself.
     */
    private int sort;//排序 数字越大越靠前
    private int machineDetection;//机器检测标记 0非机器检测,1机器检测
    private ReponseCoordinatesMapBean coordinatesMap;//坐标信息
    /**
     * Second-level entries; null if never set, so check before iterating.
     */
    private List<ResponseOptionQLBean> data;

    /**
     * Returned as a String even though the codes are digits, so compare with "1" rather than 1.
     */
    public String getClassify() {
        return classify;
    }

    public ReponseCoordinatesMapBean getCoordinatesMap() {
        return coordinatesMap;
    }

    public List<ResponseOptionQLBean> getData() {
        return data;
    }

    public int getMachineDetection() {
        return machineDetection;
    }

    public int getSort() {
        return sort;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCoordinatesMap(ReponseCoordinatesMapBean coordinatesMap) {
        this.coordinatesMap = coordinatesMap;
    }

    public void setData(List<ResponseOptionQLBean> data) {
        this.data = data;
    }

    public void setMachineDetection(int machineDetection) {
        this.machineDetection = machineDetection;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Output is labelled ResponseOptionBean2 and omits coordinatesMap.
        return "ResponseOptionBean2{" +
                "classify='" + classify + '\'' +
                ", sort=" + sort +
                ", data=" + data +
                ", machineDetection=" + machineDetection +
                '}';
    }
}
