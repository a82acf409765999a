/*
 * Callbacks in two success/failure pairs. CheckImageObserver uses the check pair and
 * FileUploadObserver uses the file pair.
 */
package app.imagecheck;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;

import mvp.BaseView;

public interface CheckImageView extends BaseView<CheckImagePresenter> {
    void showCheckResult(ResultBean<ResponseCheckImg> responseCheckImg);
    void showCheckFailed();
    void showFileResult(ResponseFileBean responseFile);
    void showFileFailed();
}
