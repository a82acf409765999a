package observer;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.orhanobut.logger.Logger;

/**
 * Answer of the AI finish check at the end of an upload: while the AI recognition still runs the
 * recognition screen opens, otherwise the detect result screen; the calling screen closes.
 */
public final class CheckAiFinishObserver extends RetrofitObserver<ResultBean<ReponseAiFinishBean>> {

    public final Activity activity;

    public CheckAiFinishObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ResultBean<ReponseAiFinishBean> result) {
        showAiFinish(activity, result);
    }

    @Override
    public final void onFail(Throwable e) {
        Logger.d("checkAiFinish fail==" + e.getMessage());
    }

    public static void showAiFinish(Activity activity, ResultBean<ReponseAiFinishBean> result) {
        if (result.getCode() != 200 || result.getData() == null) {
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if (result.getData().isRunning()) {
            intent = new Intent(activity, AirecognitionActivity.class);
        } else {
            intent = new Intent(activity, MachineDetectResultActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
