/*
 * Issues the home screen's network requests and routes each answer to the attached MainHomeView.
 * Every request reads the quality-inspection code from the shared main model at call time, runs on
 * the RxJava io scheduler and delivers its result on the Android main thread, so observer
 * callbacks can touch views. Named observer classes handle most responses and check that a view is
 * still attached before calling it; the two anonymous observers do the same through the
 * presenter's own getView.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.request.RequestClearDataBean;
import com.dortavex.userrecycle.bean.request.RequestManualRecords;
import com.dortavex.userrecycle.bean.request.RequestOptionBean;
import com.dortavex.userrecycle.bean.request.RequestRecordsBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import mvp.BasePresenter;

public final class MainHomePresenter extends BasePresenter<MainHomeView>
{

    /**
     * Asks for the manual classification of the current order; the code is read from the model
     * directly rather than through orderId, which returns the same value.
     */
    public final void requestManualClassification()
    {
        RequestOptionBean body = new RequestOptionBean();
        String code = ( (MainModel) ModelProvider.getModel() ).getQualityInspectionCode();
        body.setDetectOrderId( code );
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.requestManualClassification( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new RetrofitObserver()
                {
                    @Override
                    public final void onFail( Throwable e )
                    {
                        // Callbacks run on the main thread because of observeOn; the null check
                        // covers a view detached while the call was in flight.
                        if ( getView() != null )
                        {
                            getView().onManualClassificationFailed();
                        }
                    }

                    @Override
                    public final void onSuccess( Object data )
                    {
                        // The success result is forwarded without checking its code or whether it
                        // is null.
                        ResultBean<ReponseManualClassificationBean> response = (ResultBean<ReponseManualClassificationBean>) data;
                        if ( getView() != null )
                        {
                            getView().onManualClassificationLoaded( response );
                        }
                    }
                } );
    }

    /**
     * Clears the detection data of the current order; the answer reaches the view only on success,
     * through onDetectDataCleared.
     */
    public final void clearDetectData()
    {
        String code = ( (MainModel) ModelProvider.getModel() ).getQualityInspectionCode();
        RequestClearDataBean body = new RequestClearDataBean();
        // The code must be a decimal integer string: "1024" becomes 1024, while a null or
        // non-numeric code such as "A1024" makes Integer.valueOf throw NumberFormatException here,
        // before the request is created.
        body.setId( Integer.valueOf( code ) );
        // Unlike the other requests, this call is subscribed directly, without
        // NetworkRetryWrapper.wrap.
        DortavexApi.getInstance().mService.clearDetectData( body )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new RetrofitObserver()
                {
                    @Override
                    public final void onFail( Throwable e )
                    {
                    }

                    @Override
                    public final void onSuccess( Object data )
                    {
                        ResultBean<String> response = (ResultBean<String>) data;
                        if ( getView() != null )
                        {
                            getView().onDetectDataCleared( response );
                        }
                    }
                } );
    }

    /**
     * The quality-inspection code held in the shared model is the order id of every request
     * below.
     */
    public final String orderId()
    {
        return ( (MainModel) ModelProvider.getModel() ).getQualityInspectionCode();
    }

    /**
     * Fetches user information; the only request here that sends no order id and no body.
     */
    public final void getUserInfo()
    {
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.getUserInfo() )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new UserInfoObserver( this ) );
    }

    /**
     * Fetches the detail of the current order; OrderDetailObserver treats any result code other
     * than 200 as an error.
     */
    public final void getOrderDetail()
    {
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.getOrderDetail( orderId() ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new OrderDetailObserver( this ) );
    }

    /**
     * Fetches device information, passing the order id as a plain argument rather than in a
     * request body.
     */
    public final void getDeviceInfo()
    {
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.obtainDeviceInfo( orderId() ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new DeviceInfoObserver( this ) );
    }

    /**
     * The function-level log of the order; the view then asks for the item-level one.
     */
    public final void requestRecords()
    {
        RequestRecordsBean body = new RequestRecordsBean();
        body.setId( orderId() );
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.requestRecords( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new DetectRecordsObserver( this ) );
    }

    public final void requestRecordsDetail()
    {
        // Same body as requestRecords, the order id in the id field; only the endpoint and the
        // observer, which yields a list of ReponseDetectRecordsBean, differ.
        RequestRecordsBean body = new RequestRecordsBean();
        body.setId( orderId() );
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.requestRecordsDetail( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new DetectRecordsPageObserver( this ) );
    }

    /**
     * Opens a detection record of the given type for the order and returns its number: type 3
     * (machine detection) goes to onOrderSubmitted, any other type to onCodeResult.
     */
    public final void requestManualRecords( int type )
    {
        // The order id goes into the detect number field here, not into an id field as in the
        // record requests.
        RequestManualRecords body = new RequestManualRecords();
        body.setType( type );
        body.setDetectNo( orderId() );
        // The observer is picked before subscribing: requestManualRecords(3) subscribes a
        // DetectResultObserver, while 0, 1 or any other value subscribes a SubmitResultObserver.
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.manualRecords( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( type == 3 ? new DetectResultObserver( this ) : new SubmitResultObserver( this ) );
    }

    /**
     * The machine-detection item list of the order.
     */
    public final void getClassificationSwitchStyle()
    {
        RequestOptionBean body = new RequestOptionBean();
        body.setDetectOrderId( orderId() );
        // The body carries the order id as detectOrderId, the same field the manual classification
        // request fills.
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.optionUser( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new ClassificationObserver( this ) );
    }

    /**
     * Whether the batch flow must ask for the IMEI first.
     */
    public final void checkBatchBaseBand()
    {
        // Sends the order id as a plain argument; the result, whatever its code, reaches
        // onCheckBandSuccess.
        androidx.appcompat.app.NetworkRetryWrapper.wrap( 1, 0, DortavexApi.getInstance().mService.checkBaseband( orderId() ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new CheckBandObserver( this ) );
    }
}
