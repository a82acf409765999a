package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * Login reply: the access token sent with later requests and its lifetime in seconds.
 */
public class ReponseLoginBean implements Serializable {

    private String access_token;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
