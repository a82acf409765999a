package presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Hands the machine's detect result to the presenter's view.
 */
public final class DetectResultConsumer extends RetrofitObserver<ResultBean<MachineDetectResultBean>> {

    public final MachineDetectResultPresenter presenter;

    public DetectResultConsumer(MachineDetectResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(ResultBean<MachineDetectResultBean> result) {
        if (presenter.getView() != null) {
            presenter.getView().onMachineDetectResult(result);
        }
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("appGetDetectResult fail==" + e.getMessage());
    }
}
