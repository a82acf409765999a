/*
 * Wraps the root view of the dialog_image layout without looking up any child view by id. Callers
 * either inflate the layout through inflate, which ends in bind, or bind a view they already have.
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
 * 图片弹窗布局绑定。
 */
public final class DialogImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view comes back detached; the caller must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageBinding bind(@NonNull View rootView) {
        // Null fails here with the message rootView; any other view is accepted, whatever layout
        // it came from.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogImageBinding(rootView);
    }
}
