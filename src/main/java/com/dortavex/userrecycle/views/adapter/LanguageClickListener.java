/*
 * Makes the tapped language the only selected entry in the adapter's items, records it as
 * selectedBean, then redraws. Tapping the entry that is already selected returns at once, so
 * selectedBean is replaced only by a new choice.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.LanguageBean;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageBean bean;
    public final int position;

    public LanguageClickListener(final LanguageAdapter adapter, final LanguageBean bean, final int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (this.bean.isSelect()) {
            return;
        }
        this.bean.setSelect(true);
        this.adapter.selectedBean = this.bean;
        for (int i = 0; i < this.adapter.items.size(); ++i) {
            if (i != this.position) {
                this.adapter.items.get(i).setSelect(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
