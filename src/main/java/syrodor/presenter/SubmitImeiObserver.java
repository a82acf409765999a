/*
 * Network observer for the IMEI submit call. Any failure shows the IMEI error, and a success is
 * cast to ResultBean and shown as the submit result. Both calls are skipped when no view is
 * attached.
 */
package syrodor.presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class SubmitImeiObserver extends RetrofitObserver {

    public final ImeiPresenter presenter;

    public SubmitImeiObserver(ImeiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFail(Throwable e) {
        // The throwable is not passed on, so the view cannot tell one failure from another.
        if (presenter.getView() != null)
            presenter.getView().showImeiError();
    }

    @Override
    public final void onSuccess(Object v) {
        if (presenter.getView() != null)
            presenter.getView().showSubmitResult((ResultBean) v);
    }

}
