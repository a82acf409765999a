/*
 * Request body bundling a data object, an active flag, a result string, a nested list of
 * RequestTouchBean entries and an event name. The constructor fills all five fields at once, the
 * setters replace them one by one, and toJson turns the whole object into a JSON string.
 */
package com.dortavex.userrecycle.bean.request;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RequestTouchChildBean implements Serializable {

    // 数据
    private InteriorRequestTouchBean2 data;
    /**
     * Gson names the JSON key after the field, isActive, even though the accessors are isActive
     * and setActive.
     */
    private boolean isActive;
    private String detectResult;
    /**
     * The outer list holds groups and each inner list holds RequestTouchBean entries, so Gson
     * writes this field as an array of arrays.
     */
    private List<List<RequestTouchBean>> coordinates;
    private String event;


    public List<List<RequestTouchBean>> getCoordinates() {
        return coordinates;
    }



    public InteriorRequestTouchBean2 getData() {
        return data;
    }

    public String getDetectResult() {
        return detectResult;
    }

    public String getEvent() {
        return event;
    }

    public void setCoordinates(List<List<RequestTouchBean>> coordinates) {
        this.coordinates = coordinates;
    }

    public RequestTouchChildBean(InteriorRequestTouchBean2 data, boolean isActive, String detectResult, List<List<RequestTouchBean>> coordinates, String event) {
        this.data = data;
        this.isActive = isActive;
        this.detectResult = detectResult;
        this.coordinates = coordinates;
        this.event = event;
    }

    public void setData(InteriorRequestTouchBean2 data) {
        this.data = data;
    }

    public void setDetectResult(String detectResult) {
        this.detectResult = detectResult;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
    /**
     * Builds a new Gson on each call and serializes every field; under Gson's default settings,
     * null fields such as an unset detectResult are left out.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
