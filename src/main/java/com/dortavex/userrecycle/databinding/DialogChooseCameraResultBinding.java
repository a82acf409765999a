/*
 * Binds the dialog_choose_camera_result layout, whose root must be a FrameLayout, and exposes four
 * child views found by id. The inflate overloads inflate the layout and hand it to bind; bind
 * looks up content_layout, result_list, title_text and message_text in that order, then builds the
 * holder. The first missing id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 摄像头结果选择弹窗布局绑定。
 */
public final class DialogChooseCameraResultBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept with its FrameLayout type; getRoot returns it
     * as a plain View.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final MediumBoldTextView messageText;

    /**
     * Public, so a holder can be built from views obtained elsewhere without the id checks that
     * bind performs.
     */
    public DialogChooseCameraResultBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView resultList,
            @NonNull MediumBoldTextView titleText,
            @NonNull MediumBoldTextView messageText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogChooseCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseCameraResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_camera_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseCameraResultBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, when a lookup breaks out of the block, it still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.title_text;
            MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            MediumBoldTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast runs only after all four views are found; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new DialogChooseCameraResultBinding((FrameLayout) rootView, contentLayout,
                    resultList, titleText, messageText);
        }
        // Example: if content_layout is found but result_list is not, id holds R.id.result_list
        // and the message ends with the resource name package:id/result_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
