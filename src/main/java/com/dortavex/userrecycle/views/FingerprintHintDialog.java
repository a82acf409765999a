/*
 * A full-screen, non-cancelable two-button prompt that reports the user's choice through an
 * optional Callback and then closes. ButterKnife binds mTvCancel and mTvEnsure to onClick. The
 * caller sets callback before a tap. The context must be an Activity, since prepareParams casts
 * it.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

public class FingerprintHintDialog extends BaseDialog {

    public final Context context;

    /**
     * Optional and may stay null; it is read only in onClick.
     */
    public Callback callback;

    public FingerprintHintDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558608;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public final void prepareParams() {
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @OnClick({R.id.mTvCancel, R.id.mTvEnsure})
    public void onClick(View view) {
        switch (view.getId()) {
            // The callback runs before dismiss, so it still sees the dialog showing; with no
            // callback the dialog simply closes.
            case R.id.mTvCancel:
                if (callback != null) {
                    callback.cancel();
                }
                dismiss();
                break;
            case R.id.mTvEnsure:
                if (callback != null) {
                    callback.commit();
                }
                dismiss();
                break;
        }
    }

    /**
     * commit answers the ensure button and cancel answers the cancel button; each tap calls one of
     * them and then dismisses.
     */
    public interface Callback {
        void commit();

        void cancel();
    }
}
