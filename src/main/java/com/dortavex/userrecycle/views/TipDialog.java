/*
 * Tip dialog with a confirm button that neither the back key nor an outside tap can close. Tapping
 * confirm posts EventCallback(17, 1) through EventDispatcher and then dismisses the dialog.
 * cancelText is looked up from tv_dialog_subtitle but gets no listener.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import events.EventDispatcher;

public final class TipDialog extends BaseDialog {

    public TextView confirmText;
    public TextView cancelText;

    public TipDialog(@NonNull Context context) {
        super(context, 2131951934);
    }

    @Override
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        confirmText = findViewById(R.id.tv_confirm);
        cancelText = findViewById(R.id.tv_dialog_subtitle);
        confirmText.setOnClickListener(new TipClickListener());
    }

    @Override
    public final int getLayoutId() {
        return 2131558599;
    }

    public final class TipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Unlike CallbackDialog, the reaction is sent through the event bus rather than a
            // callback field, and the event is posted before dismiss is called.
            EventCallback callback = new EventCallback(17, 1);
            EventDispatcher.getDefault().post(callback);
            dismiss();
        }
    }
}
