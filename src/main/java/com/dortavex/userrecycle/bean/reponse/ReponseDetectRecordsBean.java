/*
 * Pairs an itemName with a list of ReponseDetectRecordsChildBean entries and adds an mIsSelect
 * flag, false until set, read through isSelect and written through setSelect.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ReponseDetectRecordsBean implements Serializable {
    private String itemName;
    private List<ReponseDetectRecordsChildBean> child;

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean select) {
        mIsSelect = select;
    }

    /**
     * Not transient, so Java serialization carries the selection state along with the data fields.
     */
    private boolean mIsSelect;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<ReponseDetectRecordsChildBean> getChild() {
        return child;
    }

    public void setChild(List<ReponseDetectRecordsChildBean> child) {
        this.child = child;
    }
}
