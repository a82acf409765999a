/*
 * Delivers image-check responses to the presenter's current view. It calls showCheckFailed or
 * showCheckResult, and drops the result when getView() returns null.
 */
package app.imagecheck;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class CheckImageObserver extends RetrofitObserver {

    public final CheckImagePresenter presenter;

    public CheckImageObserver(CheckImagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        if (presenter.getView() != null){
            presenter.getView().showCheckFailed();
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The cast runs before the view check, and the whole ResultBean is passed on rather than
        // its unwrapped data.
        ResultBean bean = (ResultBean) t;
        if (presenter.getView() != null){
            presenter.getView().showCheckResult(bean);
        }
    }
}
