/*
 * Relays the result of the presenter's baseband-check request to its attached view: a success
 * passes the whole typed result to onCheckBandSuccess, and a failure becomes a text message
 * through onRequestError.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckBand;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class CheckBandObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public CheckBandObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        // Only reported while a view is attached.
        if ( presenter.getView() != null )
        {
            presenter.getView().onRequestError( "请求失败：" + e.getMessage() );
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        // The cast is unchecked, and success reaches the view whatever the result's code, so the
        // view must inspect the code itself.
        ResultBean<ResponseCheckBand> response = (ResultBean<ResponseCheckBand>) data;
        if ( presenter.getView() != null )
        {
            presenter.getView().onCheckBandSuccess( response );
        }
    }
}
