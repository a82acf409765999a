package aifinish;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;
import com.dortavex.userrecycle.mainmvp.home.detectinterrupt.DetectInterruptVM;
import com.dortavex.userrecycle.net.RetrofitObserver;

import view.LoginView;

/**
 * Puts the AI finish check's answer, or its error, into the interrupt screen's view model.
 */
public final class ViewModelUpdater extends RetrofitObserver<ResultBean<ReponseAiFinishBean>> {

    public final DetectInterruptVM viewModel;

    public ViewModelUpdater(DetectInterruptVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(ResultBean<ReponseAiFinishBean> result) {
        viewModel.uploadResult.setValue(new LoginView<>(result, null));
    }

    @Override
    public final void onFail(Throwable e) {
        viewModel.uploadResult.setValue(new LoginView<ResultBean<ReponseAiFinishBean>>(null, e));
    }
}
