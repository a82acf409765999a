/*
 * Shows the result of a detection, chosen by the intent extra "key_result_type". Each of the
 * values 100, 101 and 102 sets a label, a hint, an image and whether the bottom panel is visible.
 * The type is read in initData and read again in onNewIntent, and each time updateViewByType
 * redraws the views. The back key is swallowed during batch detection and closes the screen
 * otherwise. All activity results are passed on to the BatchDetectHelper singleton.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

public class AppearanceWaitingActivity extends XActivity {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_bottom)
    ViewGroup llBottom;

    // result type passed in with "key_result_type": 100, 101 or 102
    public int resultType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detect_wait;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog = builder.create();
        // The loading dialog cannot be dismissed by back or by an outside touch; only code can
        // close it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        Logger.d(logTag + "--mType = " + resultType);
        // A missing extra falls back to 100, so the screen shows the success-and-waiting state.
        resultType = getIntent().getIntExtra("key_result_type", 100);

        updateViewByType();

    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {
    }

    public final void updateViewByType() {
        // Any value other than 100, 101 or 102 leaves the views as they were. Only 102 (offline)
        // makes llBottom visible.
        switch (resultType) {
            case 100: {
                tvType.setText(R.string.snpi_detect_success);
                mTvHint.setText(R.string.snpi_upload_wait);
                imageView.setImageResource(R.drawable.bg_detect_results_wait);
                llBottom.setVisibility(View.GONE);
                break;
            }
            case 101: {
                tvType.setText(R.string.snpi_detect_fail);
                mTvHint.setText(R.string.snpi_upload_wait);
                imageView.setImageResource(R.drawable.bg_detect_results_wait_fail);
                llBottom.setVisibility(View.GONE);
                break;
            }
            case 102: {
                tvType.setText(R.string.no_data);
                mTvHint.setText(R.string.offline_tip);
                imageView.setImageResource(R.drawable.bg_detect_results_wait_offline);
                llBottom.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both branches consume the back key. During batch detection it does nothing;
            // otherwise it finishes directly without calling the base handler.
            if (BatchDetectHelper.isInBatchDetect()) {
                //拦截
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous resultType, but the views are still redrawn.
        if (intent != null) {
            resultType = intent.getIntExtra("key_result_type", 100);
        }
        updateViewByType();
    }


    @Override
    public final void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so after onStop no code in this class can
        // show the old dialog.
        loadingDialog = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so the batch detection flow gets
        // answers from the activities it started from here.
        BatchDetectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }


}
