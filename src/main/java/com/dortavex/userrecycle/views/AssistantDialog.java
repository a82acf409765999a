/*
 * Full-screen, non-cancellable two-button dialog that reports the user's choice to an optional
 * AssistantActionListener and then dismisses itself. Clicks reach onClick through the debounced
 * listeners installed by its view binding.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

public class AssistantDialog extends BaseDialog {
    public AssistantActionListener listener;

    public AssistantDialog(@NonNull XActivity context) {
        super(context, R.style.dialog);
    }

    /**
     * Each button click calls one of these, if a listener is set, before the dialog closes.
     */
    public interface AssistantActionListener {
        void detectAbnormal();

        void cancel();
    }

    @Override
    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches are ignored, so the dialog closes through its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_base_two_button;
    }

    public final void setListener(AssistantActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel button maps to detectAbnormal, not to cancel.
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.detectAbnormal();
                }
                dismiss();
                break;
            case R.id.tv_ok:
                // The OK button maps to cancel().
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
