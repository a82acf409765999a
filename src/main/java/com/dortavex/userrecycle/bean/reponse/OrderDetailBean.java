/*
 * Holds an order's numeric id, its detectNo string and an int status that is meant to be compared
 * with the three class constants below.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
    private int id;
    private String detectNo;
    private int status;

    /**
     * Static, so shared by all instances; a fresh bean's status is 0, which equals this value.
     */
    public static int STATUS_IN_DETECT = 0;//质检中
    public static int STATUS_FINISH = 1;//完成
    public static int STATUS_CANCEL = 2;//取消

    public String getDetectNo() {
        return detectNo;
    }
    public int getId() {
        return id;
    }
    public int getStatus() {
        return status;
    }
    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
