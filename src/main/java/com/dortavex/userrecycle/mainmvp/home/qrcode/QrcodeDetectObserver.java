/*
 * Handles the reply to MainHomePresenter.uploadDeviceInfo: success passes the ResultBean to
 * showDeviceInfo, and failure only calls hideLoading.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * 设备检测观察者 Device detection observer
 */
public final class QrcodeDetectObserver extends RetrofitObserver {

    public final MainHomePresenter presenter;

    public QrcodeDetectObserver(MainHomePresenter mainHomePresenter) {
        this.presenter = mainHomePresenter;
    }

    @Override
    public final void onFail(Throwable e) {
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.hideLoading();
    }

    @Override
    public final void onSuccess(Object o) {
        // The result is not checked for null, so a null body reaches showDeviceInfo as it is.
        final ResultBean resultBean = (ResultBean) o;
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.showDeviceInfo(resultBean);
    }
}
