package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * One Wi-Fi network the station may join: its name (SSID) and password.
 */
public class WifiBean implements Serializable {
    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
