/*
 * Loads the quality report for the current inspection code and delivers it to the attached
 * QualityReportView. loadReport reads the code from the shared main model and the report type from
 * a stored string preference. It then requests the report on an IO thread and delivers the outcome
 * on the Android main thread.
 */
package app.quality;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import mvp.BasePresenter;

public final class QualityReportPresenter extends BasePresenter<QualityReportView> {

    /**
     * Nothing happens when the report-type preference is empty or unset: no request is made and no
     * view callback runs. A non-numeric stored value makes Integer.valueOf throw
     * NumberFormatException before any request is made.
     */
    public void loadReport() {
        String code = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String qualityReportType = UserRecycleApplication.getStringPref("key_quality_report_type");
        if (!TextUtils.isEmpty(qualityReportType)) {
            int reportType = Integer.valueOf(qualityReportType);
            // The request is wrapped by NetworkRetryWrapper with the arguments 1 and 0.
            // subscribeOn moves the network work to the IO scheduler, and observeOn runs both
            // callbacks on the main thread, where they can touch the view.
            androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0,
                    DortavexApi.getInstance().mService.getReport(code, reportType))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver() {
                        @Override
                        public void onSuccess(Object baseBean) {
                            ResultBean<QualityResultBean> result = (ResultBean<QualityResultBean>) baseBean;
                            // The view is looked up at delivery time, so a screen detached during
                            // the request is skipped.
                            if (QualityReportPresenter.this.getView() != null) {
                                QualityReportPresenter.this.getView().showQualityResult(result);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {

                            if (QualityReportPresenter.this.getView() != null) {
                                QualityReportPresenter.this.getView().onQualityLoadFailed();
                            }
                        }
                    });
        }

    }

}
