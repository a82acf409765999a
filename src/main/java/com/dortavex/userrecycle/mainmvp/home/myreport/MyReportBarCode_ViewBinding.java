/*
 * Binds the views of a MyReportBarCode activity to its fields and routes clicks on the back, bar
 * code toggle and QR code toggle views to the activity's onClick. The constructor does every
 * lookup at once, and unbind undoes it by clearing each field it set and detaching the three
 * listeners. The three View fields keep the clickable views so unbind can reach them. Unbind may
 * run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.myreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MyReportBarCode_ViewBinding implements Unbinder {
    public MyReportBarCode target;

    public View view2131362891;
    public View view2131362666;
    public View view2131362667;

    /**
     * Each findRequired call throws if the id is not in source and uses the quoted description to
     * name the field or method in the error. A layout missing any of these views therefore fails
     * here rather than later in initData.
     */
    @UiThread
    public MyReportBarCode_ViewBinding(final MyReportBarCode target, View source) {
        this.target = target;

        View view;
        target.mReportBarCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_report_barcode, "field 'mReportBarCodeIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPhoneMemoryTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_memory, "field 'mPhoneMemoryTv'", TextView.class);
        target.mStorageTv = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'mStorageTv'", TextView.class);
        target.mImeiTv = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mImeiTv'", TextView.class);
        target.mSnTv = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mSnTv'", TextView.class);
        target.mPhoneModelTv = Utils.findRequiredViewAsType(source, R.id.tv_phoneModel, "field 'mPhoneModelTv'", TextView.class);
        target.mQualityCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_qualityCode, "field 'mQualityCodeTv'", TextView.class);
        target.barCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.barCodeRelativeLayout, "field 'barCodeRelativeLayout'", RelativeLayout.class);
        // Looked up without a type check because the field is a plain View.
        target .qrCodeRelativelayout = Utils.findRequiredView(source, R.id.view_qrCode, "field 'qrCodeRelativelayout'");
        target.mQrCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_qrCodeText, "field 'mQrCodeTextView'", TextView.class);
        target.mReportQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_report_qrcode, "field 'mReportQrCodeIv'", ImageView.class);
        target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131362891 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toggle_bar_code, "method 'onClick'");
        view2131362666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toggle_qr_code, "method 'onClick'");
        view2131362667 = view;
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
        MyReportBarCode target = this.target;
        // Clearing target first means a second unbind hits this check and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReportBarCodeIv = null;
        target.mTitleTv = null;
        target.mPhoneMemoryTv = null;
        target.mStorageTv = null;
        target.mImeiTv = null;
        target.mSnTv = null;
        target.mPhoneModelTv = null;
        target.mQualityCodeTv = null;
        target.barCodeRelativeLayout = null;
        target.qrCodeRelativelayout = null;
        target.mQrCodeTextView = null;
        target.mReportQrCodeIv = null;
        target.mTitle = null;

        // Removing the listeners stops later clicks from calling onClick on an activity whose view
        // fields are now null.
        view2131362891.setOnClickListener(null);
        view2131362891 = null;
        view2131362666.setOnClickListener(null);
        view2131362666 = null;
        view2131362667.setOnClickListener(null);
        view2131362667 = null;
    }
}
