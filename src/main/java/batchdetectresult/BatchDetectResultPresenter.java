package batchdetectresult;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.request.RequestItemListBatch;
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

public final class BatchDetectResultPresenter extends BasePresenter<DetectResultView> {

    /**
     * Asks for the batch item list of the current order with the chosen items and photo actions;
     * type 2 marks a batch run, as in the result request.
     */
    public void batchContinueRequest(List<Integer> itemIds, List<String> actionIds) {
        RequestItemListBatch request = new RequestItemListBatch();
        request.setId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        request.setRecheckItemIdList(itemIds);
        if (actionIds != null) {
            List<Integer> actionIdList = new ArrayList<>();
            for (String actionId : actionIds) {
                actionIdList.add(Integer.valueOf(actionId));
            }
            request.setRecheckActionIdLtst(actionIdList);
        }
        request.setType(2);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.detectTotalListBatch(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<DetectTotalListBean>>() {
                    @Override
                    public void onSuccess(ResultBean<DetectTotalListBean> result) {
                        if (getView() != null) {
                            getView().onDetectTotalListLoaded(result);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.d("batchContinueRequest fail==" + e.getMessage());
                    }
                });
    }
}
