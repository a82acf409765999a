/*
 * Models a message made of an event name and a nested Data payload that holds the current
 * operation key, the operation name and the detection record number. Both classes implement
 * Serializable and override toString so a message can be logged in one line.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class MachineDetectRecordNoBean implements Serializable {
    /**
     * Stays null until setData is called, and toString then prints "data=null".
     */
    private Data data;
    private String event;

    public Data getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "MachineDetectRecordNoBean{" +
                "data=" + data +
                ", event='" + event + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so a Data can only be built through an enclosing instance
     * (outer.new Data()), and Java serialization of a Data also writes that enclosing bean.
     */
    public class Data implements Serializable{
        private String operationKey;  // 	当前操作key
        private String operationName;   //当前操作名
        private String detectRecordNo;   // 检测流水号

        public String getDetectRecordNo() {
            return detectRecordNo;
        }

        public String getOperationKey() {
            return operationKey;
        }

        public String getOperationName() {
            return operationName;
        }

        public void setDetectRecordNo(String detectRecordNo) {
            this.detectRecordNo = detectRecordNo;
        }

        public void setOperationKey(String operationKey) {
            this.operationKey = operationKey;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        /**
         * Every string field is wrapped in single quotes, so a null value prints as 'null'.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "operationKey='" + operationKey + '\'' +
                    ", operationName='" + operationName + '\'' +
                    ", detectRecordNo='" + detectRecordNo + '\'' +
                    '}';
        }
    }
}
