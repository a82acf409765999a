/*
 * Delivers the result of getClassificationSwitchStyle to the view, logging once on success and
 * reporting a failure through onClassificationFailed without any error detail.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.DetectBotUtil;

public final class ClassificationObserver extends RetrofitObserver
{

    public final MainHomePresenter presenter;

    public ClassificationObserver( MainHomePresenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onFail( Throwable e )
    {
        if ( presenter.getView() != null )
        {
            presenter.getView().onClassificationFailed();
        }
    }

    @Override
    public final void onSuccess( Object data )
    {
        ResultBean<ResponseOptionBean> mBaseResult = (ResultBean<ResponseOptionBean>) data;
        //打印
        DetectBotUtil.log( "请求/dortavex_erp/detect/phoneDetection/detectionClassification接口", "MainHomePresenter请求之后" );
        // A null result is dropped silently: neither the loaded nor the failed callback fires.
        if ( mBaseResult != null )
        {
            if ( presenter.getView() != null )
            {
                presenter.getView().onClassificationLoaded( mBaseResult );
            }
        }
    }
}
