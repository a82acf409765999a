/*
 * Holds only the root view of the activity_touch_manual_main_detect layout. Inflating goes through
 * the three-argument inflate into bind, the sole path to the private constructor, and getRoot
 * hands that view back unchanged.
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
 * 手动触屏检测（主）页布局绑定。
 */
public final class ActivityTouchManualMainDetectBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivityTouchManualMainDetectBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTouchManualMainDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTouchManualMainDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_touch_manual_main_detect, parent, false);
        // attachToParent true requires a non-null parent; the one-argument inflate avoids this by
        // passing null together with false, leaving the view detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTouchManualMainDetectBinding bind(@NonNull View rootView) {
        // No child lookups happen, so this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityTouchManualMainDetectBinding(rootView);
    }
}
