package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * One phone model of the model list (SelectModel2Bean rows): its id and name from the server, and
 * whether it is chosen in the model dialog.
 */
public class SelectModelBean implements Serializable {
    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
