package com.dortavex.userrecycle.camera.cabinet.listener;

/**
 * 无参点击回调
 */
public interface ClickListener {
    void onClick();
}
