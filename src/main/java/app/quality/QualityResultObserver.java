/*
 * Passes the grouped quality result to showGroupResult, or calls onLoadFailed on failure, but only
 * while the presenter still has a view. Unlike DeviceInfoObserver, it passes a null response on,
 * so showGroupResult must accept null.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.NewQualityResultGroupBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class QualityResultObserver extends RetrofitObserver {

    public final QualityInfoPresenter presenter;

    public QualityResultObserver(QualityInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
       ResultBean<NewQualityResultGroupBean> baseBean = (ResultBean<NewQualityResultGroupBean>) obj;

        if (presenter.getView() != null) {
            presenter.getView().showGroupResult(baseBean);
        }
    }

    @Override
     public void onFail(Throwable e) {

        if (presenter.getView() != null) {
            presenter.getView().onLoadFailed();
        }
    }
}
