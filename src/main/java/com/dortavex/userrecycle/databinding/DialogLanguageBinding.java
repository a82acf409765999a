/*
 * Wraps the inflated dialog_language layout's root view, with no child views resolved. Both
 * inflate overloads end in bind, which wraps the given view, and getRoot returns it unchanged.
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
 * 语言选择弹窗布局绑定。
 */
public final class DialogLanguageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogLanguageBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attachToRoot false, so it only shapes layout
        // parameters; adding to the parent happens below.
        View root = inflater.inflate(R.layout.dialog_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageBinding bind(@NonNull View rootView) {
        // Null fails here with the message rootView; because no ids are looked up, any other view
        // is accepted as is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogLanguageBinding(rootView);
    }
}
