package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;

/**
 * 成色列表弹窗布局绑定。
 */
public final class DialogFinenessListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout appearLayout;

    @NonNull
    public final LinearLayout functionLayout;

    @NonNull
    public final TextView confirmButton;

    public DialogFinenessListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView closeButton,
            @NonNull LinearLayout appearLayout,
            @NonNull LinearLayout functionLayout,
            @NonNull TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.appearLayout = appearLayout;
        this.functionLayout = functionLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFinenessListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinenessListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fineness_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinenessListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.appear_layout;
            LinearLayout appearLayout = ViewBindings.findChildViewById(rootView, id);
            if (appearLayout == null) {
                break missingId;
            }

            id = R.id.function_layout;
            LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
            if (functionLayout == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DialogFinenessListBinding((LinearLayout) rootView, closeButton,
                    appearLayout, functionLayout, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
