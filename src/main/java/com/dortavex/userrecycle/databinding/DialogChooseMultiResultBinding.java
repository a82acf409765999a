package com.dortavex.userrecycle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 多项结果选择弹窗布局绑定。
 */
public final class DialogChooseMultiResultBinding implements ViewBinding {
    /**
     * All seven view fields are final and set only in the constructor, so a binding always points
     * at the views it was built with.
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
    public final MediumBoldTextView subtitleText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The parameter order does not match the field order. primaryText and secondaryText come third
     * and fourth, before resultList. A caller that assumes field order would put a RecyclerView
     * where a TextView is expected, and the call would not compile.
     */
    public DialogChooseMultiResultBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull RecyclerView resultList,
            @NonNull MediumBoldTextView titleText,
            @NonNull MediumBoldTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns rootLayout, the FrameLayout passed as the first constructor argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
