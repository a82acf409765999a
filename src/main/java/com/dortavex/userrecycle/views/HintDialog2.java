/*
 * A configurable two-button confirm dialog. Callers set title, content, button texts, cancel
 * colour, titleBold and fullScreen on the public fields before it is shown. initViews copies over
 * the layout defaults only the values that are non-empty or non-zero. Each button runs its own
 * optional callback (CancelCallback for cancel, Callback for ensure) and then dismisses. With
 * fullScreen set, prepareParams lets the window extend past the screen limits, and show hides the
 * system UI.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public class HintDialog2 extends BaseDialog {

    public Context context;

    public HintDialog2(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @BindView(R.id.mTvTitle)
    MediumBoldTextView mTvTitle;
    @BindView(R.id.mTvContent)
    TextView mTvContent;
    @BindView(R.id.mTvCancel)
    MediumBoldTextView mTvCancel;
    @BindView(R.id.mTvEnsure)
    TextView mTvEnsure;
    public String title;
    public String content;
    public String ensureText;
    public String cancelText;
    public Callback callback;
    /**
     * Kept separate from callback, so a caller can handle only one button; either may be null.
     */
    public CancelCallback cancelCallback;
    public int cancelTextColor = 0;
    /**
     * Defaults to false, which turns medium bold off for the title unless a caller sets this.
     */
    public boolean titleBold;
    public boolean fullScreen;

    @Override
    public final int getLayoutId() {
        return 2131558603;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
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
        if (cancelTextColor != 0) {
            mTvCancel.setTextColor(cancelTextColor);
        }
        // invalidate follows setMediumBold so the view redraws with the changed setting.
        if (!titleBold) {
            mTvTitle.setMediumBold(false);
            mTvTitle.invalidate();
        }
        // The cancel button always has medium bold turned off, whatever titleBold is.
        mTvCancel.setMediumBold(false);
        mTvCancel.invalidate();
    }

    @Override
    public final void prepareParams() {
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen limits; it is set only
        // when fullScreen is true, after the ImmersionBar setup.
        if (fullScreen) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @OnClick({R.id.mTvCancel, R.id.mTvEnsure})
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel callback runs before dismiss; with none set, the dialog just closes.
            case R.id.mTvCancel:
                if (cancelCallback != null) {
                    cancelCallback.cancelCallback();
                }
                dismiss();
                break;
            case R.id.mTvEnsure:
                if (callback != null) {
                    callback.callback();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface Callback {
        void callback();
    }

    public interface CancelCallback {
        void cancelCallback();
    }

    @Override
    public final void show() {
        super.show();
        // hideSystemUi is called after super.show, so it acts on a window that is already showing.
        if (fullScreen) {
            hideSystemUi();
        }
    }
}
