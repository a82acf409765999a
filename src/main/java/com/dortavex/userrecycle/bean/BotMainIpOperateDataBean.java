/*
 * Wraps an event string and a nested Data payload that describes a check item for a robot by name,
 * id, ip, port and body number. The class has only getters and setters, and all fields begin null.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class BotMainIpOperateDataBean implements Serializable {//接收机器人不同的检测项

    private String event;
    private Data data;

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

    /**
     * Data is a non-static inner class: instances need an enclosing BotMainIpOperateDataBean to be
     * created, and Java serialization writes that enclosing object along with them.
     */
    public class Data implements Serializable {//接收机器人不同的检测项

        private String operationName;
        private String operationId;//检测项名称id
        private String ip;
        /**
         * Like ip, the port is held as a String and is never parsed or validated here.
         */
        private String port;
        private String botMachineNo;//机身编号

        public String getBotMachineNo() {
            return botMachineNo;
        }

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

        public void setBotMachineNo(String botMachineNo) {
            this.botMachineNo = botMachineNo;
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
