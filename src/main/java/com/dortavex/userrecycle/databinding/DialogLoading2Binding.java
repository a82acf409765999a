package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 加载弹窗 2 布局绑定。
 */
public final class DialogLoading2Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
