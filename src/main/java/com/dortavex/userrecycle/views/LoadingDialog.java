/*
 * Shows a full-window loading dialog that the back key and outside touches cannot dismiss. An
 * optional message, given at construction, appears in its tv_content text view.
 */
package com.dortavex.userrecycle.views;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

import butterknife.ButterKnife;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    public String message;

    public LoadingDialog(@NonNull XActivity context, String message) {
        super(context, 2131952470);
        this.message = message;
    }

    @Override
    public final int getLayoutId() {
        return 2131558618;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come before the message is set, since mTvContent stays null until bind
        // fills it; a null or empty message leaves the layout's own text.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(message)) {
            mTvContent.setText(message);
        }
    }

}
