package batchdetectresult;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Hands a batch run's detect result to the presenter's view.
 */
public final class DetectResultSubscriber extends RetrofitObserver<ResultBean<MachineDetectResultBean>> {

    public final BatchDetectResultPresenter presenter;

    public DetectResultSubscriber(BatchDetectResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(ResultBean<MachineDetectResultBean> result) {
        if (presenter.getView() != null) {
            presenter.getView().onDetectResultLoaded(result);
        }
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("appGetDetectResult fail==" + e.getMessage());
    }
}
