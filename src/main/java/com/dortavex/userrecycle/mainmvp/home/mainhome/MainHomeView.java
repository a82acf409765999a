/*
 * Lists the callbacks through which MainHomePresenter's observers report each request's outcome to
 * the home screen; most requests have a loaded and a failed method, and the presenter's observers
 * call them on the main thread only while the view is attached.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.OrderDetailBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckBand;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;

import mvp.BaseView;

import java.util.List;

public interface MainHomeView extends BaseView<MainHomePresenter>
{

    void onDetectRecordsLoaded( ResultBean<List<ReponseDetectRecordsBean>> data );

    void onDetectRecordsFailed();

    void onUserInfoLoaded( ResultBean<UserInfoBean> data );

    void onOrderDetailLoaded( ResultBean<OrderDetailBean> data );

    void onDeviceInfoLoaded( ResultBean<ReponseDeviceInfoBean> data );

    void onDeviceInfoFailed();

    /**
     * Receives requestManualRecords results for every type except 3, which go to onOrderSubmitted
     * instead.
     */
    void onCodeResult( ResultBean<String> data );

    void onCodeFailed();

    void onRecordsLoaded( ResultBean<List<DetectRecordsBean>> data );

    void onRecordsFailed();

    void onClassificationLoaded( ResultBean<ResponseOptionBean> data );

    void onClassificationFailed();

    void onDetectDataCleared( ResultBean<String> data );

    void onOrderSubmitted( ResultBean<String> data );

    void onOrderSubmitFailed();

    void onManualClassificationLoaded( ResultBean<ReponseManualClassificationBean> data );

    void onManualClassificationFailed();

    void onCheckBandSuccess( ResultBean<ResponseCheckBand> data );

    void onDeviceMatchSuccess( ResultBean<ResponseAndroidDeviceInfo> data );

    void onDeviceMatchFailed();

    /**
     * Gets the response code when the device match returned a response but no data in it.
     */
    void onMatchCodeError( int code );

    /**
     * Shared error path of the baseband-check, user-info and order-detail requests; the string is
     * a fixed prefix plus either the exception message or, for a non-200 code, the server's
     * message.
     */
    void onRequestError( String es );

}
