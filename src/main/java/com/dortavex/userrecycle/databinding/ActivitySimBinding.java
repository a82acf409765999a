package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * SIM 卡检测页布局绑定。
 */
public final class ActivitySimBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
