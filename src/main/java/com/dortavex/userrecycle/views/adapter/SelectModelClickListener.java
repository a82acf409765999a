/*
 * Makes the clicked model the only selected bean in the adapter, posts an EventCallback with code
 * 240 carrying the bean's name and id, and then redraws the list. Clicking a bean that is already
 * selected does nothing.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.SelectModelBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

public final class SelectModelClickListener implements View.OnClickListener {
    public final SelectModelAdapter adapter;
    public final SelectModelBean bean;
    public final int position;

    public SelectModelClickListener(SelectModelAdapter adapter, SelectModelBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!this.bean.isSelect()) {
            this.bean.setSelect(true);
            int i = 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(240, this.bean.getName(), this.bean.getId()));
            // Walks every bean, clearing the flag of each one except position, and calls
            // notifyDataSetChanged once after the last index rather than once per bean.
            while (true) {
                SelectModelAdapter selectModelAdapter = this.adapter;
                if (i < selectModelAdapter.beans.size()) {
                    if (i != this.position) {
                        selectModelAdapter.beans.get(i).setSelect(false);
                    }
                    i++;
                } else {
                    selectModelAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
