/*
 * Delivers the user information fetched by getUserInfo, accepting only result code 200; any other
 * code, or a request error, goes to onRequestError as a fixed prefix plus the server or exception
 * message.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class UserInfoObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public UserInfoObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        // Guarded by a view check, since the view may have been detached.
        if ( presenter.getView() != null )
        {
            presenter.getView().onRequestError( "请求失败：" + e.getMessage() );
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<UserInfoBean> response = (ResultBean<UserInfoBean>) data;
        // The view check is repeated in the else branch so a detached view gets neither call,
        // whatever the code.
        if ( presenter.getView() != null && response.getCode() == 200 )
        {
            presenter.getView().onUserInfoLoaded( response );
        }
        else if ( presenter.getView() != null )
        {
            presenter.getView().onRequestError( "请求失败：" + response.getMsg() );
        }
    }
}
