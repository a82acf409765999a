/*
 * Wraps the root view of the activity_upload_fail layout without looking up any child view by id.
 * Callers either inflate the layout through inflate, which ends in bind, or bind a view they
 * already have.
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
 * 上传失败页布局绑定。
 */
public final class ActivityUploadFailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivityUploadFailBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadFailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view comes back detached; the caller must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upload_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadFailBinding bind(@NonNull View rootView) {
        // Null fails here with the message rootView; any other view is accepted, whatever layout
        // it came from.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityUploadFailBinding(rootView);
    }
}
