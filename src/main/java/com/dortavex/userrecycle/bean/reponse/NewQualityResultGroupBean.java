/*
 * Holds the same report in two languages: Gson's @SerializedName maps the JSON keys zh_CN and
 * en_US onto zhGroup and enGroup, so renaming the fields leaves the keys unchanged, and a key
 * missing from the input leaves its field null.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewQualityResultGroupBean implements Serializable {

    @SerializedName("zh_CN")
    private NewDetectReportBean zhGroup;
    @SerializedName("en_US")
    private NewDetectReportBean enGroup;

    public NewDetectReportBean getEnGroup() {
        return enGroup;
    }

    public NewDetectReportBean getZhGroup() {
        return zhGroup;
    }

    public void setEnGroup(NewDetectReportBean enGroup) {
        this.enGroup = enGroup;
    }

    public void setZhGroup(NewDetectReportBean zhGroup) {
        this.zhGroup = zhGroup;
    }

}
