/*
 * Shows a full-screen, non-cancellable hint that closes by itself. initViews sets the optional
 * text and posts dismissTask on the text view to run after delayMillis, which is 3000 ms unless
 * changed before initViews runs. dismiss removes that pending task before closing, so an early
 * dismissal leaves no scheduled callback behind.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;

public class HintDialog3 extends BaseDialog{

    @BindView(R.id.mTv)
    TextView mTv;
    public String content;
    public long delayMillis=3000;
    public final Runnable dismissTask=new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    public HintDialog3(@NonNull Context context){
        super(context, R.style.Theme_MyDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint3;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)){
            mTv.setText(content);
        }
        // This must run after ButterKnife.bind, because mTv is null until binding fills it.
        mTv.postDelayed(dismissTask,delayMillis);
    }

    @Override
    public void dismiss() {
        mTv.removeCallbacks(dismissTask);
        super.dismiss();
    }
}
