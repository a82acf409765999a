/*
 * Connects FaceIdActivity to its layout. The constructor looks up each required view in the source
 * hierarchy, stores the typed ones into the activity's fields, and attaches a debouncing click
 * listener to five views that all forward to the activity's single onClick. Those clickable views
 * are also kept in fields so unbind can detach their listeners later. unbind can run only once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FaceIdActivity_ViewBinding implements Unbinder {
    public FaceIdActivity target;
    public View viewClose;
    public View viewSettings;
    public View viewConfirm;
    public View viewCancel;
    public View viewQrCode;

    @UiThread
    public FaceIdActivity_ViewBinding(final FaceIdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the description string
        // names the field and method that needed it, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        // DebouncingOnClickListener drops clicks that come too close together before calling
        // doClick, on top of the activity's own per-action flags.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButtom'", LinearLayout.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        // Settings, confirm, cancel and QR-code are click targets only, with no field in the
        // activity, so just the listener and the saved reference are set.
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onClick'");
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'onClick'");
        viewQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's view fields
        // can still be nulled after this.target becomes null.
        FaceIdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mLlButtom = null;
        target.mRlBottom = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewQrCode.setOnClickListener(null);
        viewQrCode = null;
    }
}
