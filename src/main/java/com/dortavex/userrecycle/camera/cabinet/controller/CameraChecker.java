/*
 * A single camera test step: callers set a JSON parameter string, an Activity and a timeout in
 * seconds, then call Execute, which blocks while polling. They then read isSuccess and getError.
 * Each MSGID constant is the event key a step resets and polls in CameraInterface.
 */
package com.dortavex.userrecycle.camera.cabinet.controller;

import android.app.Activity;

public interface CameraChecker {
    public static final int MSGID_OPENCAMERA=1000;
    public static final int MSGID_CAPTUREIMAGE=1001;
    public static final int MSGID_RECORDING=1002;


    void setParameter(String param);
    void Execute();//实际测试执行 内部将之前做过的各种参数检测和状态记录等 接下来 各自实现实际的测试
    //具体的实现中可能要调用CameraInterface的设置置状态的函数 等
    boolean checkPreconditions();
    boolean isSuccess();
    String getError();

    int getTimeOutSecond();//超时秒值
    void setTimeOutSecond(int timeOutSecond);
    void setActivity(Activity activity);

}
