/*
 * Logs a debug line on click and posts an EventCallback with code 154, carrying the stored content
 * string and 0, on the default EventBus.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.orhanobut.logger.Logger;

public final class RecyclerAdapterLogClickListener implements View.OnClickListener {
    public final String content;

    public RecyclerAdapterLogClickListener(String content) {
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        Logger.d("点击了RecyclerViewAdapter8--");
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(154, this.content, 0));
    }
}
