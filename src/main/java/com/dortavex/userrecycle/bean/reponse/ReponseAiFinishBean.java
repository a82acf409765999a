/*
 * Two boolean flags, isRunning and hasResult, each false until set; they are set independently, so
 * no combination of the two is blocked here.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ReponseAiFinishBean implements Serializable {
    private boolean isRunning;      //是否仍在检测中
    private boolean hasResult;      //是否存在检测结果

    public boolean isHasResult() {
        return hasResult;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
