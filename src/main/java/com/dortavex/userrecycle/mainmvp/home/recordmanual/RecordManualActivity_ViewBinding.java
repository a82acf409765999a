/*
 * Binds the manual-recording screen's views to fields of RecordManualActivity and sends clicks on
 * five views to its single onClick(View). The constructor looks up each view under the given root
 * and stores nine of them in the activity's fields. It also keeps the five clickable views here so
 * that unbind() can detach their listeners. unbind() may run only once: it nulls the activity's
 * view fields and listeners, and a second call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.recordmanual;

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

public class RecordManualActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind(); null here means the bindings were
     * already released.
     */
    public RecordManualActivity target;
    /**
     * These five views are kept only so unbind() can remove their click listeners; tv_iknow and
     * tv_listen_con have no field in the activity, so these are the only references to them.
     */
    public View closeView;
    public View startRecordView;
    public View stopRecordView;
    public View iknowView;
    public View listenConView;

    @UiThread
    public RecordManualActivity_ViewBinding(final RecordManualActivity target, View source) {
        this.target = target;
        // findRequiredView throws an exception whose message includes this description when the id
        // is absent from the layout, so a layout missing any bound id fails construction instead
        // of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.closeView = view;
        // Every clickable view forwards to the same target.onClick, which must tell the views
        // apart by id; the debouncing listener drops further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recordDowncount = Utils.findRequiredViewAsType(source, R.id.record_downcount, "field 'recordDowncount'", TextView.class);
        target.mStartRecordRL = Utils.findRequiredViewAsType(source, R.id.rl_start_record, "field 'mStartRecordRL'", RelativeLayout.class);
        target.mRecordingRL = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'mRecordingRL'", RelativeLayout.class);
        target.mRecordPlayRL = Utils.findRequiredViewAsType(source, R.id.rl_record_play, "field 'mRecordPlayRL'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_start_record, "field 'mStartRecordTv' and method 'onClick'");
        target.mStartRecordTv = Utils.castView(view2, R.id.tv_start_record, "field 'mStartRecordTv'", TextView.class);
        this.startRecordView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_stop_record, "field 'mStopRecordTv' and method 'onClick'");
        target.mStopRecordTv = Utils.castView(view3, R.id.tv_stop_record, "field 'mStopRecordTv'", TextView.class);
        this.stopRecordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
        // Bound for its click only: the activity has no field for this view.
        View view4 = Utils.findRequiredView(source, R.id.tv_iknow, "method 'onClick'");
        this.iknowView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_listen_con, "method 'onClick'");
        this.listenConView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        RecordManualActivity target = this.target;
        // A second unbind() throws IllegalStateException instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding stops referencing the activity even though the activity's
        // fields are nulled afterwards.
        this.target = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.recordDowncount = null;
        target.mStartRecordRL = null;
        target.mRecordingRL = null;
        target.mRecordPlayRL = null;
        target.mStartRecordTv = null;
        target.mStopRecordTv = null;
        target.mLlButtom = null;
        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture the activity, so a view left with one would keep the activity reachable.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.startRecordView.setOnClickListener(null);
        this.startRecordView = null;
        this.stopRecordView.setOnClickListener(null);
        this.stopRecordView = null;
        this.iknowView.setOnClickListener(null);
        this.iknowView = null;
        this.listenConView.setOnClickListener(null);
        this.listenConView = null;
    }
}
