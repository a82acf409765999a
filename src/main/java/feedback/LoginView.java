package feedback;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;

/**
 * The problem-report screen as its presenter and observers see it: one image upload result at a
 * time, then the result of the report itself.
 */
public interface LoginView {

    void onFileUploaded(ResultBean<ResponseFileBean> bean);

    void onCommitResult(ResultBean<Object> bean);

    /**
     * The report request failed.
     */
    void onFailure();

    /**
     * An image upload failed.
     */
    void onNetworkError();
}
