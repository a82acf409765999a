/*
 * Carries one check result: an event name, integer type, result code, tag and message, plus a
 * nested payload with the item's name, key and url. The payload is reached through getData and
 * exposes its key under two getter names. toString covers event, data, type and detectResult but
 * leaves out msg and tag.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class DetectBean implements Serializable {//检测结果

    private int type;
    private String event;
    private int detectResult;
    /**
     * Null until setData is called, so a chained getData().getOperationKey() call fails on a fresh
     * instance.
     */
    private DetectInteriorBean data;
    private String msg;
    private int tag;

    public DetectInteriorBean getData() {
        return data;
    }

    public int getDetectResult() {
        return detectResult;
    }

    public String getEvent() {
        return event;
    }

    public String getMsg() {
        return msg;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setData(DetectInteriorBean data) {
        this.data = data;
    }

    public void setDetectResult(int detectResult) {
        this.detectResult = detectResult;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DetectBean{" +
                "event='" + event + '\'' +
                ", data=" + data +
                ", type=" + type +
                ", detectResult=" + detectResult +
                '}';
    }

    /**
     * A non-static inner class: each instance needs an enclosing DetectBean to be created and
     * carries that object with it under Java serialization.
     */
    public class DetectInteriorBean implements Serializable {//检测结果

        private String operationName;//检测项名称
        private String operationKey;
        private String url;

        /**
         * Has no field of its own and returns operationKey, so both getters always agree and
         * setOperationKey changes both.
         */
        public String getOperationId() {
            return getOperationKey();
        }

        public String getOperationKey() {
            return operationKey;
        }

        public String getOperationName() {
            return operationName;
        }

        public String getUrl() {
            return url;
        }

        public void setOperationKey(String operationKey) {
            this.operationKey = operationKey;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "DetectInteriorBean{" +
                    "operationName='" + operationName + '\'' +
                    ", operationKey='" + operationKey + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
