package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.request.RequestClearDataBean;
import com.dortavex.userrecycle.bean.request.RequestOptionBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import mvp.BasePresenter;

/**
 * Issues the home screen's classification and clear-data requests and passes results to the view
 * while it is attached.
 */
public final class MainHomePresenter extends BasePresenter<MainHomeView>
{

    /**
     * Uses the quality-inspection code held in the shared model as the detect order id.
     */
    public final void requestManualClassification()
    {
        RequestOptionBean body = new RequestOptionBean();
        String code = ( (MainModel) ModelProvider.getModel() ).getQualityInspectionCode();
        body.setDetectOrderId( code );
        androidx.appcompat.app.f_2.d( 1, 0, DortavexApi.getInstance().mService.requestManualClassification( body ) )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new RetrofitObserver()
                {
                    @Override
                    public final void onFail( Throwable e )
                    {
                        // The view may be detached before the reply arrives, so every callback
                        // checks it first.
                        if ( getView() != null )
                        {
                            getView().onManualClassificationFailed();
                        }
                    }

                    @Override
                    public final void onSuccess( Object data )
                    {
                        ResultBean<ReponseManualClassificationBean> response = (ResultBean<ReponseManualClassificationBean>) data;
                        if ( getView() != null )
                        {
                            getView().onManualClassificationLoaded( response );
                        }
                    }
                } );
    }

    /**
     * Clears the detection data for the current quality-inspection code.
     */
    public final void clearDetectData()
    {
        String code = ( (MainModel) ModelProvider.getModel() ).getQualityInspectionCode();
        RequestClearDataBean body = new RequestClearDataBean();
        // The code must be a decimal integer string; otherwise Integer.valueOf throws here before
        // any request is sent.
        body.setId( Integer.valueOf( code ) );
        DortavexApi.getInstance().mService.clearDetectData( body )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribe( new RetrofitObserver()
                {
                    // Failures are ignored; the view gets no signal that the clear did not happen.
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
}
