/*
 * Shows a full-window confirm dialog with a title, body text, and confirm and cancel buttons.
 * Callers set the public text, color, bold and listener fields after construction. initViews then
 * binds the views and copies over only the values that were set, keeping the layout's defaults for
 * the rest. Either button calls its listener, if there is one, and then dismisses the dialog.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public class LockScreenDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    public String title;
    public String content;
    public String ensureText;
    public String cancelText;
    /**
     * Zero means not set, so a color of exactly 0x00000000 can never be applied to either button.
     */
    public int cancelColor = 0x00000000;
    public int ensureColor = 0x00000000;
    public boolean titleBold;
    public boolean ensureBold;
    public boolean cancelBold;
    public Context context;

    /**
     * Both listeners are optional; onClick checks each for null before calling it.
     */
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public LockScreenDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558748;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        if (cancelColor != 0x00000000) {
            mTvCancel.setTextColor(cancelColor);
        }
        if (ensureColor != 0x00000000) {
            mTvEnsure.setTextColor(ensureColor);
        }
        // The bold flags can only turn bold on; false keeps whatever typeface the layout gives.
        if (titleBold) {
            mTvTitle.setTypeface(null,Typeface.BOLD);
        }
        if (ensureBold) {
            mTvEnsure.setTypeface(null,Typeface.BOLD);
        }
        if (cancelBold) {
            mTvCancel.setTypeface(null,Typeface.BOLD);
        }
        // Body text size depends on screen width: above 1170 it is 14.1sp, 1151 to 1170 (for
        // example 1160) gives 12.2sp, and 1150 or less keeps the layout's size.
        if(UserRecycleApplication.screenWidth>1170){
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.1f);
        }else if(UserRecycleApplication.screenWidth>1150){
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.2f);
        }
    }

    @Override
    public final void prepareParams() {
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException; the status bar then gets a dark font.
        ImmersionBar mImmersionBar = ImmersionBar.with((Activity) context, this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The listener runs before dismiss, and when no listener is set the dialog still
                // dismisses.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_ensure:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
