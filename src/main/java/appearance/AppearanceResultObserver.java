package appearance;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.AppearanceDetectResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Shows the appearance result of the order, or the error: a code other than 200 or an empty
 * result is an error with the server's message; nothing is shown once the view has gone.
 */
public final class AppearanceResultObserver extends RetrofitObserver<ResultBean<AppearanceDetectResultBean>> {
    public final AppearanceDetectResultPresenter presenter;

    public AppearanceResultObserver(AppearanceDetectResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("getAppearanceResult fail==" + e.getMessage());
        if (presenter != null && presenter.getView() != null) {
            presenter.getView().showError(e.getMessage());
        }
    }

    @Override
    public final void onSuccess(ResultBean<AppearanceDetectResultBean> resultBean) {
        if (presenter == null || presenter.getView() == null) {
            return;
        }
        if (resultBean.getCode() == 200 && resultBean.getData() != null) {
            presenter.getView().showResult(resultBean.getData());
        } else {
            presenter.getView().showError(resultBean.getMsg());
        }
    }
}
