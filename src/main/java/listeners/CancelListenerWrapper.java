package listeners;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Holds a dialog's OnCancelListener weakly, so the dialog's pending message cannot keep the
 * fragment that set it alive.
 */
public final class CancelListenerWrapper implements DialogInterface.OnCancelListener {
    private final WeakReference<DialogInterface.OnCancelListener> listener;

    public CancelListenerWrapper(DialogInterface.OnCancelListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener real = listener.get();
        if (real != null) {
            real.onCancel(dialog);
        }
    }
}
