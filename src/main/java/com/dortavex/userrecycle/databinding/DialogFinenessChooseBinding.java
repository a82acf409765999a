/*
 * Binds the dialog_fineness_choose layout, rooted in a FrameLayout, to an ImageView, two
 * LinearLayouts, two NoScrollRecyclerView lists and a TextView, each found by id. inflate inflates
 * the layout and hands it to bind; bind looks up icon_image, first_option_layout,
 * second_option_layout, first_list, second_list and title_text in order, and the holder is built
 * only when all six exist. Otherwise a NullPointerException names the first missing id.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;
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

    /**
     * Typed as NoScrollRecyclerView, so the view under first_list must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NoScrollRecyclerView firstList;

    @NonNull
    public final NoScrollRecyclerView secondList;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored as given with no null checks; bind is the path that guarantees each one
     * exists.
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

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFinenessChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinenessChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fineness_choose, parent, false);
        // The caller must pass a non-null parent whenever this is true; the view is added to it
        // after inflation, not by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinenessChooseBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup, which is what lets the code after the labeled block know
        // which view was absent.
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.first_option_layout;
            LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLayout == null) {
                break missingId;
            }

            id = R.id.second_option_layout;
            LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionLayout == null) {
                break missingId;
            }

            id = R.id.first_list;
            NoScrollRecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_list;
            NoScrollRecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // title_text is looked up last, so it is reported only if all five earlier views are
            // present.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogFinenessChooseBinding((FrameLayout) rootView, iconImage,
                    firstOptionLayout, secondOptionLayout, firstList, secondList, titleText);
        }
        // Example: if only second_list is missing, id is R.id.second_list, title_text is never
        // searched, and the message ends with package:id/second_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
