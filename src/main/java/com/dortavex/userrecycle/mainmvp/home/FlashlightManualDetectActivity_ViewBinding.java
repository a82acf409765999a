/*
 * Connects FlashlightManualDetectActivity to its layout. The constructor looks up each required
 * view in the source hierarchy, stores the typed ones into the activity's fields, and attaches a
 * debouncing click listener to five views that all forward to the activity's single onClick, where
 * start and settings share the torch toggle branch. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind can run only once; a second call finds target null and
 * throws IllegalStateException. The pre-API-23 lock button and flash frame are not bound here;
 * initData finds them with findViewById.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FlashlightManualDetectActivity_ViewBinding implements Unbinder {
    public FlashlightManualDetectActivity target;
    public View viewClose;
    public View viewStart;
    public View viewSettings;
    public View viewConfirm;
    public View viewCancel;

    @UiThread
    public FlashlightManualDetectActivity_ViewBinding(final FlashlightManualDetectActivity target, View source) {
        this.target = target;

        View view;
        // The close icon is both a field and a click target, so one lookup is cast for the field
        // and also gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        // DebouncingOnClickListener drops clicks that arrive too close together before calling
        // doClick, which matters for the start toggle since it has no guard flag of its own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButtom'", LinearLayout.class);
        target.mLlMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'mLlMainLayout'", LinearLayout.class);
        // Start, settings, confirm and cancel have no field in the activity, so only the listener
        // and the saved reference are set.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
    }

    @CallSuper
    @Override
    public void unbind() {
        FlashlightManualDetectActivity target = this.target;
        // target is copied to a local before the field is cleared, so the activity's view fields
        // can still be nulled after this.target becomes null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mLlButtom = null;
        target.mLlMainLayout = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
