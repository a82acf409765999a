/*
 * A full-screen, non-cancelable message dialog that closes itself timeoutMillis after show.
 * content and textColor are set before initViews runs and are applied to mTv only when non-empty
 * or non-zero; otherwise the layout's own text and colour remain. show starts a DismissHandler
 * timer. dismiss removes its pending message and drops the handler, whether the timer or another
 * caller closed the dialog.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

public class HintCameraDialog extends BaseDialog {
    public final Context context;
    @BindView(R.id.mTv)
    TextView mTv;
    /**
     * Milliseconds before the dialog closes itself; 3000 closes it about three seconds after show.
     * It must be set before show to take effect.
     */
    public long timeoutMillis = 3000;
    public DismissHandler dismissHandler;
    public String content;

    /**
     * 0 means the layout's colour is kept, so a colour int of exactly 0 cannot be applied through
     * this field.
     */
    public int textColor = 0;

    public HintCameraDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558613;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(content)) {
            mTv.setText(content);
        }
        if (textColor != 0) {
            mTv.setTextColor(textColor);
        }
    }

    @Override
    public final void dismiss() {
        // Removing pending messages keeps a queued timeout from firing after this dismiss; nulling
        // the handler lets a second dismiss skip this step.
        super.dismiss();
        if (dismissHandler != null) {
            dismissHandler.removeCallbacksAndMessages(null);
            dismissHandler = null;
        }
    }

    @Override
    public final void prepareParams() {
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void show() {
        super.show();
        // A fresh handler is created on every show; because dismiss discards the old one, each
        // showing gets its own timer.
        dismissHandler = new DismissHandler();
        dismissHandler.sendEmptyMessageDelayed(0, timeoutMillis);
        if (!TextUtils.isEmpty(content)) {
            String message = tag + "--content=" + content;
        }
    }

    /**
     * Created through the no-argument Handler constructor, so it uses the Looper of the thread
     * that calls show; any message it receives closes the dialog.
     */
    public final class DismissHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HintCameraDialog.this.dismiss();
        }
    }
}
