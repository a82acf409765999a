/*
 * Makes a click on one child option select that option alone within the adapter's items. A click
 * on the already selected option returns at once, so the selection can't be emptied by clicking.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class CameraShootingChildClickListener implements View.OnClickListener {
    public final CameraShootingChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public CameraShootingChildClickListener(CameraShootingChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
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
        List<CameraShootBean.CameraShootBean2> items = this.adapter.items;
        // A null or empty list only skips the clearing loop; the clicked bean is still marked
        // selected and the adapter refreshed.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i != position) {
                    items.get(i).setSelect(false);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
