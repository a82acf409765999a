package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;

/**
 * 外观结果选择弹窗布局绑定。
 */
public final class DialogAppearanceChooseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvConfirm;

    public DialogAppearanceChooseBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView tvTitle,
            @NonNull ImageView ivClose,
            @NonNull TextView tvContent,
            @NonNull TextView tvHint,
            @NonNull RecyclerView rvOptions,
            @NonNull TextView tvConfirm) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
        this.rvOptions = rvOptions;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAppearanceChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppearanceChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_appearance_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppearanceChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.rv_options;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogAppearanceChooseBinding((LinearLayout) rootView, tvTitle, ivClose,
                    tvContent, tvHint, rvOptions, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
