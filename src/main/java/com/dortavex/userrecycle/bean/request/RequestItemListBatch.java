/*
 * Has the same id and two-list shape as RequestItemList, plus an int type that defaults to 0 when
 * never set. Both lists are kept by reference, exactly as given.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;
import java.util.List;

public class RequestItemListBatch implements Serializable {
    private String id;
    private List<Integer> recheckItemIdList;
    private List<Integer> recheckActionIdList;
    private int type;

    public String getId() {
        return id;
    }

    public List<Integer> getRecheckItemIdList() {
        return recheckItemIdList;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setRecheckActionIdLtst is the only writer of recheckActionIdList and stores the caller's
     * list object unchanged.
     */
    public void setRecheckActionIdLtst(List<Integer> list) {
        this.recheckActionIdList = list;
    }

    public void setRecheckItemIdList(List<Integer> recheckItemIdList) {
        this.recheckItemIdList = recheckItemIdList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The output begins with RequestItemList and shows only id and recheckItemIdList, so type
        // does not appear in it.
        return "RequestItemList{" +
                "id='" + id + '\'' +
                ", recheckItemIdList=" + recheckItemIdList +
                '}';
    }
}
