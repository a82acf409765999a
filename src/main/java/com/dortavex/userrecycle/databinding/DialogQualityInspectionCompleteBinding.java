/*
 * Binds the dialog_quality_inspection_complete layout, exposing a title of the app's
 * MediumBoldTextView type and three text views beside the FrameLayout root. Inflating builds the
 * tree, optionally adds it to a parent, and calls bind, which looks up the four children by id in
 * the order tv_title, tv_content, tv_cancel, tv_confirm; it returns a binding only when every one
 * is found, and otherwise throws with the resource name of the first missing id.
 */
package com.dortavex.userrecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.MediumBoldTextView;

/**
 * 质检完成弹窗布局绑定。
 */
public final class DialogQualityInspectionCompleteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    public DialogQualityInspectionCompleteBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull MediumBoldTextView tvTitle,
            @NonNull TextView tvContent,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogQualityInspectionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQualityInspectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it happens next and needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_quality_inspection_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQualityInspectionCompleteBinding bind(@NonNull View rootView) {
        // Holds the id being looked up when the block is left early; for example, with tv_cancel
        // absent, id equals R.id.tv_cancel, tv_confirm is never searched, and the exception names
        // tv_cancel.
        int id;
        missingId: {
            id = R.id.tv_title;
            // The assignment casts the found view, so this id must belong to a MediumBoldTextView
            // in the layout.
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Only reached with all four views present; the root must be a FrameLayout for the
            // cast.
            return new DialogQualityInspectionCompleteBinding((FrameLayout) rootView, tvTitle,
                    tvContent, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
