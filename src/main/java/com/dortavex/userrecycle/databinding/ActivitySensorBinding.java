package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 传感器检测页布局绑定。
 */
public final class ActivitySensorBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
