/*
 * Network observer for the file upload. A failure shows the upload error. On success it unwraps
 * the ResultBean's data and gives it to showFileUploaded. Both calls are skipped when the
 * presenter has no view.
 */
package syrodor.presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class UploadImageObserver extends RetrofitObserver {

    public final ImeiPresenter presenter;

    public UploadImageObserver(ImeiPresenter activity) {
        this.presenter = activity;
    }

    @Override
    public final void onFail(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().showUploadError();
        }
    }

    @Override
    public final void onSuccess(Object v) {
        if (presenter.getView() != null) {
            // Data that is not a file bean throws ClassCastException here, while null data reaches
            // the view as null.
            presenter.getView().showFileUploaded((ResponseFileBean) ((ResultBean) v).getData());
        }
    }

}
