/*
 * Holds only the root view of the dialog_loading2 layout. Inflating goes through the
 * three-argument inflate into bind, the sole path to the private constructor, and getRoot hands
 * that view back.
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
 * 加载弹窗 2 布局绑定。
 */
public final class DialogLoading2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogLoading2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
        // attachToParent true requires a non-null parent; the one-argument inflate avoids this by
        // passing null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoading2Binding bind(@NonNull View rootView) {
        // No child lookups happen, so this null check is the only validation bind performs on the
        // view it wraps.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogLoading2Binding(rootView);
    }
}
