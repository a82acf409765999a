/*
 * Binds the quality report screen's views to QualityReportActivity fields and wires four clickable
 * views to the activity's onClick through debouncing listeners. The constructor must run after the
 * layout is inflated, because every lookup is required and fails when a view is absent. The four
 * click views are kept in fields so unbind can detach their listeners. unbind then nulls the
 * activity's view fields and may run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class QualityReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    public QualityReportActivity target;

    /**
     * The four click views are held only so that unbind can remove their listeners.
     */
    public View editView;

    public View closeView;

    public View backView;

    public View exitView;

    @UiThread
    public QualityReportActivity_ViewBinding(final QualityReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source. The typed variant also fails
        // when the view is not of the named class, and the description string names the field in
        // that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", NoScrollRecyclerView.class);
        target.mQualityTv = Utils.findRequiredViewAsType(source, R.id.tv_quantity_detection, "field 'mQualityTv'", TextView.class);
        target.mPhoneModelTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_content, "field 'mPhoneModelTv'", TextView.class);
        target.mImeiContentTv = Utils.findRequiredViewAsType(source, R.id.tv_imei_content, "field 'mImeiContentTv'", TextView.class);
        target.maintenanceTv = Utils.findRequiredViewAsType(source, R.id.tv_whether_to_maintain, "field 'maintenanceTv'", TextView.class);
        target.mNetworkFormatTv = Utils.findRequiredViewAsType(source, R.id.tv_network_format_content, "field 'mNetworkFormatTv'", TextView.class);
        target.mBuyChannelTv = Utils.findRequiredViewAsType(source, R.id.tv_how_to_buy_content, "field 'mBuyChannelTv'", TextView.class);
        target.mSystemVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_system_version_content, "field 'mSystemVersionTv'", TextView.class);
        target.mIcloudStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_icloud_lock_content, "field 'mIcloudStatusTv'", TextView.class);
        target.mChargeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_charge_count_content, "field 'mChargeCountTv'", TextView.class);
        target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_storage_size, "field 'mTvMemory'", TextView.class);
        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
        View view;
        // The edit view is both the mIvEdit field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_top_bar_edit, "field 'mIvEdit' and method 'onClick'");
        target.mIvEdit = Utils.castView(view, R.id.iv_top_bar_edit, "field 'mIvEdit'", ImageView.class);
        editView = view;
        view.setOnClickListener(new EditClickListener(target));
        // This view and the one looked up after the back view are click targets only and are not
        // stored on the activity.
        view = Utils.findRequiredView(source, 2131362470, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(target));
        view = Utils.findRequiredView(source, 2131362650, "method 'onClick'");
        exitView = view;
        view.setOnClickListener(new ExitClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        QualityReportActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mQualityTv = null;
        target.mPhoneModelTv = null;
        target.mImeiContentTv = null;
        target.maintenanceTv = null;
        target.mNetworkFormatTv = null;
        target.mBuyChannelTv = null;
        target.mSystemVersionTv = null;
        target.mIcloudStatusTv = null;
        target.mChargeCountTv = null;
        target.mTvMemory = null;
        target.mTvColor = null;
        target.mIvEdit = null;

        // Removing the listeners drops the listener objects, each of which holds a reference to
        // the activity.
        editView.setOnClickListener(null);
        editView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
