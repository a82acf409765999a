package aifinish;

import androidx.lifecycle.Observer;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;
import com.dortavex.userrecycle.mainmvp.home.detectinterrupt.DetectInterruptActivity;
import com.orhanobut.logger.Logger;

import observer.CheckAiFinishObserver;
import view.LoginView;

/**
 * Leaves the interrupt screen once the AI finish check has answered; an error is only logged.
 */
public final class AiFinishObserver implements Observer<LoginView<ResultBean<ReponseAiFinishBean>>> {

    public final DetectInterruptActivity activity;

    public AiFinishObserver(DetectInterruptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(LoginView<ResultBean<ReponseAiFinishBean>> value) {
        if (value.data == null) {
            Logger.d("checkAiFinish fail==" + (value.error == null ? "" : value.error.getMessage()));
            return;
        }
        CheckAiFinishObserver.showAiFinish(activity, value.data);
    }
}
