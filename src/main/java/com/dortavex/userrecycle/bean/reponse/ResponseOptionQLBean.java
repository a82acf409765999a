/*
 * Models one second-level question: id, name, sort weight, key, description and multiple-choice
 * flag. Its icon settings sit in a ResponseOptionCMBean and its third-level answers in
 * ResponseOptionDBean items, alongside two further lists. Instances sit inside
 * ResponseOptionQCDBean.data, and the accessors store and return references without checks or
 * copying.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.dortavex.userrecycle.bean.DetectResultChildBean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前class功能：二级菜单类
 */
public class ResponseOptionQLBean implements Serializable {

    /**
     * questionId : 5
     * questionName : 后盖屏
     * coordinatesMap : {"name":"摄像头","coordinates":"32,192,148,298","allowManualSelection":"1","callPhone":"0"}
     * key : material_chartOne
     * data : [{"id":23,"optionName":"正常","isNormal":1},{"id":24,"optionName":"皮完好，机身大面积掉漆","isNormal":0},{"id":25,"optionName":"有划痕，凹陷和碎裂","isNormal":0}]
     * categorys : [{"id":1,"categoryName":"电子类"}]
     * child : [{"name":"后盖屏","key":"material_backScreen","data":[{"id":23,"optionName":"亮屏，无亮点、无漏光、颜色正常","isNormal":1},{"id":24,"optionName":"暗点","isNormal":0},{"id":25,"optionName":"漏光","isNormal":0},{"id":26,"optionName":"黑屏","isNormal":0},{"id":27,"optionName":"彩屏","isNormal":0}]}]
     */

    private int questionId;//二级菜单唯一id
    private String questionName;//二级子菜单名称
    /**
     * Same descending rule as the first-level sort: an item with sort 4 goes before one with sort
     * 2. This class only holds the number.
     */
    private int sort;//排序 数字越大越靠前
    /**
     * The icon settings come from ResponseOptionCMBean, whose allowManualSelection is text, such
     * as "1" in the sample above.
     */
    private ResponseOptionCMBean coordinatesMap;//icon
    private String key;//唯一key值
    /**
     * Each option's isNormal and isDefault mark the normal answer and the preselected one. The
     * list is null when never set.
     */
    private List<ResponseOptionDBean> data;//三级子菜单
    private List<CategorysBean> categorys;//二级菜单分类
    private List<DetectResultChildBean> child;//单独全屏检测展示
    private String questionDesc;//问卷描述
    /**
     * Primitive int, so it reads 0 when never set, which by the codes here means not multiple
     * choice.
     */
    private int multipleChoice;//是否多选 1是 0否
    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getSort() {
        return sort;
    }

    public ResponseOptionCMBean getCoordinatesMap() {
        return coordinatesMap;
    }

    public String getKey() {
        return key;
    }

    public List<ResponseOptionDBean> getData() {
        return data;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public List<DetectResultChildBean> getChild() {
        return child;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getMultipleChoice() {
        return multipleChoice;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setCoordinatesMap(ResponseOptionCMBean coordinatesMap) {
        this.coordinatesMap = coordinatesMap;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(List<ResponseOptionDBean> data) {
        this.data = data;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public void setChild(List<DetectResultChildBean> child) {
        this.child = child;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setMultipleChoice(int multipleChoice) {
        this.multipleChoice = multipleChoice;
    }


    @Override
    public String toString() {
        // Labelled ResponseOptionBean3. It prints only id, name, sort, key and the data and
        // categorys lists, with nested elements rendered by their own toString.
        return "ResponseOptionBean3{" +
                "questionId=" + questionId +
                ", questionName='" + questionName + '\'' +
                ", sort=" + sort +
                ", key='" + key + '\'' +
                ", data=" + data +
                ", categorys=" + categorys +
                '}';
    }
}
