/*
 * A full-screen dialog with confirm and cancel buttons. Its title, content, button labels, cancel
 * text color and flags are public fields that must be assigned before initViews runs. initViews
 * binds the layout views through ButterKnife and copies any non-empty text onto them.
 * prepareParams sets a dark-font status bar and, when immersive is set, lets the window extend
 * without layout limits. Clicks on the two buttons arrive through the generated binding's
 * listeners and call the matching callback.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

public class NfcDialog extends BaseDialog {
    public final Context context;
    public String title;
    public String content;
    public String ensureText;
    public String cancelText;
    public ConfirmCallback ensureCallback;
    public CancelCallback cancelCallback;
    public boolean immersive;
    public boolean boldTitle;
    public int textColor = 0;

    public NfcDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final void initViews() {
        // 对话框铺满屏幕
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 点击外部区域不关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come before the updates below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // A null or empty string leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        if (!TextUtils.isEmpty(ensureText)) {
            mTvEnsure.setText(ensureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mTvCancel.setText(cancelText);
        }
        // 0 means keep the layout's color, so a fully transparent color, whose value is 0, cannot
        // be chosen.
        if (textColor != 0) {
            mTvCancel.setTextColor(textColor);
        }
        if (!boldTitle) {
            mTvTitle.setMediumBold(false);
            mTvTitle.invalidate();
        }
        mTvCancel.setMediumBold(false);
        mTvCancel.invalidate();
    }

    @Override
    public final int getLayoutId() {
        return 2131558624;
    }

    @Override
    public final void prepareParams() {
        // context is cast to Activity, so the dialog must be created with an Activity context or
        // this cast throws.
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        if (immersive) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel runs its callback first and then always dismisses, even when no callback is
            // set.
            case R.id.tv_cancel:
                if (null != cancelCallback) {
                    cancelCallback.cancelCallback();
                }
                dismiss();
                break;
            // Confirm does not dismiss, so whoever handles the callback must close the dialog if
            // needed.
            case R.id.tv_ensure:
                if (null != ensureCallback) {
                    ensureCallback.callback();
                }
                break;
        }
    }

    @Override
    public final void show() {
        super.show();
        if (immersive) {
            hideSystemUi();
        }
    }

    @BindView(R.id.tv_title)
    MediumBoldTextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tv_cancel)
    MediumBoldTextView mTvCancel;

    public interface ConfirmCallback {
        void callback();
    }

    public interface CancelCallback {
        void cancelCallback();
    }
}
