/*
 * Binds the dialog_wifi layout, exposing three text views beside the FrameLayout root. The inflate
 * overloads build the tree, optionally add it to a parent, and hand it to bind, which finds
 * tv_content, tv_cancel and tv_setting by id in that order and returns a binding only if all are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;

/**
 * WIFI 未连接提示弹窗布局绑定。
 */
public final class DialogWifiBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSetting;

    public DialogWifiBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tvContent,
            @NonNull TextView tvCancel,
            @NonNull TextView tvSetting) {
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, but attaching is left to the step below, which needs
        // the parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; if tv_cancel is missing the block exits with id set
        // to it, and tv_setting is never queried.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's root element must be one.
            return new DialogWifiBinding((FrameLayout) rootView, tvContent, tvCancel, tvSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
