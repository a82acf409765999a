/*
 * Keeps at most one option selected: a click clears all options, then sets the clicked one to the
 * opposite of its earlier state.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

public final class ChooseSingleOptionClickListener implements View.OnClickListener {
    public final ChooseSingleOptionAdapter adapter;
    public final int position;

    public ChooseSingleOptionClickListener(ChooseSingleOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Read before the clear loop, which would otherwise reset it; clicking the option that is
        // already selected leaves none selected.
        boolean newState = !this.adapter.options.get(this.position).ismIsSelect();
        for (ResponseOptionDBean option : this.adapter.options) {
            option.setmIsSelect(false);
        }
        this.adapter.options.get(this.position).setmIsSelect(newState);
        this.adapter.notifyDataSetChanged();
    }
}
