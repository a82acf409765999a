/*
 * Carries a robot control message as an event string plus a nested payload that names a check item
 * and holds an ip and port. The payload type is an inner class, so each payload object is bound to
 * an enclosing BotMainControlBean instance.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class BotMainControlBean implements Serializable {//接收机器人控制

    private String event;
    private InteriorBotMainControlBean data;

    public InteriorBotMainControlBean getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public void setData(InteriorBotMainControlBean data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * As a non-static inner class, it can only be constructed through an outer instance, and Java
     * serialization of it also writes that outer instance.
     */
    public class InteriorBotMainControlBean implements Serializable {//接收机器人控制

        private String operationName;//检测项名称
        private String operationId;//检测项名称id
        private String ip;
        /**
         * Kept as a String, so it is neither parsed nor range-checked here.
         */
        private String port;

        public String getIp() {
            return ip;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getOperationName() {
            return operationName;
        }

        public String getPort() {
            return port;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }

}
