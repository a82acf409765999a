/*
 * Setter-only request payload carrying a single string id, without a getter.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestRecordsBean implements Serializable {

   private  String id;

    public void setId(String id) {
        this.id = id;
    }
}
