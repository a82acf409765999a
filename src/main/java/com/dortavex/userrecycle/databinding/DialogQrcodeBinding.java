/*
 * Binds the dialog_qrcode layout and exposes its image view and two text views as public final
 * fields. The inflate overloads build the tree, optionally add it to a parent, and pass it to
 * bind; bind looks up each child by id in a fixed order and either returns a binding whose getRoot
 * is the FrameLayout root, or throws a NullPointerException naming the first id it did not find.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;

/**
 * 订单二维码弹窗布局绑定。
 */
public final class DialogQrcodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvClose;

    public DialogQrcodeBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView ivQrcode,
            @NonNull TextView tvContent,
            @NonNull TextView tvClose) {
        this.rootLayout = rootLayout;
        this.ivQrcode = ivQrcode;
        this.tvContent = tvContent;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only to get layout params; the manual add below needs the
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrcodeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the missing id; if iv_qrcode is
        // found but tv_content is not, the message names tv_content and tv_close is never
        // searched.
        int id;
        missingId: {
            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Reached only if all three lookups succeed; the cast requires the layout root to be a
            // FrameLayout.
            return new DialogQrcodeBinding((FrameLayout) rootView, ivQrcode, tvContent, tvClose);
        }
        // getResourceName turns the integer id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
