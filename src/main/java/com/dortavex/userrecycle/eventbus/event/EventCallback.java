/*
 * Plain message that pairs an integer id with a varargs payload and is posted directly on the bus;
 * position stays zero until setPosition is called.
 */
package com.dortavex.userrecycle.eventbus.event;

public class EventCallback {

    private int id;

    private int position;

    private Object[] objects;

    /**
     * With no extra arguments, such as new EventCallback(248), objects is an empty array rather
     * than null.
     */
    public EventCallback(int id, Object... objects) {
        this.id = id;
        this.objects = objects;
    }

    public int getId() {
        return id;
    }

    public Object[] getMessage() {
        return objects;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
