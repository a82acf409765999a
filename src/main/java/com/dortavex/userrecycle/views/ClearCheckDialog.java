/*
 * Confirmation dialog asking whether to clear the previous check report and start again; initViews
 * sets the button colours and texts, and a single ButtonClickListener class routes both buttons by
 * view id. Cancel only dismisses, while confirm runs the optional ConfirmCallback and then
 * dismisses. The back key and outside taps do not close it.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;

public final class ClearCheckDialog extends BaseDialog {

    /**
     * Runs on confirm, before dismissal; it is set through the public callback field and may be
     * left null.
     */
    public interface ConfirmCallback {
        void confirm();
    }

    public ConfirmCallback callback;

    public TextView cancelButton;
    public TextView confirmButton;
    public TextView contentText;
    public TextView subtitleText;

    public ClearCheckDialog(@NonNull Context context) {
        super(context, 2131951934);
    }

    @Override
    public final void initViews() {
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        contentText = findViewById(R.id.tv_dialog_content);
        subtitleText = findViewById(R.id.tv_dialog_subtitle);
        cancelButton.setTextColor(getContext().getResources().getColor(2131099717));
        confirmButton.setTextColor(getContext().getResources().getColor(2131099714));
        cancelButton.setText("取消");
        contentText.setText("将清除上一次的检测报告");
        subtitleText.setText("并从头开始");
        // Each button gets its own listener instance, but both share the id-based dispatch in
        // ButtonClickListener.
        cancelButton.setOnClickListener(new ButtonClickListener());
        confirmButton.setOnClickListener(new ButtonClickListener());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final int getLayoutId() {
        return 2131558629;
    }

    public final class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks from any other view id match neither branch and do nothing.
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.tv_confirm) {
                // The callback runs before dismiss is called, and a null callback still leads to
                // dismissal.
                ConfirmCallback listener = callback;
                if (null != listener) listener.confirm();
                dismiss();
            }
        }
    }
}
