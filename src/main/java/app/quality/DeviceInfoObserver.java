/*
 * Forwards the device-info request result to the quality-report view. A non-null response goes to
 * showDeviceInfo, and a failure goes to onReportFailed. Each callback reads the presenter's view
 * again and does nothing when it is null, so a screen detached during the request is skipped.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class DeviceInfoObserver extends RetrofitObserver {
    public final QualityReportPresenter presenter;

    public DeviceInfoObserver(QualityReportPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean<ReponseDeviceInfoBean> baseBean = (ResultBean) obj;
        if (baseBean != null && presenter.getView() != null) {
            presenter.getView().showDeviceInfo(baseBean);
        }
    }

    @Override
    public void onFail(Throwable e) {

        if (presenter.getView() != null) {
            presenter.getView().onReportFailed();
        }
    }
}
