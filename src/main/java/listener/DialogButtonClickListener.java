package listener;

import android.view.View;

import com.dortavex.kbase.BaseDialogFragment;
import com.dortavex.userrecycle.views.UpgradeDialog;

/**
 * The cancel button of the app's dialogs: for an UpgradeDialog (actionType 2) it answers the
 * confirm callback with false, then closes the dialog when it hides after a click; any other
 * dialog is just closed.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;
    public final int actionType;

    public DialogButtonClickListener(BaseDialogFragment fragment, int actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        if (actionType == 2) {
            UpgradeDialog dialog = (UpgradeDialog) fragment;
            if (dialog.getConfirmCallback() != null) {
                dialog.getConfirmCallback().invoke(false);
            }
            if (dialog.getHideAfterClickButton()) {
                dialog.dismissAllowingStateLoss();
            }
        } else {
            fragment.dismissAllowingStateLoss();
        }
    }
}
