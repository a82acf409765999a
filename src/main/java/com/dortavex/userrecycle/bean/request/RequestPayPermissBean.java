/*
 * Holds an id and a machine id, set only in the constructor; the class has no accessors.
 */
package com.dortavex.userrecycle.bean.request;

public class RequestPayPermissBean {

    private String id;
    private String machineId;

    public RequestPayPermissBean(String id, String machineId) {
        this.id = id;
        this.machineId = machineId;
    }
}
