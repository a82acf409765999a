package callbacks;

import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;

import java.util.List;

/**
 * Runs once the choose dialog of a microphone is up: unless the run is a demo, the option that
 * matches the recognizer's verdict (child.isNormalResult) is preselected, so the operator only
 * confirms or corrects it.
 */
public final class ShowDialogTask implements Runnable {
    public final DetectResultChildBean child;
    public final boolean isDemo;
    public final ChooseMultiResultDialog dialog;

    public ShowDialogTask(DetectResultChildBean child, boolean isDemo, ChooseMultiResultDialog dialog) {
        this.child = child;
        this.isDemo = isDemo;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (isDemo || child.getData() == null) {
            return;
        }
        List<ResponseOptionDBean> options = child.getData();
        int wanted = child.isNormalResult() ? 1 : 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getIsNormal() == wanted) {
                dialog.selectOption(i);
                return;
            }
        }
    }
}
