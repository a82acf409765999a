/*
 * Forwards a click on a popup row to the adapter's item-select listener, passing that row's text.
 * The listener is read at click time, and a null listener makes the click do nothing.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

public final class PopupWindowClickListener implements View.OnClickListener {
    public final PopupWindowAdapter adapter;
    public final String text;

    public PopupWindowClickListener(PopupWindowAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        PopupWindowAdapter.OnItemSelectListener onItemSelectListener = this.adapter.listener;
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemClick(this.text);
        }
    }
}
