/*
 * Screen that shows a device quality report. initData records the report type in preferences,
 * shows a blocking loading dialog and asks the presenter to load the report. The view callbacks
 * showQualityResult and onQualityLoadFailed then render the outcome or report the failure. A
 * loaded result is cached in MainModel, and its detect number is saved both as orderNo, which the
 * model-edit dialog uses, and as MainModel's inspection code, which the device-info request reads.
 * Event-bus callbacks reload the report or apply an edited model name. The netExceptionShown flag,
 * reset on each resume, decides whether a failure opens the network error screen or is posted as
 * an event.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.AndroidDeviceInfoVOReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.BaseInfo;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoMVBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.myreport.MyReportBarCode;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ModelDialog;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.QualityResultAdapter;
import com.orhanobut.logger.Logger;

import eventbus.EventDispatcher;
import dialog.LoadingDialog2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.quality.DeviceInfoObserver;
import app.quality.QualityReportPresenter;
import app.quality.QualityReportView;

import java.util.ArrayList;

/**
 * 质检报告
 */
public class QualityReportActivity extends XActivity<QualityReportPresenter> implements QualityReportView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mPhoneModelTv;
    @BindView(R.id.tv_imei_content)
    TextView mImeiContentTv;
    @BindView(R.id.tv_icloud_status)
    TextView mIcloudStatusTv;
    @BindView(R.id.tv_network_format)
    TextView mNetworkFormatTv;
    @BindView(R.id.tv_system_version)
    TextView mSystemVersionTv;
    @BindView(R.id.tv_charge_count)
    TextView mChargeCountTv;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_quality)
    TextView mQualityTv;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(2131362711)
    NoScrollRecyclerView mRv;
    @BindView(R.id.tv_buy_channel)
    TextView mBuyChannelTv;
    @BindView(R.id.tv_memory)
    TextView mTvMemory;
    @BindView(R.id.maintenance)
    TextView maintenanceTv;

    /**
     * Built in initData as non-cancelable, so neither back nor an outside tap dismisses it;
     * showDeviceInfo, showQualityResult and onQualityLoadFailed dismiss it.
     */
    public LoadingDialog2 loadingDialog6;
    public int reportType = 1;//报告类型：1质检报告,2手动质检,3批量质检

    public ArrayList pendingCallbacks = new ArrayList();
    public int pageSize,pageNum;
    /**
     * True from the moment a failed load opens NetExceptionActivity until this screen resumes.
     * While it is true, load outcomes are posted as events (239 on success, 188 on failure)
     * instead of opening another error screen.
     */
    public boolean netExceptionShown = false;
    //修改机型
    public ModelDialog modelDialog;
    /**
     * orderNo starts from the persisted "order_no" value and is replaced by each loaded detect
     * number. brandId comes from the report, and both are handed to the model dialog.
     */
    public String brandId,orderNo;
    /**
     * Remaining model edits, taken from the report or from event 241; the edit icon is shown only
     * while this is above zero.
     */
    public int editModelNumber=0;

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.quality_report_activity_title);

        // The earlier detection screens are closed so they no longer sit behind the report in the
        // back stack.
        FinishActivityManager.getManager().finishActivity(MachineDetectListTotalityActivity.class);
        FinishActivityManager.getManager().finishActivity(ManualDetectActivity.class);

        Intent intent = getIntent();
        // A missing extra means a normal quality report, type 1.
        reportType = intent.getIntExtra("quality_report_activity_key", 1);

        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog6 = builder.build();
        loadingDialog6.setCancelable(false);
        loadingDialog6.setCanceledOnTouchOutside(false);

        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRv), false, 1);
        // The stored type key does not equal reportType: 1 writes "1", 2 writes "0" and 3 writes
        // "2". Any other value leaves both keys as they were.
        if (reportType == 1) {//质检报告
            UserRecycleApplication.putStringPref("quality_report_activity_page", Constants.QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN);
            UserRecycleApplication.putStringPref("key_quality_report_type", "1");
        } else if (reportType == 2) {//质检报告  手动质检
            UserRecycleApplication.putStringPref("quality_report_activity_page", Constants.MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN);
            UserRecycleApplication.putStringPref("key_quality_report_type", "0");
        } else if (reportType == 3) {//批量质检
            UserRecycleApplication.putStringPref("quality_report_activity_page", Constants.BATCH_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN);
            UserRecycleApplication.putStringPref("key_quality_report_type", "2");
        }
        // Both detection page markers are reset to empty, whatever the report type.
        UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
        UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");


        // Registered here and unregistered in onDestroy, so onEventCallback is live for the whole
        // life of the screen.
        EventBusUtil.register(this);
        if (loadingDialog6 != null) {
            loadingDialog6.show();
        }
        // Read before the report loads, so the model dialog has the last saved order number even
        // if loading fails; showQualityResult overwrites it.
        orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        getPresenter().loadReport();


    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quality_report_new;
    }

    @Override
    public final QualityReportPresenter createPresenter() {
        return new QualityReportPresenter();
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Event 238 reloads the whole report, which rebuilds the list adapter. Event 241 expects
        // message[0] to be the new model text and message[1] an Integer count of remaining edits;
        // other types there throw ClassCastException. Other ids are ignored.
        if (eventCallback.getId() == 238) {
            //修改的机型
            getPresenter().loadReport();
        }else if(eventCallback.getId() == 241){
            Object[] message = eventCallback.getMessage();
            mPhoneModelTv.setText((String) message[0]);
            editModelNumber=(int) message[1];
            if(editModelNumber>0){
                mIvEdit.setVisibility(View.VISIBLE);
            }else{
                mIvEdit.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public final void onReportFailed() {

    }

    @Override
    public final void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> bean) {
        // Dismissed before the result is checked, so every path of this callback ends the spinner
        // shown by the device-info click.
        loadingDialog6.dismiss();
        // Only code 200 with data whose androidDeviceInfoVO and modelVO are both non-null opens
        // DevicesInfoActivity, with both objects as intent extras. Missing data toasts the fixed
        // failure text, and other codes toast the server message.
        if (bean.getCode() == 200) {
            ReponseDeviceInfoBean reponseDeviceInfoBean = bean.getData();
            if (reponseDeviceInfoBean == null) {
                Toast.makeText(this, getString(R.string.request_info_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO = reponseDeviceInfoBean.getAndroidDeviceInfoVO();
            ReponseDeviceInfoMVBean modelVO = reponseDeviceInfoBean.getModelVO();
            if (androidDeviceInfoVO == null || modelVO == null) {
                Toast.makeText(this, getString(R.string.request_info_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, DevicesInfoActivity.class);
            intent.putExtra("DevicesInfoActivity_key", androidDeviceInfoVO);
            intent.putExtra("DevicesInfoActivity_key_2", modelVO);
            startActivity(intent);
        } else {
            String errMsg = bean.getMsg();
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showQualityResult(ResultBean<QualityResultBean> bean) {
        // Non-200 codes toast the server message, and a 200 without data only logs. Every path
        // dismisses the loading dialog.
        if (bean.getCode() == 200) {
            QualityResultBean qualityResultBean = bean.getData();
            if (qualityResultBean != null) {
                loadingDialog6.dismiss();
                //保存到内存中
                ((MainModel) ModelProvider.getModel()).setQualityResultBean(qualityResultBean);
                // The bean is cached in MainModel before baseInfo is checked, so a result without
                // baseInfo is still stored but leaves the views unchanged.
                BaseInfo baseInfo = qualityResultBean.getBaseInfo();
                if (baseInfo == null)
                    return;
                // The detect number feeds four places: this label, MainModel's inspection code
                // read by the device-info click, the persisted "order_no" read by the next
                // initData, and orderNo passed to the model dialog.
                mQualityTv.setText(getString(R.string.item_quality) + baseInfo.getDetectNo());
                ((MainModel) ModelProvider.getModel()).setQualityInspectionCode(baseInfo.getDetectNo());
                SpUtil.put(UserRecycleApplication.instance, "order_no", baseInfo.getDetectNo());
                orderNo = baseInfo.getDetectNo();

                // Example: brand "A" and model "B" give "A B". A non-empty Chinese brand name from
                // the cached device info replaces only the brand part.
                String phoneModel = baseInfo.getBrand() + " " + baseInfo.getModel();
                //优先显示中文名称
                ResponseAndroidDeviceInfo responseAndroidDeviceInfo = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();
                if (responseAndroidDeviceInfo != null) {
                    String brandChineseName = responseAndroidDeviceInfo.getBrandChineseName();
                    if (!TextUtils.isEmpty(brandChineseName))
                        phoneModel =  responseAndroidDeviceInfo.getBrandChineseName() + " " + baseInfo.getModel();
                }
                // Kept to configure the model dialog on the next edit click; editModelNumber also
                // drives the edit icon below.
                editModelNumber=qualityResultBean.getEditModelNumber();
                pageSize=qualityResultBean.getPageSize();
                pageNum=qualityResultBean.getPageNum();
                brandId=qualityResultBean.getBrandId();
                qualityResultBean.getModelName();
                if(!TextUtils.isEmpty(phoneModel))
                    mPhoneModelTv.setText(phoneModel);
                if(editModelNumber>0){
                    mIvEdit.setVisibility(View.VISIBLE);
                }else{
                    mIvEdit.setVisibility(View.GONE);
                }
                mImeiContentTv.setText(baseInfo.getImei());
                maintenanceTv.setText(baseInfo.getGuarantee());
                // The network row is only ever made visible here, never hidden, so it keeps its
                // layout visibility when the value is empty.
                if (!TextUtils.isEmpty(baseInfo.getNetwork())) {
                    mNetworkFormatTv.setVisibility(View.VISIBLE);
                    mNetworkFormatTv.setText(baseInfo.getNetwork());
                }
                mSystemVersionTv.setText(baseInfo.getSystemVersion());

                // A new adapter is set on each successful load, so a reload from event 238
                // replaces the list contents rather than adding to them.
                QualityResultAdapter qualityResultAdapter = new QualityResultAdapter(this, qualityResultBean);
                mRv.setAdapter(qualityResultAdapter);

                qualityResultBean.getStatus().intValue();
                //内存
                Logger.d(logTag + "--内存=" + DetectBotUtil.getRamSize()+"+"+DetectBotUtil.getTotalMemorySize());
                // memory is built from the leading digits of the RAM size, a plus sign, then the
                // total size cut before its first "B". Either part is skipped when its source is
                // empty. Example: "8GB" and "128GB" give "8+128G".
                String memory = "";
                String ramSize = DetectBotUtil.getRamSize();
                if (!TextUtils.isEmpty(ramSize)) {
                    //取开头的数字部分，至少取一个字符
                    int end = 0;
                    // end tracks the last digit index and is then advanced by one to make an
                    // exclusive bound: "12GB" stops at i=2 with end=1, giving "12". With no
                    // leading digit, end stays 0 and becomes 1, so the first character is taken.
                    // After the loop end is at most length-1, so the increment branch applies.
                    for (int i = 0; i < ramSize.length() && Character.isDigit(ramSize.charAt(i)); i++) {
                        end = i;
                    }
                    if (end >= ramSize.length()) {
                        end = ramSize.length();
                    } else {
                        end++;
                    }
                    memory = ramSize.substring(0, end) + "+";
                }
                String totalMemorySize = DetectBotUtil.getTotalMemorySize();
                if (!TextUtils.isEmpty(totalMemorySize)) {
                    // split takes a regex; "128GB" yields ["128G"] because trailing empty strings
                    // are dropped.
                    String[] split = totalMemorySize.split("B");
                    if (split != null && split.length > 0)
                        memory += split[0];
                }
                mTvMemory.setText(memory);

                if (!TextUtils.isEmpty(baseInfo.getChineseColor()))
                    mTvColor.setText( baseInfo.getChineseColor());
                // An empty buy channel shows "--", whereas the colour text is left untouched when
                // its value is empty.
                if (TextUtils.isEmpty(baseInfo.getBuyChannel())) {
                    mBuyChannelTv.setText( "--");
                } else {
                    mBuyChannelTv.setText( baseInfo.getBuyChannel());
                }
                // If this load arrived while the network error screen was up, event 239 is posted.
                if (netExceptionShown) {
                    EventCallback eventCallback = new EventCallback(239);
                    EventDispatcher.getInstance().post(eventCallback);
                }
            } else {
                loadingDialog6.dismiss();
                Logger.d("qualityResultBean为空");
            }
        } else {
            loadingDialog6.dismiss();
            String errMsg = bean.getMsg();
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The top-bar back posts event 214 before finishing, matching the hardware back handling in
     * onKeyDown and onBackPressed.
     */
    @OnClick({R.id.iv_top_bar_back, 2131362470, 2131362650, R.id.iv_top_bar_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                EventCallback eventCallback = new EventCallback(214);
                EventDispatcher.getInstance().post(eventCallback);
                finish();
                break;
            case 2131362650:
                //进入我的报告二维码
                startActivity(new Intent(QualityReportActivity.this, MyReportBarCode.class));
                break;
            case 2131362470: {
                //获取设备信息
                if (loadingDialog6 != null) {
                    loadingDialog6.show();
                }
                // The request uses the inspection code that showQualityResult stored in MainModel.
                // The call is subscribed on the io scheduler, and the observer built around the
                // presenter is invoked on the main thread.
                QualityReportPresenter presenter = getPresenter();
                String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
                NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.obtainDeviceInfo(qualityInspectionCode))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceInfoObserver(presenter));
                break;
            }
            case R.id.iv_top_bar_edit:
                // The dialog is created once and reused. Its fields are refreshed from the current
                // report state only when it is not already showing, so a tap while it is open
                // changes nothing.
                if (modelDialog == null) {
                    //编辑机型
                    modelDialog = new ModelDialog(this);
                }
                if (!modelDialog.isShowing()) {
                    modelDialog.modelText = mPhoneModelTv.getText().toString().trim();
                    modelDialog.detectOrderId = orderNo;
                    modelDialog.remaining = editModelNumber;
                    modelDialog.pageSize = pageSize;
                    modelDialog.pageNum = pageNum;
                    modelDialog.brandId = brandId;
                    modelDialog.show();
                }
                break;
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the activity, and unregistering
        // stops event callbacks into a destroyed screen.
        if (loadingDialog6 != null) {
            loadingDialog6.dismiss();
        }

        EventBusUtil.unregister(this);

        // The list is cleared and then set to null, so it must not be touched after destroy.
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
            pendingCallbacks = null;
        }
    }



    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key posts 214 and finishes on key down, then still passes the event to the
        // superclass, whose result is returned.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventCallback eventCallback = new EventCallback(214);
                EventDispatcher.getInstance().post(eventCallback);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // Posts the same 214 event before the default back handling finishes the screen.
        EventCallback eventCallback = new EventCallback(214);
        EventDispatcher.getInstance().post(eventCallback);
        super.onBackPressed();
    }



    @Override
    public final void onResume() {
        super.onResume();

        // Returning to this screen, for example from NetExceptionActivity, clears the flag so the
        // next failure may open the error screen again.
        netExceptionShown = false;
    }


    @Override
    public final void onQualityLoadFailed() {
        if (loadingDialog6 != null) {
            loadingDialog6.dismiss();
        }

        // Only a failure while the flag is clear opens NetExceptionActivity, with extra value 12.
        // Further failures before this screen resumes post event 188 instead, so error screens do
        // not stack.
        if (netExceptionShown) {
            EventCallback eventCallback = new EventCallback(188);
            EventDispatcher.getInstance().post(eventCallback);
        } else {
            netExceptionShown = true;

            Intent intent = new Intent(this, NetExceptionActivity.class);
            intent.putExtra("NetExceptionActivity_key", 12);
            startActivity(intent);
        }
    }

}
