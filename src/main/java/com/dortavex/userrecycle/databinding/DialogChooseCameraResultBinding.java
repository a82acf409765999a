package com.dortavex.userrecycle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 摄像头结果选择弹窗布局绑定。
 */
public final class DialogChooseCameraResultBinding implements ViewBinding {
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
     * Stores each view passed in by reference. The dialog content is then reached through these
     * fields, and the binding's root is rootLayout.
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

    /**
     * Returns rootLayout, the same FrameLayout given to the constructor. Callers that attach this
     * binding to a dialog use this view as its content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
