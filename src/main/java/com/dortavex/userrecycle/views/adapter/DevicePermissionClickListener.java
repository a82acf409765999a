package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts event 187 for a permission row, carrying its position, text and canNotOpen flag.
 */
public final class DevicePermissionClickListener implements View.OnClickListener {
    public final DevicePermissionAdapter adapter;
    public final int position;
    public final boolean canNotOpen;
    public final String text;

    public DevicePermissionClickListener(final DevicePermissionAdapter adapter, final int position, final String text, final boolean canNotOpen) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.text = text;
        this.canNotOpen = canNotOpen;
    }

    @Override
    public void onClick(final View view) {
        // Stays blocked until another part of the program resets the adapter's selectable flag, so only
        // one request is in flight at a time.
        if (this.adapter.selectable) {
            Logger.d("RecyclerViewAdapter9-不可点击");
            return;
        }
        this.adapter.selectable = true;
        EventBus.getDefault().post(new EventCallback(187, this.position, this.text, this.canNotOpen));
    }
}
