/*
 * Handles the reply to MainHomePresenter.getBatteryCapacity: success passes the ResultBean to
 * showSpecifyWifiStatus and failure calls showNfcPrompt. Both do nothing when getView returns
 * null.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * 指定WiFi检测观察者 Specify WiFi detection observer
 */
public final class QrcodeSequenceObserver extends RetrofitObserver {

    public final MainHomePresenter presenter;

    public QrcodeSequenceObserver(MainHomePresenter mainHomePresenter) {
        this.presenter = mainHomePresenter;
    }

    @Override
    public final void onFail(Throwable e) {
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.showNfcPrompt();
    }

    @Override
    public final void onSuccess(Object o) {
        // The result is not checked for null and reaches the view as it is.
        final ResultBean resultBean = (ResultBean) o;
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.showSpecifyWifiStatus(resultBean);
    }
}
