/*
 * One answer option: a numeric id, a display name and an int isNormal code; the sample uses both 1
 * and 2 for that code.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ChildData implements Serializable {


    /**
     * optionId : 2
     * optionName : 多个摄像头不对称的手机(底部不需要闪光灯)
     * isNormal : 1
     */

    private int optionId;
    private String optionName;
    /**
     * Its meaning is decided by the code that reads it. It stays 0 when the key is absent.
     */
    private int isNormal;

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

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }


}
