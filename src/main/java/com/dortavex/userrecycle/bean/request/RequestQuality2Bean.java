/*
 * Setter-only request payload of a string id and an integer model id; the model id stays 0 when
 * unset.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestQuality2Bean implements Serializable {

   private  String id;
   private  int modelId;

    public void setId(String id) {
        this.id = id;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
