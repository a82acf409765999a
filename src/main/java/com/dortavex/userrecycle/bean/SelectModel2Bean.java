/*
 * Wraps a list of SelectModelBean entries under the name rows, which stays null until setRows is
 * called.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;
import java.util.List;

public class SelectModel2Bean implements Serializable {
    private List<SelectModelBean> rows;

    public List<SelectModelBean> getRows() {
        return rows;
    }

    public void setRows(List<SelectModelBean> rows) {
        this.rows = rows;
    }
}
