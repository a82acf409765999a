/*
 * Holds one check item as a key and name, plus an optional key and list of AppKeyFuctionDetectItem
 * entries for the next check. Every field starts null and is filled through setters, and toString
 * nests each item's own toString.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开启app后执行的检测项
 */
public class AppKeyFunctionBean implements Serializable {
    private String operationKey;
    private String operationName;
    private String nextDetectItemKey;//下一个检测项detectItem的Key，可以为空
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getNextDetectItemData.
     */
    private List<AppKeyFuctionDetectItem> nextDetectItemData;//下一个检测项数据

    public List<AppKeyFuctionDetectItem> getNextDetectItemData() {
        return nextDetectItemData;
    }

    public String getNextDetectItemKey() {
        return nextDetectItemKey;
    }

    public String getOperationKey() {
        return operationKey;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setNextDetectItemData(List<AppKeyFuctionDetectItem> nextDetectItemData) {
        this.nextDetectItemData = nextDetectItemData;
    }

    public void setNextDetectItemKey(String nextDetectItemKey) {
        this.nextDetectItemKey = nextDetectItemKey;
    }

    public void setOperationKey(String operationKey) {
        this.operationKey = operationKey;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    @Override
    public String toString() {
        // Example: key "a", name "b", no next key and one item ("c", "d") in a standard JDK list
        // print as AppKeyFunctionBean{operationKey='a', operationName='b',
        // nextDetectItemKey='null', nextDetectItemData=[AppKeyFuctionDetectItem{operationKey='c',
        // operationName='d'}]}.
        return "AppKeyFunctionBean{" +
                "operationKey='" + operationKey + '\'' +
                ", operationName='" + operationName + '\'' +
                ", nextDetectItemKey='" + nextDetectItemKey + '\'' +
                ", nextDetectItemData=" + nextDetectItemData +
                '}';
    }
}
