package app.imagecheck;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * Routes the upload response to the view; unlike CheckImageObserver it does not check for a
 * detached view first.
 */
public final class FileUploadObserver extends RetrofitObserver {

    public final CheckImagePresenter presenter;

    public FileUploadObserver(CheckImagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        ((CheckImageView)presenter.getView()).showFileFailed();
    }

    @Override
    public void onSuccess(Object t) {
        // The success payload is expected to be a ResultBean whose data is a ResponseFileBean;
        // anything else throws ClassCastException.
        ResultBean bean = (ResultBean) t;
        ((CheckImageView)presenter.getView()).showFileResult((ResponseFileBean) bean.getData());
    }
}
