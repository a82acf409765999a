package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

/**
 * One setting of the server's base configuration, looked up by its key (e.g.
 * "bot_qrcode_brightness"); value is its text.
 */
public class BaseConfigBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
