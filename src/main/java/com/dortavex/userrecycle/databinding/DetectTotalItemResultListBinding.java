/*
 * Keeps the root of the inflated detect_total_item_result_list layout as its only view reference.
 * The one-argument inflate forwards to the three-argument one, which inflates the layout,
 * optionally attaches it, and passes it to bind.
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
 * 检测总结果列表项布局绑定。
 */
public final class DetectTotalItemResultListBinding implements ViewBinding {
    /**
     * Assigned once through the private constructor, which only bind calls, and never changed
     * afterwards.
     */
    @NonNull
    private final View rootView;

    private DetectTotalItemResultListBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetectTotalItemResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetectTotalItemResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detect_total_item_result_list, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetectTotalItemResultListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DetectTotalItemResultListBinding(rootView);
    }
}
