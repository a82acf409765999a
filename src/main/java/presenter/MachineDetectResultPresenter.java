package presenter;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.request.RequestItemList;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.BasePresenter;

public final class MachineDetectResultPresenter extends BasePresenter<MachineDetectResultView> {

    /**
     * Asks for the item list of the current order with the chosen items and photo actions to
     * recheck; action ids arrive as strings and are sent as numbers.
     */
    public void requestDetectTotalList(List<Integer> itemIds, List<String> actionIds) {
        RequestItemList requestItemList = new RequestItemList();
        requestItemList.setId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        requestItemList.setRecheckItemIdList(itemIds);
        if (actionIds != null) {
            List<Integer> actionIdList = new ArrayList<>();
            for (String actionId : actionIds) {
                actionIdList.add(Integer.valueOf(actionId));
            }
            requestItemList.setRecheckActionIdLtst(actionIdList);
        }
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.detectTotalList(requestItemList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<DetectTotalListBean>>() {
                    @Override
                    public void onSuccess(ResultBean<DetectTotalListBean> result) {
                        if (getView() != null) {
                            getView().onDetectTotalList(result);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.d("requestDetectTotalList fail==" + e.getMessage());
                    }
                });
    }
}
