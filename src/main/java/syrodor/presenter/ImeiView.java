/*
 * View contract the IMEI observers call into. Each network step (upload, image check and submit)
 * has one error callback and one result callback.
 */
package syrodor.presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;

import mvp.BaseView;

public interface ImeiView extends BaseView<ImeiPresenter> {

    void showUploadError();

    void showFileUploaded(ResponseFileBean responseFileBean);

    void showCheckImgError();

    void showCheckImgResult(ResultBean<ResponseCheckImg> resultBean);

    void showImeiError();

    void showSubmitResult(ResultBean<String> resultBean);

}
