/*
 * Keeps the root of the inflated dialog_hint3 layout as its only view reference. The one-argument
 * inflate forwards to the three-argument one, which inflates the layout, optionally attaches it,
 * and passes it to bind.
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
 * 提示弹窗 3 布局绑定。
 */
public final class DialogHint3Binding implements ViewBinding {
    /**
     * Assigned once through the private constructor, which only bind calls, and never changed.
     */
    @NonNull
    private final View rootView;

    private DialogHint3Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHint3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHint3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hint3, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHint3Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogHint3Binding(rootView);
    }
}
