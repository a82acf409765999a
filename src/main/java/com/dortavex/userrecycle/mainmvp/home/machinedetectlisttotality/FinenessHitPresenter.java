/*
 * Fetches the fineness-hit result for the current quality inspection code and hands it to the
 * attached FinenessHitView on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import base.BasePresenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class FinenessHitPresenter extends BasePresenter<FinenessHitView> {
    public final void requestFinenessHit(int detectType) {
        // The inspection code is read from the shared MainModel at call time, so each request uses
        // the code current at that moment.
        String inspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();

        // The network call runs on the IO scheduler and the result is delivered on the Android
        // main thread, so showFinenessHit can update views directly.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getFinenessHit(inspectionCode, detectType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<FinenessHitResponse>>() {
                    @Override
                    public final void onSuccess(ResultBean<FinenessHitResponse> data) {
                        // A response that arrives with no view attached is dropped.
                        if (null != getView()) {
                            getView().showFinenessHit(data);
                        }
                    }

                    @Override
                    public final void onFail(Throwable throwable) {

                    }
                });
    }
}
