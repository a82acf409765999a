/*
 * Full-screen dialog with two click targets, both routed by ButterKnife through debounced
 * listeners into one onClick that switches on the view id. Tapping the container only dismisses.
 * Confirming resets the stored state of the current detection batch: SpUtil entries, application
 * preferences and the shared MainModel. It then sends the model's device info to the phone-info
 * endpoint and hands the response to DeviceMatchObserver on the main thread. The reset and the
 * request need the listener field to hold a HomeClearListener, since its activity supplies both
 * the preference context and the presenter.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.request.AndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.OutAndroidDeviceInfoVO;
import com.dortavex.userrecycle.mainmvp.home.mainhome.DeviceMatchObserver;
import com.dortavex.userrecycle.mainmvp.home.mainhome.HomeClearListener;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomePresenter;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;

public class QualityInspectionInvalidDialog extends BaseDialog{

   /**
    * Set by the owner before a confirm click. The confirm branch casts it to HomeClearListener, so
    * any other implementation fails with ClassCastException. When it is null the reset is skipped,
    * but the dialog still closes.
    */
   public QualityInspectionInvalidListener listener;

    public QualityInspectionInvalidDialog(@NonNull Context context) {
        super(context, R.style.OptionalDialogTheme);
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key and outside taps cannot close the dialog, so it closes only through the
        // dismiss calls in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding attaches the debounced container and confirm listeners, both of which call back
        // into onClick below.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_manual_detection_invalid;
    }




    /**
     * Both bound views arrive here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.layoutContainer, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layoutContainer:
                dismiss();
                break;

            case R.id.tvConfirm:
                if (listener != null) {
                    HomeClearListener homeClearListener = (HomeClearListener) listener;
                    // this$0 is the activity held by the HomeClearListener. Its preferences and
                    // its presenter are used for the rest of this branch.
                    XActivity activity = homeClearListener.this$0;
                    // clear all cached detection data of the current batch
                    SpUtil.clearBatchData();
                    SpUtil.put(activity, "manual_list", "");
                    SpUtil.put(activity, "bot_list", "");
                    SpUtil.put(activity, "detect_list", "");
                    SpUtil.put(activity, "manual_detect_list", "");
                    SpUtil.put(activity, "card_holder_list", "");
                    UserRecycleApplication.putStringPref("", "");
                    SpUtil.put(activity, "manual_detect_record_no", "");
                    SpUtil.put(activity, "other_manual_detect_record_no", "");
                    SpUtil.put(activity, "manual_detect_list_2", "");
                    SpUtil.put(activity, "key_manual_detect_item", "");
                    SpUtil.put(activity, "key_detect_item", "");
                    SpUtil.put(activity, "bot_all_list", "");
                    UserRecycleApplication.putStringPref("", "");
                    UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
                    UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
                    UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
                    SpUtil.put(activity, "key_machine_detect_total_list", "");
                    SpUtil.put(activity, "key_machine_total_not_detect_list", "");
                    SpUtil.put(activity, "key_machine_quality_report_list", "");
                    SpUtil.put(activity, "key_machine_total_finish_detect_list", "");
                    UserRecycleApplication.putStringPref("quality_report_activity_page", "");
                    UserRecycleApplication.putBooleanPref("key_machine_detect_recheck_result_back", false);
                    UserRecycleApplication.putBooleanPref("key_machine_detect_total_list_back", false);
                    UserRecycleApplication.putBooleanPref("key_machine_quality_report_back", false);
                    UserRecycleApplication.putBooleanPref("machine_check_is_start", false);
                    UserRecycleApplication.putBooleanPref("AIRECOGNITION_ACTIVITY_SP", false);
                    SpUtil.put(activity, "machine_detect_list_totality_key_detect_item", "");
                    SpUtil.put(activity, "key_machine_total_not_detect_list", "");
                    SpUtil.put(activity, "key_machine_total_finish_detect_list", "");
                    SpUtil.put(activity, "key_machine_quality_report_list", "");
                    SpUtil.put(activity, "manual_all_list", "");
                    UserRecycleApplication.putStringPref("key_quality_report_type", "");
                    SpUtil.put(activity, "order_no", "");
                    ((MainModel) ModelProvider.getModel()).clearData();
                    AndroidDeviceInfoVO androidDeviceInfoVO = ((MainModel) ModelProvider.getModel())
                            .getAndroidDeviceInfoVO();
                    // The activity's presenter must be a MainHomePresenter, otherwise the cast
                    // throws. DeviceMatchObserver receives the match response together with this
                    // presenter.
                    MainHomePresenter presenter = (MainHomePresenter) activity.getPresenter();
                    DetectBotUtil.log("\u8bf7\u6c42/dortavex_erp/detect/phoneDetection/androidMatchInfo\u63a5\u53e3",
                            "MainHomePresenter\u8bf7\u6c42\u4e4b\u524d");
                    OutAndroidDeviceInfoVO vo = new OutAndroidDeviceInfoVO();
                    vo.setAndroidDeviceInfoVO(androidDeviceInfoVO);
                    // The request is wrapped by NetworkRetryWrapper with arguments 1 and 0,
                    // subscribed on the RxJava IO scheduler, and observed on the Android main
                    // thread. The dialog is dismissed right after, without waiting for the
                    // response.
                    androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.obtainPhoneInfo(vo))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new DeviceMatchObserver(presenter));
                }
                // Runs whether or not the listener was set, so a confirm click always closes the
                // dialog.
                dismiss();
                break;
        }
    }



    /**
     * Has no methods. Only an object that is also a HomeClearListener works as the listener,
     * because of the cast in onClick.
     */
    public interface QualityInspectionInvalidListener {
    }
}
