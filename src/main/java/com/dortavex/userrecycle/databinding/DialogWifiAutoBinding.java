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
 * WIFI 自动填充弹窗布局绑定。
 */
public final class DialogWifiAutoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    public DialogWifiAutoBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull TextView messageText,
            @NonNull TextView leftButton,
            @NonNull TextView rightButton) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.messageText = messageText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWifiAutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiAutoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wifi_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiAutoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.left_button;
            TextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            TextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            return new DialogWifiAutoBinding((FrameLayout) rootView, closeImage, messageText,
                    leftButton, rightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
