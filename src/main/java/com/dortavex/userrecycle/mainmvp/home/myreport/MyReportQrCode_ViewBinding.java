/*
 * Binds the views of a MyReportQrCode activity to its fields and routes clicks on the back and bar
 * code toggle views to the activity's onClick through debouncing listeners. Both View fields keep
 * the clickable views so unbind can detach their listeners after clearing the bound fields. Unbind
 * works once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.myreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MyReportQrCode_ViewBinding implements Unbinder {
    public MyReportQrCode target;

    public View view2131362891;
    public View view2131362666;

    @UiThread
    public MyReportQrCode_ViewBinding(final MyReportQrCode target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, and names the field from the description string.
        target.mReportQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_report_qrcode, "field 'mReportQrCodeIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPhoneMemoryTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_memory, "field 'mPhoneMemoryTv'", TextView.class);
        target.mStorageTv = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'mStorageTv'", TextView.class);
        target.mImeiTv = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mImeiTv'", TextView.class);
        target.mSnTv = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mSnTv'", TextView.class);
        target.mPhoneModelTv = Utils.findRequiredViewAsType(source, R.id.tv_phoneModel, "field 'mPhoneModelTv'", TextView.class);
        target.mQualityCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_qr_quality_code, "field 'mQualityCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131362891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The toggle shares target.onClick with the back view; the clicked view's id tells onClick
        // which case to run.
        view = Utils.findRequiredView(source, R.id.iv_toggle_bar_code, "method 'onClick'");
        view2131362666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        MyReportQrCode target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReportQrCodeIv = null;
        target.mTitleTv = null;
        target.mPhoneMemoryTv = null;
        target.mStorageTv = null;
        target.mImeiTv = null;
        target.mSnTv = null;
        target.mPhoneModelTv = null;
        target.mQualityCodeTv = null;

        // Detaching the listeners keeps clicks after unbind from reaching onClick on the cleared
        // activity.
        view2131362891.setOnClickListener(null);
        view2131362891 = null;
        view2131362666.setOnClickListener(null);
        view2131362666 = null;
    }
}
