/*
 * Binds the dialog_choose_service layout, whose root must be a FrameLayout, to three Buttons and
 * three text views found by id. inflate produces the view tree and passes it to bind; bind checks
 * first_button, second_button, third_button, title_text, message_text and note_text in that order
 * and either returns a holder with all six or throws for the first one missing.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 服务选择弹窗布局绑定。
 */
public final class DialogChooseServiceBinding implements ViewBinding {
    /**
     * The root passed to bind, stored with its FrameLayout type and returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final MediumBoldTextView messageText;

    @NonNull
    public final TextView noteText;

    /**
     * Public constructor with parameters in the same order as bind supplies them; it stores each
     * reference without checks.
     */
    public DialogChooseServiceBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull MediumBoldTextView titleText,
            @NonNull MediumBoldTextView messageText,
            @NonNull TextView noteText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogChooseServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true the view is added
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseServiceBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the first view not
        // found.
        int id;
        missingId: {
            // Buttons are checked before the text views, so a layout lacking both second_button
            // and note_text reports second_button.
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.third_button;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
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

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            return new DialogChooseServiceBinding((FrameLayout) rootView, firstButton,
                    secondButton, thirdButton, titleText, messageText, noteText);
        }
        // getResourceName gives package:type/entry, so for a missing third_button the message
        // reads Missing required view with ID: followed by package:id/third_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
