/*
 * Delivers the order detail fetched by getOrderDetail to the view, treating only a result code of
 * 200 as success. Any other code, or a request error, is shown through onRequestError as a fixed
 * prefix followed by the server message or the exception message.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.OrderDetailBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class OrderDetailObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public OrderDetailObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        // Guarded by a view check, since the view may already be detached.
        if ( presenter.getView() != null )
        {
            presenter.getView().onRequestError( "请求失败：" + e.getMessage() );
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<OrderDetailBean> response = (ResultBean<OrderDetailBean>) data;
        // For example a result with code 500 skips onOrderDetailLoaded and sends the server's
        // message to onRequestError instead.
        if ( presenter.getView() != null && response.getCode() == 200 )
        {
            presenter.getView().onOrderDetailLoaded( response );
        }
        else if ( presenter.getView() != null )
        {
            presenter.getView().onRequestError( "请求失败：" + response.getMsg() );
        }
    }
}
