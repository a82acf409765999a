/*
 * Holds one third-level answer option with its display text, id, and normal and default markers.
 * It also keeps a detection state and a selection flag that are changed only through their
 * setters.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * 当前class功能：三级子菜单选项对象
 */
public class ResponseOptionDBean implements Serializable {

    /**
     * optionName : 有划痕，凹陷和碎裂
     * isNormal : 1
     */

    private String optionName;//三级子菜单文字内容
    private int isNormal;//正常1  异常0
    private int isDefault;//默认是否选择 1表示默认选中
    /**
     * Starts at -1 instead of the int default 0, so a value never set through setAlreadyDetect can
     * be told apart from any 0 or 1 written later. Its accessors drop the m prefix.
     */
    private int mAlreadyDetect = -1;
    /**
     * Defaults to false, and its accessors keep the m prefix (ismIsSelect, setmIsSelect), unlike
     * those for mAlreadyDetect.
     */
    private boolean mIsSelect;
    private int optionId;

    public int getAlreadyDetect() {
        return mAlreadyDetect;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean ismIsSelect() {
        return mIsSelect;
    }

    public void setAlreadyDetect(int mAlreadyDetect) {
        this.mAlreadyDetect = mAlreadyDetect;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setmIsSelect(boolean mIsSelect) {
        this.mIsSelect = mIsSelect;
    }



    @Override
    public String toString() {
        // Output is labelled ResponseOptionBean4 and leaves out isDefault and mIsSelect.
        return "ResponseOptionBean4{" +
                "optionName='" + optionName + '\'' +
                ", isNormal=" + isNormal +
                ", mAlreadyDetect=" + mAlreadyDetect +
                ", optionId=" + optionId +
                '}';
    }
}
