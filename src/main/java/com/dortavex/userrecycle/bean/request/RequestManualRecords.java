/*
 * Request payload pairing an integer type with a string detectNo, each with a getter and setter,
 * plus a toString that renders both fields.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestManualRecords implements Serializable {

   private  int type;
   private  String detectNo;

    public String getDetectNo() {
        return detectNo;
    }

    /**
     * Quotes detectNo but not type: type 2 and detectNo "A1" give RequestManualRecords{type=2,
     * detectNo='A1'}, and a null detectNo prints as 'null'.
     */
    @Override
    public String toString() {
        return "RequestManualRecords{" +
                "type=" + type +
                ", detectNo='" + detectNo + '\'' +
                '}';
    }

    public int getType() {
        return type;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
