/*
 * Data-free Event subclass; subscribers react to its type alone.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

//发送通知提示用户辅助服务已经开启了
public class AccessibilityServiceStartEvent extends Event {

    public AccessibilityServiceStartEvent() {
    }

}
