/*
 * Write-only request payload of two string identifiers; having no getters, its fields can be read
 * back only by reflection or serialization.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestLoginBean implements Serializable {

   private  String detectNo;
   private  String imgNo;

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setImgNo(String imgNo) {
        this.imgNo = imgNo;
    }
}
