package com.dortavex.userrecycle.camera.cabinet.listener;

/**
 * 摄像头出错、录音权限缺失时的回调
 */
public interface ErrorListener {
    void onError(int code, String msg);

    void AudioPermissionError();
}
