/*
 * Dialog with one confirm button that neither the back key nor an outside tap can close; tapping
 * confirm dismisses it and then runs the DialogCallback stored in the public callback field, which
 * the caller sets beforehand, and a null callback means the tap only dismisses.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;

/**
 * @说明 回调弹框
 */
public final class CallbackDialog extends BaseDialog {

    /**
     * Hook run after the confirm button has dismissed the dialog.
     */
    public interface DialogCallback {
        void callback();
    }

    public DialogCallback callback;

    public TextView confirmText;
    public TextView cancelText;

    public CallbackDialog(@NonNull Context context) {
        super(context, 2131951934);
    }

    @Override
    public final void initViews() {
        // With both flags off, the user has to tap confirm to leave the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        confirmText = findViewById(R.id.tv_confirm);
        cancelText = findViewById(R.id.tv_dialog_subtitle);
        confirmText.setOnClickListener(new ConfirmClickListener());
    }

    @Override
    public final int getLayoutId() {
        return 2131558600;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Logs the stop through ListLogHelper using the dialog's tag.
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), tag, "执行--onStop");
    }

    public final class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dismiss is called before the callback, so the callback runs after the dialog has
            // been asked to close.
            dismiss();
            DialogCallback listener = callback;
            if (null != listener) listener.callback();
        }
    }
}
