/*
 * Single-choice handler for fineness options: it checks the tapped option, unchecks every other
 * one in the adapter's options list and redraws. Tapping an already checked option gives the same
 * result, so the choice can never be cleared.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

public final class FinenessOptionClickListener implements View.OnClickListener {
    public final FinenessOptionAdapter adapter;
    public final int position;

    public FinenessOptionClickListener(final FinenessOptionAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.options.get(this.position).setChecked(true);
        for (int i = 0; i < this.adapter.options.size(); ++i) {
            if (this.position != i) {
                this.adapter.options.get(i).setChecked(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
