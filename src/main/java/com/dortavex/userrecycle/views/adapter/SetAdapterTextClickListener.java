/*
 * Forwards a click to SetAdapter.sendLogEvent with the owning adapter and the content string
 * captured when the listener was created.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

public final class SetAdapterTextClickListener implements View.OnClickListener {
    public final SetAdapter adapter;
    public final String content;

    public SetAdapterTextClickListener(SetAdapter adapter, String content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        SetAdapter.sendLogEvent(this.adapter, this.content);
    }
}
