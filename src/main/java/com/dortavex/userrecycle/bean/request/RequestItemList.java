/*
 * Sends an id together with two lists of integer ids, one for recheck items and one for recheck
 * actions. Both lists are stored by reference, so later changes to a caller's list show up in the
 * bean.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;
import java.util.List;

public class RequestItemList implements Serializable {
    private String id;
    private List<Integer> recheckItemIdList;
    private List<Integer> recheckActionIdList;

    public String getId() {
        return id;
    }

    public List<Integer> getRecheckItemIdList() {
        return recheckItemIdList;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This setter, spelled setRecheckActionIdLtst, is the only method that writes
     * recheckActionIdList, and it keeps the caller's list object as is.
     */
    public void setRecheckActionIdLtst(List<Integer> list) {
        this.recheckActionIdList = list;
    }

    public void setRecheckItemIdList(List<Integer> recheckItemIdList) {
        this.recheckItemIdList = recheckItemIdList;
    }

    /**
     * Prints id and recheckItemIdList, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "RequestItemList{" +
                "id='" + id + '\'' +
                ", recheckItemIdList=" + recheckItemIdList +
                '}';
    }
}
