/*
 * Delivers the video-list result to QualityInfoView.showVideoList. It returns early when the view
 * is gone. The success flag is false when the response or its data is null, and the response
 * itself is still passed, so the view may receive null.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.SysQualityVideoVO;
import com.dortavex.userrecycle.net.RetrofitObserver;

import java.util.List;

public final class VideoListObserver extends RetrofitObserver {

    public final QualityInfoPresenter presenter;

    public VideoListObserver(QualityInfoPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean<List<SysQualityVideoVO>> videoVoResultBean = (ResultBean) obj;
        if (presenter.getView() == null) {
            return;
        }
        if (videoVoResultBean == null || videoVoResultBean.getData() == null) {
            presenter.getView().showVideoList(false, videoVoResultBean);
        } else {
            presenter.getView().showVideoList(true, videoVoResultBean);
        }
    }

    @Override
    public void onFail(Throwable e) {

    }
}
