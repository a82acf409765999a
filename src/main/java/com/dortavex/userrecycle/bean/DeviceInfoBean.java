/*
 * A titled list of DeviceInfoChildBean entries; the title starts as an empty string, but the list
 * stays null until setList is called.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean implements Serializable {

    private String title = "";
    private List<DeviceInfoChildBean> list;

    public List<DeviceInfoChildBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<DeviceInfoChildBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
