package batchdetectresult;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;

import mvp.BaseView;

/**
 * A batch run's detect result, and the item list to continue with.
 */
public interface DetectResultView extends BaseView<BatchDetectResultPresenter> {

    void onDetectResultLoaded(ResultBean<MachineDetectResultBean> result);

    void onDetectTotalListLoaded(ResultBean<DetectTotalListBean> result);
}
