package qualityreport;

import android.view.View;

import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;

import app.quality.QualityInfoObserver;
import app.quality.QualityInfoPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Tapping the fineness info icon asks for the order's fineness list; the report screen shows it
 * in a dialog when it arrives.
 */
public final class FinenessInfoClickListener implements View.OnClickListener {
    public final NewQualityReportActivity activity;
    public final int kind;

    public FinenessInfoClickListener(NewQualityReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
        QualityInfoPresenter presenter = activity.getPresenter();
        String orderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getFinenessList(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QualityInfoObserver(presenter));
    }
}
