/*
 * Full-screen confirmation dialog with a title, a message and one confirm button, built from the
 * dialog_electric_quantity layout in the dialog_no_title_bg style. The three strings are stored by
 * the constructor and applied in initViews. A click on the confirm button runs the optional
 * CallBack and then dismisses the dialog.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;

public class ElectricQuantityDialog extends BaseDialog {
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_ensure) TextView mTvEnsure;
    public CallBack listener;
    public String title;
    public String content;
    public String ensureText;
    
    /**
     * Any of the strings may be null or empty, in which case initViews keeps the text from the
     * layout.
     */
    public ElectricQuantityDialog(@NonNull Context context, String title, String content, String ensureText) {
        super(context, R.style.dialog_no_title_bg);
        this.title = title;
        this.content = content;
        this.ensureText = ensureText;
    }
    
    @Override
    public final void initViews() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Neither the back key nor a touch outside the window closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding fills the three TextView fields through ElectricQuantityDialog_ViewBinding, so
        // it has to come before the setText calls.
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
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_electric_quantity;
    }
    
    @Override
    public final void dismiss() {
        // The listener is cleared after dismissing, so a callback must be set again before the
        // dialog is shown again.
        super.dismiss();
        this.listener = null;
    }
    
    public interface CallBack {
        void callBack();
    }

    /**
     * Replaces any earlier callback; dismiss clears it again.
     */
    public void setCallBack(CallBack callBack) {
        this.listener = callBack;
    }
    
    /**
     * Runs the callback before dismiss, because dismiss clears the listener.
     */
    @OnClick(R.id.tv_ensure)
    public void onClick(View view) {
        // The dialog is dismissed whether or not a listener is set.
        if (listener != null) {
            listener.callBack();
        }
        
        dismiss();
    }
    
}
