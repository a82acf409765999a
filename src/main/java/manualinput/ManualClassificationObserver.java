package manualinput;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Passes the whole manual classification result to the view; a failed request is only logged.
 */
public final class ManualClassificationObserver extends RetrofitObserver<ResultBean<ReponseManualClassificationBean>> {

    public final ManualInputPresenter presenter;

    public ManualClassificationObserver(ManualInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("requestManualClassification fail==" + e.getMessage());
    }

    @Override
    public final void onSuccess(ResultBean<ReponseManualClassificationBean> resultBean) {
        if (presenter.getView() != null)
            presenter.getView().onManualClassificationResult(resultBean);
    }
}
