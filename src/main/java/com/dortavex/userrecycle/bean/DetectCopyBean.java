/*
 * Holds a check-item event with four independent boolean flags for prepare, playing, finish and
 * unSupport, plus a nested payload with the item's name, key and url. Flags are set one at a time
 * and nothing keeps them consistent, so several can be true at once. No toString is defined, so
 * printing shows the default class-and-hash text.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class DetectCopyBean implements Serializable { //接收机器人不同的检测项
    private String event;
    /**
     * All four flags start false because they are primitive booleans.
     */
    private boolean isPrepare;//准备
    private boolean isPlaying;//是否在播放
    private boolean isFinish;//播放完毕
    private boolean unSupport;//未支持
    private DetectInteriorBean data;

    public DetectInteriorBean getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPrepare() {
        return isPrepare;
    }

    public void setData(DetectInteriorBean data) {
        this.data = data;
    }

    public void setUnSupport(boolean unSupport) {
        this.unSupport = unSupport;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }


    /**
     * A separate type from DetectBean.DetectInteriorBean despite the same name and fields, so the
     * two are not interchangeable; being non-static, it needs an enclosing DetectCopyBean.
     */
    public class DetectInteriorBean implements Serializable {

        private String operationName;//检测项名称
        private String operationKey;//检测项ID
        private String url;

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


    }
}
