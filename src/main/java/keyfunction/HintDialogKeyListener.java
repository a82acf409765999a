/*
 * Dismisses a dialog when a volume key is released and the activity's key type accepts that key.
 * The dismissing key event is consumed.
 */
package keyfunction;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;

public final class HintDialogKeyListener implements DialogInterface.OnKeyListener {

    public final KeyFunctionActivity activity;

    public HintDialogKeyListener(KeyFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Key types 2 and 3 accept volume down. Types 1 and 3 accept volume up below, so type
            // 3 lets either key close the dialog.
            if (activity.mKeyType == 2 || activity.mKeyType == 3) {
                dialog.dismiss();
                return true;
            }
        }

        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (activity.mKeyType == 1 || activity.mKeyType == 3) {
                dialog.dismiss();
                return true;
            }
        }
        // Other keys, key-down events and non-matching key types return false, so the dialog keeps
        // its default key handling.
        return false;
    }
}
