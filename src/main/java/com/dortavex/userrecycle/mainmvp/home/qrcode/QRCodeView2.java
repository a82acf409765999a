/*
 * View contract bound to MainHomePresenter through BaseView. Each show method with data receives a
 * ResultBean that wraps one response type: options, batch options, user info, Wi-Fi config or
 * device info. The remaining methods take no data and report loading, connection and NFC outcomes.
 * Implementations decide how each result is shown.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.SpecifyWifiBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseBatchOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;

import mvp.BaseView;

public interface QRCodeView2 extends BaseView<MainHomePresenter> {
    void showOptions(ResultBean<ResponseOptionBean> resultBean);

    void showBatchOptions(ResultBean<ResponseBatchOptionBean> data);

    void showUserInfo(ResultBean<UserInfoBean> data);

    /**
     * Carries the same SpecifyWifiBean payload as showSpecifyWifi and showSpecifyWifiStatus, so
     * the method called, not the type, tells which reply arrived.
     */
    void showBaseConfig(ResultBean<SpecifyWifiBean> data);

    void showDeviceInfo(ResultBean<ResponseAndroidDeviceInfo> data);

    void hideLoading();

    void showConnectError();

    void showNfcPrompt();

    void onNfcUnavailable();

    void onConnectSuccess();

    void showSpecifyWifi(ResultBean<SpecifyWifiBean> data);

    void showSpecifyWifiStatus(ResultBean<SpecifyWifiBean> data);
}
