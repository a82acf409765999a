/*
 * Binds the views of an AppearanceDetectResultActivity layout into the activity's fields and sends
 * clicks on four views to its onClick. The constructor looks up each view by id under the given
 * root and stores it on the target. Views that have click handlers are also kept here so that
 * unbind can detach their listeners. Calls must come in order: the constructor first, then unbind
 * exactly once.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AppearanceDetectResultActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the binding as already released.
     */
    public AppearanceDetectResultActivity target;

    /**
     * This view is held only so that unbind can remove its click listener. It is not stored on the
     * activity.
     */
    public View secondClickOnlyView;

    /**
     * This is the same view as target.btnEdit, kept separately so its listener can still be
     * cleared after the activity field is nulled.
     */
    public View btnEditView;

    public View clickOnlyView;

    public View thirdClickOnlyView;

    /**
     * Each required lookup fails with the quoted description if source lacks the id. A layout
     * missing any of these views therefore breaks construction instead of leaving a null field.
     */
    @UiThread
    public AppearanceDetectResultActivity_ViewBinding(AppearanceDetectResultActivity target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, 2131362434, "field 'llContent'", ViewGroup.class);
        // btnEdit is fetched once without a type and then cast, because the same view serves both
        // as the field and as the click source.
        btnEditView = Utils.findRequiredView(source, 2131361968, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = Utils.castView(btnEditView, 2131361968, "field 'btnEdit'", Button.class);
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick.
        btnEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llTwoButton = Utils.findRequiredViewAsType(source, 2131362486, "field 'llTwoButton'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, 2131363017, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, 2131362935, "field 'tvCode'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, 2131363046, "field 'tvRecord'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131362711, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // These three views are bound for clicks only. All four listeners call the same
        // target.onClick, which must tell them apart by the view passed in.
        clickOnlyView = Utils.findRequiredView(source, 2131362339, "method 'onClick'");
        clickOnlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        secondClickOnlyView = Utils.findRequiredView(source, 2131361966, "method 'onClick'");
        secondClickOnlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        thirdClickOnlyView = Utils.findRequiredView(source, 2131362938, "method 'onClick'");
        thirdClickOnlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        AppearanceDetectResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llContent = null;
        target.btnEdit = null;
        target.llTwoButton = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvRecord = null;
        target.recyclerView = null;
        target.scrollView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
        secondClickOnlyView.setOnClickListener(null);
        secondClickOnlyView = null;
        thirdClickOnlyView.setOnClickListener(null);
        thirdClickOnlyView = null;
    }
}
