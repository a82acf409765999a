package com.dortavex.userrecycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 系统异常页布局绑定。
 */
public final class ActivitySystemExceptionBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
