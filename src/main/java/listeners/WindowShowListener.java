package listeners;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog's window is shown unfocusable, so the screen behind keeps its immersive bars; once
 * shown, the window is made focusable again so the dialog takes input.
 */
public final class WindowShowListener implements DialogInterface.OnShowListener {
    public final Window window;

    public WindowShowListener(Window window) {
        this.window = window;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
