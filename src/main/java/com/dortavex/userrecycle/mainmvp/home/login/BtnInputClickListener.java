/*
 * Passes a debounced click on the login screen's btn_input button to LoginActivity.onClick, the
 * handler it shares with the back and device buttons.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtnInputClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public BtnInputClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
