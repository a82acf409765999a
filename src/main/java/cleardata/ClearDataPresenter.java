package cleardata;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.request.RequestClearDataBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import mvp.BasePresenter;

/**
 * Clears the detection data of the current order on the server.
 */
public final class ClearDataPresenter extends BasePresenter<DevicesInfoView> {

    /**
     * The order id is the quality-inspection code held in the shared model; it must be a decimal
     * number.
     */
    public final void clearData() {
        RequestClearDataBean body = new RequestClearDataBean();
        body.setId(Integer.valueOf(((MainModel) ModelProvider.getModel()).getQualityInspectionCode()));
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.clearDetectData(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(ResultBean<String> result) {
                        if (getView() != null) {
                            getView().onClearDataResponse(result);
                        }
                    }
                });
    }
}
