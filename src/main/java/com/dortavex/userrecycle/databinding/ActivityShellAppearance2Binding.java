package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 壳体外观检测页 2 布局绑定。
 */
public final class ActivityShellAppearance2Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
