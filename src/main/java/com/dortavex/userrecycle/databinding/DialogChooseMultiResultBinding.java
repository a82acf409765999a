/*
 * Binds the dialog_choose_multi_result layout, whose root must be a FrameLayout, to six named
 * child views: a content LinearLayout, two TextViews, a RecyclerView and two MediumBoldTextViews.
 * Inflating goes through inflate into bind, which resolves the ids one at a time and stops at the
 * first absent one, throwing a NullPointerException that names it; otherwise it builds the holder
 * with the found views.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 多项结果选择弹窗布局绑定。
 */
public final class DialogChooseMultiResultBinding implements ViewBinding {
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
     * Parameter order differs from the field order: the two TextViews come right after
     * contentLayout and before resultList, so positional callers must follow this list, as bind
     * does.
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

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogChooseMultiResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseMultiResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_multi_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseMultiResultBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so on a break it identifies the failing view for the error
        // message.
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.primary_text;
            // findChildViewById searches the children of rootView and their descendants; a view of
            // another class under primary_text fails this assignment with ClassCastException
            // rather than yielding null.
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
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

            id = R.id.subtitle_text;
            MediumBoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root is cast to FrameLayout here, so
            // a different root class throws ClassCastException.
            return new DialogChooseMultiResultBinding((FrameLayout) rootView, contentLayout,
                    primaryText, secondaryText, resultList, titleText, subtitleText);
        }
        // Example: with content_layout present and primary_text absent, id is R.id.primary_text
        // and getResourceName yields package:id/primary_text for the message; the later ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
