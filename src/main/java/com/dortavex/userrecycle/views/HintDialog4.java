/*
 * Shows a full-screen, non-cancellable hint with optional text inside an XActivity. prepareParams
 * sets up ImmersionBar with dark status-bar text, and its cast relies on the XActivity passed to
 * the constructor being an Activity. After show, non-empty content is handed to a text-append
 * helper together with the dialog's tag as a prefix.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.gyf.immersionbar.ImmersionBar;

public class HintDialog4 extends BaseDialog{

    @BindView(R.id.mTv)
    TextView mTv;
    public String content;
    public final Context context;
    public HintDialog4(@NonNull XActivity context){
        super(context, R.style.Theme_MyDialog);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint4;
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
    }

    @Override
    public void prepareParams() {
        ImmersionBar immersionBar=ImmersionBar.with((Activity)context,this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public void show() {
        super.show();
        // The same emptiness check as in initViews, so the helper is called only when content was
        // actually set.
        if (!TextUtils.isEmpty(content)){
            androidx.core.graphics.TextAppendLogger.appendAndLog(new StringBuilder().append(tag).append("--content="), content);
        }
    }
}
