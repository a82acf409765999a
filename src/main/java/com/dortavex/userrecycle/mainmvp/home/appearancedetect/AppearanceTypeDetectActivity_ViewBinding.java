/*
 * Binds the single colour view of AppearanceTypeDetectActivity into its vColor field and clears it
 * on unbind. The lookup fails with the quoted description if the id is absent. A second unbind
 * throws, because the first one nulls target.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppearanceTypeDetectActivity_ViewBinding implements Unbinder {
    public AppearanceTypeDetectActivity target;

    @UiThread
    public AppearanceTypeDetectActivity_ViewBinding(AppearanceTypeDetectActivity target, View source) {
        this.target = target;

        target.vColor = Utils.findRequiredView(source, 2131363096, "field 'vColor'");
    }

    @Override
    @CallSuper
    public final void unbind() {
        AppearanceTypeDetectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vColor = null;
    }
}
