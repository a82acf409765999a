/*
 * Receives requestManualRecords results for every type other than 3, passing the string result to
 * onCodeResult or reporting onCodeFailed, without error detail, when the call errors.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class SubmitResultObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public SubmitResultObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onCodeFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<String> response = (ResultBean<String>) data;
        // A null or non-success result is still forwarded, so the view must check it.
        if ( presenter.getView() != null )
        {
            presenter.getView().onCodeResult( response );
        }
    }
}
