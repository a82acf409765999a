/*
 * Setter-only request payload holding a detection order id string and an integer detection type;
 * with no getters, the fields are read only through reflection.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestOptionBean implements Serializable {

   private  String detectOrderId;

/**
 * Stays 0 unless setDetectionType is called.
 */
private  int detectionType;

    public void setDetectOrderId(String detectOrderId) {
        this.detectOrderId = detectOrderId;
    }

    public void setDetectionType(int detectionType) {
        this.detectionType = detectionType;
    }
}
