package manualinput;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * Passes the uploaded IMEI photo to the view; a failed upload is passed as null.
 */
public final class BotUploadObserver extends RetrofitObserver<ResultBean<ResponseFileBean>> {

    public final ManualInputPresenter presenter;

    public BotUploadObserver(ManualInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFail(Throwable e) {
        if (presenter.getView() != null)
            presenter.getView().onFileUploaded(null);
    }

    @Override
    public final void onSuccess(ResultBean<ResponseFileBean> resultBean) {
        if (presenter.getView() != null)
            presenter.getView().onFileUploaded(resultBean.getData());
    }
}
