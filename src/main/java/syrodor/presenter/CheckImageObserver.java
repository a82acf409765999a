/*
 * Network observer that reports an image check to the presenter's view. Errors call
 * showCheckImgError, and a success is cast to ResultBean and passed to showCheckImgResult. Both
 * are skipped when the presenter has no view attached.
 */
package syrodor.presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class CheckImageObserver extends RetrofitObserver {

    public final ImeiPresenter presenter;

    public CheckImageObserver(ImeiPresenter imeiPresenter) {
        this.presenter = imeiPresenter;
    }

    @Override
    public final void onFail(Throwable e) {
        if (presenter.getView() != null)
            presenter.getView().showCheckImgError();
    }

    @Override
    public final void onSuccess(Object v) {
        if (presenter.getView() != null)
            presenter.getView().showCheckImgResult((ResultBean) v);
    }

}
