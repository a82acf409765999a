package com.dortavex.userrecycle.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 服务选择弹窗布局绑定。
 */
public final class DialogChooseServiceBinding implements ViewBinding {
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
     * The three buttons are taken in first, second, third order. Swapping two arguments of the
     * same Button type still compiles but wires each button to the wrong view.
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

    /**
     * Returns rootLayout, the outer FrameLayout that holds the buttons and text views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
