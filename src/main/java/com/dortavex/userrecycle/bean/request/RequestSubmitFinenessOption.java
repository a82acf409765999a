/*
 * Request payload pairing a record id with two condition strings, one for appearance and one for
 * function, each exposed by a plain getter and setter.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestSubmitFinenessOption implements Serializable {

   private  String id;
   /**
    * Both condition fields are free strings with no format check here, and they stay null until
    * set.
    */
   private  String appearanceConditionManual;
   private  String functionConditionManual;

    public String getAppearanceConditionManual() {
        return appearanceConditionManual;
    }

    public String getFunctionConditionManual() {
        return functionConditionManual;
    }

    public String getId() {
        return id;
    }

    public void setAppearanceConditionManual(String appearanceConditionManual) {
        this.appearanceConditionManual = appearanceConditionManual;
    }

    public void setFunctionConditionManual(String functionConditionManual) {
        this.functionConditionManual = functionConditionManual;
    }

    public void setId(String id) {
        this.id = id;
    }
}
