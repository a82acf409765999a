package listeners;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Holds a dialog's OnShowListener weakly, so the dialog's pending message cannot keep the
 * fragment that set it alive.
 */
public final class ShowListenerWrapper implements DialogInterface.OnShowListener {
    private final WeakReference<DialogInterface.OnShowListener> listener;

    public ShowListenerWrapper(DialogInterface.OnShowListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogInterface.OnShowListener real = listener.get();
        if (real != null) {
            real.onShow(dialog);
        }
    }
}
