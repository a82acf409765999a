package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 提示弹窗 5 布局绑定。
 */
public final class DialogHint5Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
