/*
 * Event carrying an error message string, set at construction and read through its getter.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

//发送异常event
public class ExceptionEvent extends Event {
    private String errorMessage;

    public ExceptionEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
