/*
 * Confirms a logout in a full-screen dialog that cannot be cancelled by back press or outside tap.
 * On confirm it blanks a long set of stored preference entries, clears the shared MainModel, and
 * posts event 230 on the event bus. It then opens LoginActivity and finishes the host activity.
 * Cancel only closes the dialog. The class fills in BaseDialog's getLayoutId, initViews and
 * prepareParams hooks, and ButterKnife routes both buttons to onClick. The context must be an
 * Activity, because prepareParams and the confirm path both cast it.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import eventbus.EventBus;

public class ExitLoginDialog extends BaseDialog {

    /**
     * Kept for the ImmersionBar setup, starting LoginActivity and finishing the host; a
     * non-Activity context makes those casts throw.
     */
    public final Context context;

    public ExitLoginDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558596;
    }

    @Override
    public final void initViews() {
        // Stretching the window to match the parent lets the layout cover the whole screen instead
        // of a wrap-content dialog frame.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // With both cancel routes off, the user must press one of the two buttons to leave.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding is what attaches confirmView and cancelView to onClick; without it neither
        // button responds.
        ButterKnife.bind(this);
    }

    @Override
    public final void prepareParams() {
        // Styling is tied to both the activity and this dialog, and the status bar text and icons
        // are switched to dark.
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @OnClick({R.id.confirmView, R.id.cancelView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmView:
                // Session data is cleared first: batch data through SpUtil, then each named list,
                // record number and page key is overwritten with an empty string rather than
                // removed.
                SpUtil.clearBatchData();
                SpUtil.put(UserRecycleApplication.instance, "fail_upload_sp", "");
                SpUtil.put(UserRecycleApplication.instance, "manual_list", "");
                SpUtil.put(UserRecycleApplication.instance, "bot_list", "");
                SpUtil.put(UserRecycleApplication.instance, "detect_list", "");
                SpUtil.put(UserRecycleApplication.instance, "manual_detect_list", "");
                SpUtil.put(UserRecycleApplication.instance, "card_holder_list", "");
                UserRecycleApplication.putStringPref("", "");
                SpUtil.put(UserRecycleApplication.instance, "manual_detect_record_no", "");
                SpUtil.put(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
                SpUtil.put(UserRecycleApplication.instance, "manual_detect_list_2", "");
                SpUtil.put(UserRecycleApplication.instance, "key_manual_detect_item", "");
                SpUtil.put(UserRecycleApplication.instance, "key_detect_item", "");
                SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "");
                UserRecycleApplication.putStringPref("", "");
                // This entry is reset to "0" rather than to an empty string, the only string entry
                // here given a non-empty value.
                UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
                UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
                UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_detect_total_list", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_total_not_detect_list", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_quality_report_list", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_total_finish_detect_list", "");
                UserRecycleApplication.putStringPref("quality_report_activity_page", "");

                // These three flags are stored as booleans, so they are reset to false instead of
                // emptied.
                UserRecycleApplication.putBooleanPref("key_machine_detect_recheck_result_back", false);
                UserRecycleApplication.putBooleanPref("key_machine_detect_total_list_back", false);
                UserRecycleApplication.putBooleanPref("key_machine_quality_report_back", false);

                SpUtil.put(UserRecycleApplication.instance, "machine_detect_list_totality_key_detect_item", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_total_not_detect_list", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_total_finish_detect_list", "");
                SpUtil.put(UserRecycleApplication.instance, "key_machine_quality_report_list", "");

                SpUtil.put(UserRecycleApplication.instance, "manual_all_list", "");
                UserRecycleApplication.putStringPref("key_quality_report_type", "");

                SpUtil.put(UserRecycleApplication.instance, "order_no", "");
                // The model from ModelProvider is cast to MainModel, and clearData drops its
                // in-memory state along with the stored entries.
                MainModel model = (MainModel) ModelProvider.getModel();
                model.clearData();
                // This entry is written through the dialog's own context, not the application
                // instance used above.
                SpUtil.put(context, "key_time", "");

                // Event 230 is posted before the login screen is started and the host is finished.
                EventCallback event = new EventCallback(230);
                EventBus.getDefault().post(event);

                ((Activity) context).startActivity(new Intent((Activity) context, LoginActivity.class));
                // Dismissing before finish() keeps the dialog window from being left attached to
                // an activity that is finishing; LoginActivity then remains on top.
                dismiss();
                ((Activity) context).finish();
                break;
            case R.id.cancelView:
                // Cancel only closes the dialog; no stored data is touched.
                dismiss();
                break;
        }
    }
}
