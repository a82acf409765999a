/*
 * Passes the device information fetched by getDeviceInfo for the current order to the view, or
 * calls onDeviceInfoFailed when the request errors.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * 机器功能信息相应统一回调
 */
public final class DeviceInfoObserver extends RetrofitObserver
{
    public final MainHomePresenter presenter;

    public DeviceInfoObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        // The exception is dropped; the view learns only that the call failed.
        if ( presenter.getView() != null )
        {
            presenter.getView().onDeviceInfoFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<ReponseDeviceInfoBean> mBaseResult = (ResultBean<ReponseDeviceInfoBean>) data;
        // A null result triggers no callback at all; any non-null result, whatever its code, goes
        // to onDeviceInfoLoaded.
        if ( mBaseResult != null )
        {
            if ( presenter.getView() != null )
            {
                presenter.getView().onDeviceInfoLoaded( mBaseResult );
            }
        }
    }
}
