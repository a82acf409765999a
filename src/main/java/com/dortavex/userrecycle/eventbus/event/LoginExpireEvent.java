/*
 * Event carrying an error message string, fixed at construction and exposed read-only through its
 * getter.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

public class LoginExpireEvent extends Event {

    private String errorMessage;

    public LoginExpireEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
