/*
 * Shows a full-screen, non-cancellable image that closes when its background container is tapped.
 * The caller sets imageUrl or imageResId before show. show loads the URL with Glide if it is
 * non-empty, otherwise the resource id if it is non-zero, fitted centred into mIv, and then hides
 * the system UI. prepareParams sets dark status-bar text and lets the window extend beyond the
 * screen limits.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortavex.userrecycle.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public class ImageDialog extends BaseDialog{

    @BindView(R.id.mIv)
    ImageView mIv;
    /**
     * Zero means no resource. It is consulted only when imageUrl is null or empty, so the URL wins
     * if both are set.
     */
    public int imageResId=0;
    public String imageUrl;
    public final Context context;
    public ImageDialog(@NonNull Context context){
        super(context, R.style.Theme_MyDialog);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public void prepareParams() {
        // The cast requires the constructor's context to be an Activity; any other Context type
        // fails here with a ClassCastException.
        ImmersionBar immersionBar=ImmersionBar.with((Activity)context,this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
    }

    @OnClick({R.id.mRl})
    public void onClick(final View v){
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(imageUrl)){
            Glide.with(getContext()).load(imageUrl).apply(new RequestOptions().fitCenter()).into(mIv);
        }else if (imageResId!=0){
            Glide.with(getContext()).load(imageResId).apply(new RequestOptions().fitCenter()).into(mIv);
        }
        hideSystemUi();
    }
}
