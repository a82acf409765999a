/*
 * Handles the reply to MainHomePresenter.getUserInfo: success passes the ResultBean to
 * showUserInfo on the current view, and failure makes no view update.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * WiFi观察者 WiFi observer
 */
public final class WiFiObserver extends RetrofitObserver {

    public final MainHomePresenter presenter;

    public WiFiObserver(MainHomePresenter mainHomePresenter) {
        this.presenter = mainHomePresenter;
    }

    /**
     * Errors stop here, so the screen keeps its previous user info.
     */
    @Override
    public final void onFail(Throwable e) {
    }

    @Override
    public final void onSuccess(Object o) {
        final ResultBean resultBean = (ResultBean) o;
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.showUserInfo(resultBean);
    }
}
