/*
 * Carries one option as a name, a numeric id and an int isNormal flag, read and written through
 * plain accessors; it is Serializable so instances can cross Java serialization, and toString
 * prints all three fields.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class OptionList implements Serializable {
    private String optionName;
    private int optionId;

    @Override
    public String toString() {
        return "OptionList{" +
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
