/*
 * Wraps the root view of the activity_system_exception layout and resolves no child views by id.
 * Both inflate overloads inflate that layout and end in bind, which wraps the view it receives,
 * and getRoot returns it.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavex.userrecycle.R;

/**
 * 系统异常页布局绑定。
 */
public final class ActivitySystemExceptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivitySystemExceptionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemExceptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so it only supplies layout
        // parameters; attaching is done separately in the next step.
        View root = inflater.inflate(R.layout.activity_system_exception, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemExceptionBinding bind(@NonNull View rootView) {
        // Only null is rejected, with the message rootView; since no ids are checked, a view from
        // any layout is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySystemExceptionBinding(rootView);
    }
}
