package com.dortavex.userrecycle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortavex.userrecycle.views.NoScrollRecyclerView;

/**
 * 成色选择弹窗布局绑定。
 */
public final class DialogFinenessChooseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout firstOptionLayout;

    @NonNull
    public final LinearLayout secondOptionLayout;

    @NonNull
    public final NoScrollRecyclerView firstList;

    @NonNull
    public final NoScrollRecyclerView secondList;

    @NonNull
    public final TextView titleText;

    /**
     * firstOptionLayout and secondOptionLayout, like firstList and secondList, share a type.
     * Swapped arguments still compile, so the order must follow the intended first/second pairing.
     */
    public DialogFinenessChooseBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout firstOptionLayout,
            @NonNull LinearLayout secondOptionLayout,
            @NonNull NoScrollRecyclerView firstList,
            @NonNull NoScrollRecyclerView secondList,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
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
