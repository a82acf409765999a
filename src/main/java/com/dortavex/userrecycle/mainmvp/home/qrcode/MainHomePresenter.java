/*
 * Presenter for the QR code screen that makes the screen's server calls and hands each result to
 * the attached QRCodeView2. Each method follows one pattern. It builds a request from values held
 * by the shared MainModel where needed, wraps the service call with NetworkRetryWrapper.wrap(1, 0,
 * ...), runs it on the io scheduler and delivers it on the Android main thread. An observer then
 * passes the ResultBean to the view, doing nothing when getView returns null. Three calls use
 * inline observers; the other four use the observer classes in this package.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.request.OutAndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.RequestBatchOptionBean;
import com.dortavex.userrecycle.bean.request.RequestOptionBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import mvp.BasePresenter;

/**
 * 二维码页面 Presenter
 */
public final class MainHomePresenter extends BasePresenter<QRCodeView2> {

    /**
     * 加载亮度 Load brightness
     */
    public final void loadBrightness() {
        final DortavexApi dortavex = DortavexApi.getInstance();
        // Requests the base config entry keyed bot_qrcode_brightness; subscribeOn moves the
        // network work off the main thread and observeOn brings the callbacks back to it, so the
        // view methods run on the UI thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, dortavex.mService.baseConfig("bot_qrcode_brightness"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                new RetrofitObserver() {
                    @Override
                    public final void onFail(Throwable e) {
                        // On failure the view shows its connection error; on success the
                        // ResultBean is passed on without a null check, so a null body reaches
                        // showBaseConfig.
                        final QRCodeView2 view = MainHomePresenter.this.getView();
                        if (view != null) view.showConnectError();
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        final ResultBean resultBean = (ResultBean) o;
                        final QRCodeView2 view = MainHomePresenter.this.getView();
                        if (view != null) view.showBaseConfig(resultBean);
                    }
                }
        );
    }

    /**
     * 加载指定WiFi Load specify wifi
     */
    public final void loadSpecifyWiFi() {
        final DortavexApi dortavex = DortavexApi.getInstance();
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, dortavex.mService.getSpecifyWiFi())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                new RetrofitObserver() {
                    // Failures end here without any call to the view, so it keeps whatever it
                    // showed before.
                    @Override
                    public final void onFail(Throwable e) {

                    }

                    @Override
                    public final void onSuccess(Object o) {
                        final ResultBean resultBean = (ResultBean) o;
                        final QRCodeView2 view = MainHomePresenter.this.getView();
                        if (view != null) view.showSpecifyWifi(resultBean);
                    }
                }
        );
    }

    /**
     * 提交批量检测项目 Submit batch detection item
     */
    public final void submitBatchDetection() {
        // The detection type is the fixed string "2", and the order id is the quality inspection
        // code held in MainModel. That code should be set in the model before this call, or the
        // request carries whatever the model returns.
        final RequestBatchOptionBean bean = new RequestBatchOptionBean();
        bean.setDetectionType("2");
        bean.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        final DortavexApi dortavex = DortavexApi.getInstance();
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, dortavex.mService.optionBatchDetectSequence(bean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                new RetrofitObserver() {
                    @Override
                    public final void onFail(Throwable e) {
                        final QRCodeView2 view = MainHomePresenter.this.getView();
                        if (view != null) view.onConnectSuccess();
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        final ResultBean resultBean = (ResultBean) o;
                        // A null result ends the callback before the view is looked up, unlike
                        // loadBrightness, which passes it on.
                        if (resultBean == null) return;
                        final QRCodeView2 view = MainHomePresenter.this.getView();
                        if (view != null) view.showBatchOptions(resultBean);
                    }
                }
        );
    }

    /**
     * 加载检测分类 Load the detection items of the current order
     */
    public final void requestOptions() {
        // The request carries only the order id, the quality inspection code from MainModel; the
        // DetectionClassObserver built with this presenter shows the returned options.
        RequestOptionBean bean = new RequestOptionBean();
        bean.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.optionUser(bean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetectionClassObserver(this));
    }

    /**
     * 上报本机信息 Report this phone's info, kept in the model, and get the matching model
     */
    public final void uploadDeviceInfo() {
        // The device info already stored in MainModel is wrapped in an OutAndroidDeviceInfoVO
        // body. QrcodeDetectObserver shows the reply as device info, or hides the loading
        // indicator on failure.
        OutAndroidDeviceInfoVO body = new OutAndroidDeviceInfoVO();
        body.setAndroidDeviceInfoVO(((MainModel) ModelProvider.getModel()).getAndroidDeviceInfoVO());
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.obtainPhoneInfo(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new QrcodeDetectObserver(this));
    }

    /**
     * 加载用户信息 Load the signed-in user's info
     */
    public final void getUserInfo() {
        // WiFiObserver passes the reply to showUserInfo and does nothing on failure.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getUserInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WiFiObserver(this));
    }

    /**
     * 加载最低电量 Load the minimum battery capacity setting
     */
    public final void getBatteryCapacity() {
        // QrcodeSequenceObserver passes the reply to showSpecifyWifiStatus and calls showNfcPrompt
        // on failure.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getBatteryCapacity())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new QrcodeSequenceObserver(this));
    }
}
