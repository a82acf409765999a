/*
 * Toggles the clicked option. When that turns it on, it deselects every option whose isNormal
 * value differs, so the selected options always share one kind. Turning an option off changes
 * nothing else.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

public final class ChooseMutliOptionClickListener implements View.OnClickListener {
    public final ChooseMutliOptionAdapter adapter;
    public final int position;

    public ChooseMutliOptionClickListener(ChooseMutliOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ResponseOptionDBean option = this.adapter.options.get(this.position);
        boolean newState = !option.ismIsSelect();
        option.setmIsSelect(newState);
        if (newState) {
            // options of the other kind cannot stay selected together with this one
            for (int i = 0; i < this.adapter.options.size(); i++) {
                // For example, selecting an option with isNormal 1 clears every selected option
                // with isNormal 0 but keeps the other isNormal 1 options selected.
                if (this.adapter.options.get(i).getIsNormal() == option.getIsNormal()) {
                    continue;
                } else {
                    this.adapter.options.get(i).setmIsSelect(false);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
