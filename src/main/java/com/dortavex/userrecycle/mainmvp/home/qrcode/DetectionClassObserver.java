/*
 * Receives the reply to the detection classification request started by
 * MainHomePresenter.requestOptions and hands it to that presenter's current view. A failure calls
 * onNfcUnavailable, and a non-null result is passed to showOptions.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.DetectBotUtil;

/**
 * 检测分类观察者 Detection classification observer
 */
public final class DetectionClassObserver extends RetrofitObserver {

    public final MainHomePresenter presenter;

    public DetectionClassObserver(MainHomePresenter mainHomePresenter) {
        this.presenter = mainHomePresenter;
    }

    @Override
    public final void onFail(Throwable e) {
        final QRCodeView2 view = presenter.getView();
        // getView can return null here, and the callback then does nothing.
        if (view == null) return;
        view.onNfcUnavailable();
    }

    @Override
    public final void onSuccess(Object o) {
        final ResultBean resultBean = (ResultBean) o;
        // The log call comes before the null check, so it runs for every successful reply.
        DetectBotUtil.log("请求/dortavex_erp/detect/phoneDetection/detectionClassification接口", "MainHomePresenter请求之后");
        // A null result ends the callback before the view is looked up, so no options are shown.
        if (resultBean == null) return;
        final QRCodeView2 view = presenter.getView();
        if (view == null) return;
        view.showOptions(resultBean);
    }
}
