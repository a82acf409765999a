/*
 * Bundles an event id, a reply event id, an image path, a detection item key and an untyped item
 * collection. Unlike the other beans here, it does not implement Serializable.
 */
package com.dortavex.userrecycle.bean;

public class ScreenCapBean {
    private int eventId;
    private int resultId;   //应答回复事件id
    private String path;  //图片路径
    private String key;  //检测项key
    /**
     * Typed as Object, so readers must cast it back to whatever collection type was stored.
     */
    private Object objects;  // 对应检测项 item 集合

    public int getEventId() {
        return eventId;
    }

    public String getKey() {
        return key;
    }

    public Object getObjects() {
        return objects;
    }

    public String getPath() {
        return path;
    }

    public int getResultId() {
        return resultId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setObjects(Object objects) {
        this.objects = objects;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }
}
