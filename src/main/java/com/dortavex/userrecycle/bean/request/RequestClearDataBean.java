package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * Body of the order cancel call: the id of the order whose detection is cancelled.
 */
public class RequestClearDataBean implements Serializable {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
