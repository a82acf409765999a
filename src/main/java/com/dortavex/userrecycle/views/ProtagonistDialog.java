package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;

/**
 * Full-screen two-button dialog of the secondary-screen touch check, the counterpart of
 * AssistantDialog: each button calls one callback method, then closes the dialog.
 */
public class ProtagonistDialog extends BaseDialog {
    public Callback callback;

    public ProtagonistDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public interface Callback {
        void detectAbnormal();

        void cancel();
    }

    @Override
    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_ok).setOnClickListener(this::onClick);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_base_two_button;
    }

    /**
     * Null is allowed; clicks then only dismiss the dialog.
     */
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            if (callback != null) {
                callback.detectAbnormal();
            }
        } else if (callback != null) {
            callback.cancel();
        }
        dismiss();
    }
}
