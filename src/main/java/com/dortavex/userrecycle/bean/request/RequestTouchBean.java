package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * One point of a touch line: its screen coordinates and its status text (a line's start, a point
 * on it, or its end; -1000, -1000 marks a lifted finger).
 */
public class RequestTouchBean implements Serializable {
    private int x;
    private int y;
    private String status;

    public RequestTouchBean(int x, int y, String status) {
        this.x = x;
        this.y = y;
        this.status = status;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getStatus() {
        return status;
    }
}
