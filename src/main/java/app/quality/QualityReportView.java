/*
 * Callbacks for the quality-report screen. QualityReportPresenter calls showQualityResult or
 * onQualityLoadFailed, and DeviceInfoObserver calls showDeviceInfo or onReportFailed.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;

import mvp.BaseView;

public interface QualityReportView extends BaseView<QualityReportPresenter> {

    void showQualityResult(ResultBean<QualityResultBean> qualityResult);

    void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> deviceInfoBean);

    void onQualityLoadFailed();

    void onReportFailed();
}
