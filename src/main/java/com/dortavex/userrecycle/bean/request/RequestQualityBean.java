/*
 * Setter-only request payload combining a detection order id, paging numbers and two string
 * filters, brand id and model name; with no getters, nothing reads the fields back except
 * reflection.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestQualityBean implements Serializable {

   private  String detectOrderId;
   /**
    * pageNum and pageSize are primitive ints and stay 0 unless set, while the string fields stay
    * null.
    */
   private  int pageNum;
   private  int pageSize;

    private String brandId;
    private String modelName;

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
