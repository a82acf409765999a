/*
 * Declares a serializable holder for a boolean result and an info string, with no accessors or
 * other members.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ResponseAudioCheck implements Serializable {
    private boolean result;
    private String info;
}
