/*
 * Dialog that fills the whole window, cannot be closed by the back key or outside taps, and binds
 * its views with ButterKnife. In prepareParams it sets up ImmersionBar with dark status bar text
 * for the activity it was built with. It keeps that activity because ImmersionBar needs it
 * together with the dialog.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public final class FullScreenDialog extends BaseDialog {

    public final Context context;

    public FullScreenDialog(@NonNull XActivity context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final void initViews() {
        // MATCH_PARENT on both axes makes the dialog's window cover the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public final int getLayoutId() {
        return 2131558619;
    }

    @Override
    public final void prepareParams() {
        // The constructor only accepts an XActivity, and it is cast back to Activity here for
        // ImmersionBar.
        ImmersionBar view = ImmersionBar.with((Activity) context, this);
        view.statusBarDarkFont(true);
        view.init();
    }
}
