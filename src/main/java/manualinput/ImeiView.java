package manualinput;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;

import mvp.BaseView;

/**
 * Manual IMEI entry: the uploaded IMEI photo (null when the upload failed), the image check and
 * the manual classification results.
 */
public interface ImeiView extends BaseView<ManualInputPresenter> {

    void onFileUploaded(ResponseFileBean responseFileBean);

    void onCheckImgResult(ResultBean<ResponseCheckImg> result);

    void onManualClassificationResult(ResultBean<ReponseManualClassificationBean> result);
}
