package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * The signed-in inspector and the store (tenant) they work for.
 */
public class ReponseUserBean implements Serializable {

    private int userId;
    private String userName;
    private int tenantId;
    private String tenantName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }
}
