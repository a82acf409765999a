/*
 * Serializable pair of an operation key and name, given through the two-argument constructor and
 * changeable later through setters; toString prints both values in quotes.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so every instance must be built with both values, though
 * either may still be null.
 */
public class AppKeyFuctionDetectItem implements Serializable {
    private String operationKey;
    private String operationName;

    public AppKeyFuctionDetectItem(String operationKey, String operationName) {
        this.operationKey = operationKey;
        this.operationName = operationName;
    }

    public String getOperationKey() {
        return operationKey;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationKey(String operationKey) {
        this.operationKey = operationKey;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    @Override
    public String toString() {
        return "AppKeyFuctionDetectItem{" +
                "operationKey='" + operationKey + '\'' +
                ", operationName='" + operationName + '\'' +
                '}';
    }
}
