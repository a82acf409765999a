/*
 * Posts an EventCallback carrying code 153 and the captured text to the default EventBus on every
 * click, leaving the reaction to its subscribers.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

public final class EventPostClickListener implements View.OnClickListener {
    public final String text;

    public EventPostClickListener(final String text) {
        super();
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        EventBus.getDefault().post(new EventCallback(153, this.text));
    }
}
