/*
 * Wraps the root of the item_machine_detect_result2 layout for view binding: inflating builds the
 * tree, optionally adds it to a parent, and bind stores the non-null root returned by getRoot.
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
public final class ItemMachineDetectResult2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemMachineDetectResult2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMachineDetectResult2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMachineDetectResult2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the add to it happens separately below.
        View root = inflater.inflate(R.layout.item_machine_detect_result2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMachineDetectResult2Binding bind(@NonNull View rootView) {
        // Throws with the parameter name if a null root slips past the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemMachineDetectResult2Binding(rootView);
    }
}
