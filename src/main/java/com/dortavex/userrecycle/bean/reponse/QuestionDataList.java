/*
 * Same three fields and toString layout as OptionList, an option name, numeric id and int isNormal
 * flag, printed under this class's own name and handled through plain accessors.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class QuestionDataList implements Serializable {
    private String optionName;
    private int optionId;

    @Override
    public String toString() {
        return "QuestionDataList{" +
                "optionName='" + optionName + '\'' +
                ", optionId=" + optionId +
                ", isNormal=" + isNormal +
                '}';
    }

    /**
     * Defaults to 0 until setIsNormal runs.
     */
    private int isNormal;

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
