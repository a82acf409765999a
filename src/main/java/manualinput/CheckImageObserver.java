package manualinput;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Passes the whole image check result to the view; a failed request is only logged.
 */
public final class CheckImageObserver extends RetrofitObserver<ResultBean<ResponseCheckImg>> {

    public final ManualInputPresenter presenter;

    public CheckImageObserver(ManualInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("checkImage fail==" + e.getMessage());
    }

    @Override
    public final void onSuccess(ResultBean<ResponseCheckImg> resultBean) {
        if (presenter.getView() != null)
            presenter.getView().onCheckImgResult(resultBean);
    }
}
