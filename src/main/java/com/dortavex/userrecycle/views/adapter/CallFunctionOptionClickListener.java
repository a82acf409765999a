/*
 * Makes a click on one entry of the adapter's options list select that entry alone, like a radio
 * group. A click on an already selected entry returns at once, so the selection can never be
 * emptied by clicking it.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

public final class CallFunctionOptionClickListener implements View.OnClickListener {
    public final CallFunctionOptionRecyclerViewAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public CallFunctionOptionClickListener(CallFunctionOptionRecyclerViewAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (bean.isSelect()) {
            return;
        }
        bean.setSelect(true);
        // Other entries are cleared by index, so position must equal the bean's index in options
        // at the time the listener was built.
        for (int i = 0; i < adapter.options.size(); i++) {
            if (position != i) {
                adapter.options.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
