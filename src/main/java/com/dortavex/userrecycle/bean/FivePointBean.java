package com.dortavex.userrecycle.bean;

/**
 * One finger on the five-point touch view: its pointer id and where it went down.
 */
public class FivePointBean {
    private int index;
    private int x;
    private int y;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
