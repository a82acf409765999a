/*
 * Shows a full-window loading dialog that cannot be cancelled, like LoadingDialog, but its message
 * is not a constructor argument; callers set the public message field before initViews runs.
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

public class LoadingDialog3 extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    public String message;

    public LoadingDialog3(@NonNull XActivity context) {
        super(context, 2131952470);
    }

    @Override
    public final int getLayoutId() {
        return 2131558620;
    }

    @Override
    public final void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // If message is still unset, as it is right after construction, the layout's own
        // tv_content text is kept.
        if (!TextUtils.isEmpty(message)) {
            mTvContent.setText(message);
        }
    }

}
