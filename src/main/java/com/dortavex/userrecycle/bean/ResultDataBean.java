/*
 * Models a command message made of an event name, a nested Data payload and a start-detect flag.
 * Data holds the current operation key and name plus the key of the next detection item, so a
 * caller can move to the following item from one message. The flag sits beside the payload on the
 * outer bean, and toString prints all three parts for logging.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class ResultDataBean implements Serializable {
    private Data data;    // 返回命令信息数据
    private String event;    //   消息事件名称:   detect-半自动检测, batch-全自动检测
    /**
     * A primitive that defaults to false. Its accessors are isStartDetect and setStartDetect,
     * while a field-name mapping such as Gson's default uses the key isStartDetect.
     */
    private boolean isStartDetect;

    public Data getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public boolean isStartDetect() {
        return isStartDetect;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setStartDetect(boolean startDetect) {
        isStartDetect = startDetect;
    }

    @Override
    public String toString() {
        // Prints data through Data.toString, or "null" when no payload was set.
        return "ResultDataBean{" +
                "data=" + data +
                ", event='" + event + '\'' +
                ", isStartDetect=" + isStartDetect +
                '}';
    }

    /**
     * A non-static inner class: a Data is created through an enclosing ResultDataBean (outer.new
     * Data()), and Java serialization writes that outer bean along with it.
     */
    public class Data implements Serializable{
        private String operationKey;  // 	当前操作key
        private String operationName;   //当前操作名
        /**
         * Null when the message names no next item, so read it only after a null check.
         */
        private String nextDetectItemKey;   // 	下一个检测项key

        public String getNextDetectItemKey() {
            return nextDetectItemKey;
        }

        public String getOperationKey() {
            return operationKey;
        }

        public String getOperationName() {
            return operationName;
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
            // Quotes each string field, so null values print as 'null'.
            return "Data{" +
                    "operationKey='" + operationKey + '\'' +
                    ", operationName='" + operationName + '\'' +
                    ", nextDetectItemKey='" + nextDetectItemKey + '\'' +
                    '}';
        }
    }


}
