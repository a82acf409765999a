/*
 * Receives file-upload responses. On success it unwraps the ResultBean's data as a
 * ResponseFileBean for showFileResult. On failure it calls showFileFailed, and the Throwable is
 * not inspected.
 */
package app.imagecheck;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

/**
 * Routes the upload response to the view; like CheckImageObserver it checks for a
 * detached view first.
 */
public final class FileUploadObserver extends RetrofitObserver {

    public final CheckImagePresenter presenter;

    public FileUploadObserver(CheckImagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFail(Throwable e) {
        CheckImageView view = presenter.getView();
        if (view == null) {
            return;
        }
        view.showFileFailed();
    }

    @Override
    public void onSuccess(Object t) {
        CheckImageView view = presenter.getView();
        if (view == null) {
            return;
        }
        // Unlike CheckImageObserver, the cast happens only after a view is confirmed. The payload
        // from getData() must be a ResponseFileBean.
        ResultBean bean = (ResultBean) t;
        view.showFileResult((ResponseFileBean) bean.getData());
    }
}
