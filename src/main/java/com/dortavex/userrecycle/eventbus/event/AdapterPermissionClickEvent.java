/*
 * Event carrying one public text field, set through the constructor, for subscribers of this type.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

public class AdapterPermissionClickEvent extends Event {

    public String permissionText;

    public AdapterPermissionClickEvent(String permissionText) {
        this.permissionText = permissionText;
    }
}
