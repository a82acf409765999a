/*
 * Data-free Event subclass; posting it signals subscribers through its type alone.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

//发送异常event
public class UnknownHostEvent extends Event {

    public UnknownHostEvent() {
    }
}
