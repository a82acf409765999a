/*
 * Delivers the fineness-list result to QualityInfoView.showFineness, but only while the presenter
 * still has a view. On success it passes true, the response and an empty error string. A null
 * response is ignored.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessListBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class QualityInfoObserver extends RetrofitObserver {
    public final QualityInfoPresenter presenter;

    public QualityInfoObserver(QualityInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean<FinenessListBean> baseBean = (ResultBean) obj;
        if (baseBean != null && presenter.getView() != null) {
            presenter.getView().showFineness(true, baseBean, "");
        }
    }

    @Override
    public void onFail(Throwable e) {
        if (presenter.getView() != null) {
            // On failure the result is null and the throwable's message is passed as the error
            // text, which may itself be null.
            String errorInfo = e.getMessage();
            presenter.getView().showFineness(false, null, errorInfo);
        }
    }
}
