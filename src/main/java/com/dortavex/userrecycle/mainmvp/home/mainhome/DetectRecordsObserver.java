/*
 * Hands the function-level detection log fetched by requestRecords to the view as a list result,
 * or signals onRecordsFailed when the request errors.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

import java.util.List;

public final class DetectRecordsObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public DetectRecordsObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onRecordsFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<List<DetectRecordsBean>> mBaseResult = (ResultBean<List<DetectRecordsBean>>) data;
        // A null result calls neither view method; a non-null one is passed on whatever its code
        // or list contents, an empty list included.
        if ( mBaseResult != null )
        {
            if ( presenter.getView() != null )
            {
                presenter.getView().onRecordsLoaded( mBaseResult );
            }
        }
    }
}
