package com.dortavex.userrecycle.views;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;

/**
 * Asks the user to cover the proximity sensor during the manual proximity test; its button
 * reports to listener and closes the dialog.
 */
public class ProximityDialog extends BaseDialog implements View.OnClickListener {

    public final Context context;
    public ProximityDialogListener listener;

    public ProximityDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_proximity;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public interface ProximityDialogListener {
        void onConfirm();
    }
}
