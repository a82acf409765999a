package listeners;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Holds a dialog's OnDismissListener weakly, so the dialog's pending message cannot keep the
 * fragment that set it alive.
 */
public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    private final WeakReference<DialogInterface.OnDismissListener> listener;

    public DismissListenerWrapper(DialogInterface.OnDismissListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogInterface.OnDismissListener real = listener.get();
        if (real != null) {
            real.onDismiss(dialog);
        }
    }
}
