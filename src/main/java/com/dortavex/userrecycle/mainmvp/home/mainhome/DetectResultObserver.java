/*
 * Receives the answer to requestManualRecords when the type is 3, handing the string result to
 * onOrderSubmitted or reporting onOrderSubmitFailed when the call errors.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class DetectResultObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public DetectResultObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onOrderSubmitFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<String> response = (ResultBean<String>) data;
        // Unlike the list observers, a null result is still forwarded here, so onOrderSubmitted
        // must cope with null.
        if ( presenter.getView() != null )
        {
            presenter.getView().onOrderSubmitted( response );
        }
    }
}
