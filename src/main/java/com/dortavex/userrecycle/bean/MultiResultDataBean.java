/*
 * Pairs an event name with an AppKeyFunctionBean payload and exposes both through plain getters
 * and setters.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class MultiResultDataBean implements Serializable {
    private AppKeyFunctionBean data;
    private String event;    //  消息事件名称:   detect-半自动检测, batch-全自动检测

    public AppKeyFunctionBean getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public void setData(AppKeyFunctionBean data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public String toString() {
        // The data part is printed through AppKeyFunctionBean's own toString, so the output format
        // depends on that class.
        return "MultiResultDataBean{" +
                "data=" + data +
                ", event='" + event + '\'' +
                '}';
    }
}
