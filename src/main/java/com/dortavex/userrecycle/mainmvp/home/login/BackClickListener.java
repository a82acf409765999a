/*
 * Passes a debounced click on the login screen's back button to LoginActivity.onClick, the same
 * handler that receives the input and device buttons' clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public BackClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
