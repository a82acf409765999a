package feedback;

import android.content.Context;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.request.QuestionRecordBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import mvp.BasePresenter;

/**
 * 问题反馈：图片逐张上传后，把图片 key、问题类型和描述作为一条问题记录提交。
 */
public final class ProblemCommitPresenter extends BasePresenter<LoginView> {

    /**
     * @param imageKeys 上传得到的图片 key，以 "|" 分隔，可为空
     * @param type      问题类型 1–4
     * @param content   问题描述
     */
    public void commitProblem(Context context, String imageKeys, String type, String content) {
        QuestionRecordBean body = new QuestionRecordBean();
        body.setImageKeys(imageKeys);
        body.setType(type);
        body.setContent(content);
        body.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.appQuestionRecord(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<Object>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (getView() != null) {
                            getView().onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<Object> result) {
                        if (getView() != null) {
                            getView().onCommitResult(result);
                        }
                    }
                });
    }
}
