package presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;

import mvp.BaseView;

/**
 * The machine's detect result, and the item list for a recheck.
 */
public interface MachineDetectResultView extends BaseView<MachineDetectResultPresenter> {

    void onMachineDetectResult(ResultBean<MachineDetectResultBean> result);

    void onDetectTotalList(ResultBean<DetectTotalListBean> result);
}
