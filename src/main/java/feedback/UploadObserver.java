package feedback;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * Hands one image upload result of the problem report back to the screen.
 */
public final class UploadObserver extends RetrofitObserver<ResultBean<ResponseFileBean>> {
    public final ProblemCommitPresenter presenter;

    public UploadObserver(ProblemCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().onNetworkError();
        }
    }

    @Override
    public void onSuccess(ResultBean<ResponseFileBean> bean) {
        if (presenter.getView() != null) {
            presenter.getView().onFileUploaded(bean);
        }
    }
}
