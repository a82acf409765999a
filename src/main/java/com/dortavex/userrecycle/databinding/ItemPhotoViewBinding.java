/*
 * Wraps the root of the item_photo_view layout for view binding: inflating builds the tree,
 * optionally attaches it, and bind stores the non-null root that getRoot hands back.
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
 * Binds the root view of its layout, which holds no views the code looks up.
 */
public final class ItemPhotoViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemPhotoViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes yield no layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the add to it happens separately below.
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoViewBinding bind(@NonNull View rootView) {
        // Throws with the parameter name if a null root gets past the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemPhotoViewBinding(rootView);
    }
}
