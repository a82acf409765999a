/*
 * A full-screen dialog that cannot be cancelled. It shows message in its text view and, while
 * autoDismiss is on, closes itself after duration milliseconds through a Handler message. Callers
 * set message, textColor, duration, autoDismiss, useImmersionBar and dismissCallback before show,
 * which applies the text only when it is non-empty and the colour only when it is non-zero.
 * dismiss runs the callback, clears it, and removes any pending close message. When
 * useImmersionBar is set, prepareParams casts context to Activity, so it throws for any other kind
 * of context, and turns on dark status-bar text.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ToastHintDialog extends BaseDialog {
    public final Context context;
    @BindView(R.id.tv)
    TextView mTv;
    public String message;
    public boolean autoDismiss = true;
    public DismissHandler dismissHandler;
    /**
     * Delay in milliseconds before the automatic dismiss; 3000 unless a caller changes it before
     * show.
     */
    public long duration = 3000;
    public boolean useImmersionBar = false;
    /**
     * 0 means keep the layout's text colour.
     */
    public int textColor = 0;
    public ToastHintCallback dismissCallback;

    public ToastHintDialog(@NonNull Context context) {
        super(context,R.style.Transparent);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public final void initViews() {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Fills mTv through ToastHintDialog_ViewBinding; a layout without the tv view fails here.
        ButterKnife.bind(this);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The callback runs after the window closes and is then nulled, so a second dismiss does
        // not call it again.
        if (dismissCallback != null){
            dismissCallback.callback();
        }
        dismissCallback = null;
        if (autoDismiss) {
            if (dismissHandler != null) {
                // Removing every message drops a pending close when dismiss is called early by
                // hand.
                dismissHandler.removeCallbacksAndMessages(null);
                dismissHandler = null;
            }
        }
    }

    /**
     * A Handler made with no arguments uses the looper of the thread that creates it, so show must
     * run on a thread that has a looper.
     */
    public final class DismissHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    }

    @Override
    public final void prepareParams() {
        if (useImmersionBar) {
            ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }
    }

    @Override
    public final void show() {
        super.show();
        if (!TextUtils.isEmpty(message)){
            mTv.setText(message);
            androidx.core.graphics.StringLogHelper.log(new StringBuilder().append(tag).append("--show--content="), message);
        }
        if (textColor != 0){
            mTv.setTextColor(textColor);
        }
        if (autoDismiss) {
            dismissHandler = new DismissHandler();
            // Example: with the default duration, message 0 arrives 3000 ms after show and
            // handleMessage calls dismiss.
            dismissHandler.sendEmptyMessageDelayed(0,duration);
        }
    }

    public interface ToastHintCallback{
        void callback();
    }
}
