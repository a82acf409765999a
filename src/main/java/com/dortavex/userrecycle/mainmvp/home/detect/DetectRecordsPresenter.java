/*
 * Fetches four kinds of inspection data from the remote service and hands each result to the
 * attached DetectRecordsView. Every load reads the quality-inspection code from the shared
 * MainModel and passes it to the service call. The call is wrapped with NetworkRetryWrapper, runs
 * on the RxJava io scheduler and delivers its outcome on the Android main thread. Each callback
 * calls getView() again and does nothing when it returns null, so a response that arrives after
 * the view is gone is dropped. The loads share no state and can be called in any order.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.request.RequestRecordsBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import d1.BasePresenter;

import java.util.List;

public final class DetectRecordsPresenter extends BasePresenter<DetectRecordsView> {

    public void loadFinenessHit(int type) {
        String id = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        // The chain is subscribed at once. The network call runs on an io thread, and the observer
        // methods below run on the main thread, where view calls are allowed.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getFinenessHit(id, 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<FinenessHitResponse>>() {
                    // A failure produces no view call at all, unlike the other three loads, so the
                    // view never hears back in that case.
                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(ResultBean<FinenessHitResponse> result) {
                        // Unlike the other loads, this one has no null check on the result, so a
                        // null result still reaches showFinenessHit when the view is present.
                        if (getView() != null) {
                            getView().showFinenessHit(result);
                        }
                    }
                });
    }

    /**
     * Reports to showDeviceInfo on success or to onDeviceInfoFail on error.
     */
    public void loadDeviceInfo() {
        String id = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.obtainDeviceInfo(id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ReponseDeviceInfoBean>>() {
                    @Override
                    public void onFail(Throwable e) {
                        // getView() is read when the callback fires, not when the request is
                        // subscribed, because the view may detach while the request is in flight.
                        if (getView() != null) {
                            getView().onDeviceInfoFail();
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<ReponseDeviceInfoBean> result) {
                        // A null result is dropped without calling either view method, so the view
                        // gets no signal in that case.
                        if (result != null) {
                            if (getView() != null) {
                                getView().showDeviceInfo(result);
                            }
                        }
                    }
                });
    }

    /**
     * Sends a RequestRecordsBean whose id is the inspection code. Success goes to showRecords and
     * an error goes to onRecordsFail.
     */
    public void loadRecords() {
        RequestRecordsBean bean = new RequestRecordsBean();
        String id = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        bean.setId(id);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestRecords(bean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<List<DetectRecordsBean>>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (getView() != null) {
                            getView().onRecordsFail();
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<List<DetectRecordsBean>> result) {
                        if (result != null) {
                            if (getView() != null) {
                                getView().showRecords(result);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the same request bean as loadRecords but sends it to the detail endpoint. Results are
     * typed as ReponseDetectRecordsBean and go to showRecordDetail or onRecordDetailFail.
     */
    public void loadRecordDetail() {
        RequestRecordsBean bean = new RequestRecordsBean();
        String id = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        bean.setId(id);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestRecordsDetail(bean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<List<ReponseDetectRecordsBean>>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (getView() != null) {
                            getView().onRecordDetailFail();
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<List<ReponseDetectRecordsBean>> result) {
                        if (result != null) {
                            if (getView() != null) {
                                getView().showRecordDetail(result);
                            }
                        }
                    }
                });
    }
}
