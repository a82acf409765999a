/*
 * Wraps the root view of the dialog_hint4 layout and resolves no child views by id. Both inflate
 * overloads inflate that layout and end in bind, which wraps the view it receives, and getRoot
 * returns it.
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
 * 提示弹窗 4 布局绑定。
 */
public final class DialogHint4Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogHint4Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHint4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHint4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so it only supplies layout
        // parameters; attaching is done separately next.
        View root = inflater.inflate(R.layout.dialog_hint4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHint4Binding bind(@NonNull View rootView) {
        // Only null is rejected, with the message rootView; since no ids are checked, a view from
        // any layout is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogHint4Binding(rootView);
    }
}
