/*
 * Hands the item-level detection log fetched by requestRecordsDetail to the view through
 * onDetectRecordsLoaded, and turns any request error into onDetectRecordsFailed without passing
 * the exception on.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

import java.util.List;

public final class DetectRecordsPageObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public DetectRecordsPageObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onDetectRecordsFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<List<ReponseDetectRecordsBean>> mBaseResult = (ResultBean<List<ReponseDetectRecordsBean>>) data;
        // Null results are dropped with no callback; otherwise the view gets the result unchanged,
        // empty list and non-success code included, and must check both itself.
        if ( mBaseResult != null )
        {
            if ( presenter.getView() != null )
            {
                presenter.getView().onDetectRecordsLoaded( mBaseResult );
            }
        }
    }
}
