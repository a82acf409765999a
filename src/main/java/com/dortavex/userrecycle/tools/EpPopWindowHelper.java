/*
 * Attaches a four-entry dropdown menu to a "more" button and turns each choice into navigation.
 * Settings and permissions open their activity directly, while detect records and device info
 * first fetch data through the API and then start an activity with the results as Intent extras.
 * The records path chains two requests, keeping the first response in mResultBean so both can be
 * sent together. clearData nulls context, and every network callback checks it before touching the
 * UI.
 */
package com.dortavex.userrecycle.tools;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.AndroidDeviceInfoVOReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoMVBean;
import com.dortavex.userrecycle.bean.request.RequestRecordsBean;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.set.SetActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.views.ItemPopupWindow;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EpPopWindowHelper {
    /**
     * The anchor button that the popup drops down from.
     */
    private ImageView mIvMoreSet;
    private XActivity context;
    private View popupWindowView;
    //提示框
    private ItemPopupWindow mPopupWindow;
    //list 数据
    private List<String> list;
    /**
     * The first response of the records flow, kept until the detail request succeeds so that both
     * go into one Intent.
     */
    private ResultBean<List<DetectRecordsBean>> mResultBean;

    public EpPopWindowHelper(XActivity context, ImageView mIvMoreSet) {
        this.mIvMoreSet = mIvMoreSet;
        this.context = context;
        // The lambda reads mPopupWindow at click time, so assigning it later in this constructor
        // is fine.
        mIvMoreSet.setOnClickListener(v -> {
            mPopupWindow.showAsDropDown(mIvMoreSet, 0, 0, Gravity.RIGHT);
        });

        //初始化弹出框
        list = new ArrayList<>();
        // Menu order follows this list. handlePopupWindowListener matches the chosen text against
        // the same string resources, so two entries with equal text would both take the first
        // matching branch.
        list.add(context.getString(R.string.menu_home_devicesInfo));
        list.add(context.getString(R.string.menu_home_devicePermission));
        list.add(context.getString(R.string.menu_home_set));
        list.add(context.getString(R.string.menu_home_DetectRecords));

        popupWindowView = LayoutInflater.from(context)
                .inflate(R.layout.item_popup_window, null, false);
        // The popup hands each selection back as the entry's text through
        // handlePopupWindowListener.
        mPopupWindow = new ItemPopupWindow(context, popupWindowView, list,
                this::handlePopupWindowListener);
    }


    // Entry point for a click on the more button: drops the popup down under it.
    public static void showPopupFromClick(EpPopWindowHelper helper, View view) {
        helper.mPopupWindow.showAsDropDown(helper.mIvMoreSet, 0, 0, Gravity.RIGHT);
    }

    //监听事件
    private void handlePopupWindowListener(String value) {
        // The popup closes before any navigation or request starts; after clearData it is null and
        // the check skips this.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
        // 各自跳转页面
        if (value.equals(context.getString(R.string.menu_home_set))) {
            // A value matching none of the four strings does nothing.
            context.startActivity(new Intent(context, SetActivity.class));
        } else if (value.equals(context.getString(R.string.menu_home_devicePermission))) {
            Intent intent = new Intent(context, DevicePermissionActivity.class);
            context.startActivity(intent);
        } else if (value.equals(context.getString(R.string.menu_home_DetectRecords))) {
            //检测记录
            requestRecords();
        } else if (value.equals(context.getString(R.string.menu_home_devicesInfo))) {
            //设备信息
            obtainDeviceInfo();
        }
    }

    /**
     * Callers check that context is non-null first, because clearData sets it to null.
     */
    private void toast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases the popup and the activity reference; a callback still in flight afterwards finds a
     * null context and does nothing.
     */
    public void clearData() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow.clear();
            mPopupWindow = null;
        }
        context = null;
    }

    //请求检测记录
    public void requestRecords() {
        RequestRecordsBean bean = new RequestRecordsBean();
        // The record id is the quality inspection code held by the shared model, so
        // ModelProvider.getModel() must return a MainModel or the cast throws.
        bean.setId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        //网络请求
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService
                .requestRecords(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<List<DetectRecordsBean>>>() {
                    // The request runs on the IO scheduler and both callbacks run on the main
                    // thread, so toasts and startActivity happen on the UI thread; a null context
                    // means clearData has already run.
                    @Override
                    public void onFail(Throwable e) {
                        if (context == null) return;
                        //请求网络失败
                        toast(context.getString(R.string.common_http_request_failed));
                    }

                    @Override
                    public void onSuccess(ResultBean<List<DetectRecordsBean>> response) {
                        if (context == null) return;
                        //请求成功
                        //对解析的数据处理
                        if (response != null) {
                            // Stored rather than passed on, because requestRecordsDetail reads it
                            // when its own response arrives; calling requestRecordsDetail on its
                            // own sends whatever mResultBean holds, which is null before a first
                            // success.
                            mResultBean = response;
                            requestRecordsDetail();
                        } else {
                            toast(context.getString(R.string.common_http_response_null));
                        }
                    }
                });
    }

    //检测详情
    public void requestRecordsDetail() {
        RequestRecordsBean bean = new RequestRecordsBean();
        // Uses the same inspection code as requestRecords.
        bean.setId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        //网络请求
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService
                .requestRecordsDetail(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<List<ReponseDetectRecordsBean>>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (context == null) return;
                        //请求网络失败
                        toast(context.getString(R.string.common_http_request_failed));
                    }

                    @Override
                    public void onSuccess(ResultBean<List<ReponseDetectRecordsBean>> response) {
                        if (context == null) return;
                        //请求成功
                        //对解析的数据处理
                        if (response != null) {
                            // Both responses travel as extras under fixed keys, which
                            // DetectRecordsActivity has to read back by the same names.
                            Intent intent = new Intent(context, DetectRecordsActivity.class);
                            intent.putExtra("DetectRecordsActivity_key", mResultBean);
                            intent.putExtra("DetectRecordsActivity_key_2", response);
                            context.startActivity(intent);
                        } else {
                            toast(context.getString(R.string.common_http_response_null));
                        }
                    }
                });
    }

    public void obtainDeviceInfo() {
        // Unlike the records requests, the code is passed as it is rather than wrapped in a
        // RequestRecordsBean.
        String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService
                .obtainDeviceInfo(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ReponseDeviceInfoBean>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (context == null) return;
                        //请求网络失败
                        toast(context.getString(R.string.common_http_request_failed));
                    }

                    @Override
                    public void onSuccess(ResultBean<ReponseDeviceInfoBean> response) {
                        if (context == null) return;
                        //请求成功
                        //对解析的数据处理
                        if (response != null) {
                            ReponseDeviceInfoBean responseBean = response.getData();
                            if (responseBean != null) {

                                AndroidDeviceInfoVOReponseDeviceInfoBean vo1 = responseBean.getAndroidDeviceInfoVO();
                                ReponseDeviceInfoMVBean vo2 = responseBean.getModelVO();
                                // The activity starts only when both the Android device info and
                                // the model part are present; a null at any level (response, data
                                // or either part) shows the same empty-response toast.
                                if (vo1 != null && vo2 != null) {
                                    Intent intent = new Intent(context, DevicesInfoActivity.class);
                                    intent.putExtra("DevicesInfoActivity_key", vo1);
                                    intent.putExtra("DevicesInfoActivity_key_2", vo2);
                                    context.startActivity(intent);
                                } else {
                                    toast(context.getString(R.string.common_http_response_null));
                                }
                            } else {
                                toast(context.getString(R.string.common_http_response_null));
                            }
                        } else {
                            toast(context.getString(R.string.common_http_response_null));
                        }
                    }
                });
    }
}
