/*
 * Makes the clicked record the only selected one in the adapter's items. It then posts an
 * EventCallback with code 196, the record's child and the stored index on the default EventBus.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

public final class DetectRecordsLeftClickListener implements View.OnClickListener {
    public final DetectRecordsLeftAdapter adapter;
    public final ReponseDetectRecordsBean bean;
    public final int position;
    public final int index;

    public DetectRecordsLeftClickListener(DetectRecordsLeftAdapter adapter, ReponseDetectRecordsBean bean, int position, int index) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Clicks on a record that is already selected do nothing, so the event is posted only when
        // the selection changes. The loop skips position so that the clicked bean keeps its flag.
        if (!this.bean.isSelect()) {
            this.bean.setSelect(true);
            if (this.adapter.items != null) {
                for (int i = 0; i < this.adapter.items.size(); i++) {
                    if (i != this.position) {
                        this.adapter.items.get(i).setSelect(false);
                    }
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(196, this.bean.getChild(), this.index));
        }
    }
}
