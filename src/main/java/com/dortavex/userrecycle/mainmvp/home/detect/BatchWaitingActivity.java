/*
 * Shows one waiting screen of a batch detection flow. It picks the title, hint, image and bottom
 * bar from an integer result type that the launching intent passes under key_result_type. initData
 * reads the type and onNewIntent reads it again, and updateTypeView redraws the views from it each
 * time. Three clickable views lead to the batch result screen, the batch QR code screen or home.
 * State held in the BatchDetectHelper singleton decides how home and the back key behave.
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
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

public class BatchWaitingActivity extends XActivity {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_bottom)
    ViewGroup llBottom;

    public final static int DEFAULT_TYPE = 0;
    /**
     * Read from key_result_type, with 100 as the default when the extra is absent. Values 100 to
     * 103 each select a screen variant, and any other value leaves the views unchanged.
     */
    public int resultType;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558439;
    }

    @Override
    public void checkFaceIdState() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        // Back and outside touches cannot cancel this dialog. onStop dismisses it and drops the
        // reference.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.style = 1;
        builder.message = "";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        Logger.d(logTag + "--mType = " + resultType);
        resultType = getIntent().getIntExtra("key_result_type", 100);
        updateTypeView();
    }

    /**
     * Each of the four known types sets all four views, so a new type from onNewIntent fully
     * replaces the previous look. For example, type 102 uses its own hint text and is the only
     * type that makes llBottom visible.
     */
    public void updateTypeView() {
        switch (resultType) {
            case 100:
                tvType.setText(2131886783);
                mTvHint.setText(2131887117);
                imageView.setImageResource(2131231122);
                llBottom.setVisibility(View.GONE);
                break;
            case 101:
                tvType.setText(2131886699);
                mTvHint.setText(2131887117);
                imageView.setImageResource(2131231121);
                llBottom.setVisibility(View.GONE);
                break;
            case 102:
                tvType.setText(2131887008);
                mTvHint.setText(2131886147);
                imageView.setImageResource(2131231126);
                llBottom.setVisibility(View.VISIBLE);

                break;
            case 103:
                tvType.setText(2131887109);
                mTvHint.setText(2131887117);
                imageView.setImageResource(2131231127);
                llBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the BatchDetectHelper singleton after the base class has
        // handled it.
        BatchDetectHelper.getInstance().onActivityResult(requestCode,resultCode,data);
    }
    @OnClick({R.id.btn_result, R.id.ll_qrcode, R.id.tv_home})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts the result screen first. It then marks the batch finished and clears its data
            // in BatchDetectHelper, asks FinishActivityManager to close QRCodeBatchActivity, and
            // finally closes this screen.
            case R.id.btn_result:
                startActivity(new Intent(this, BatchDetectResultActivity.class));
                BatchDetectHelper.getInstance().setFinishBatchDetect(true);
                BatchDetectHelper.getInstance().clearData();
                FinishActivityManager.getManager().finishActivity(QRCodeBatchActivity.class);
                finish();
                break;
            case R.id.ll_qrcode:
                startActivity(new Intent(this, QRCodeBatchActivity.class));
                finish();
                break;
            case R.id.tv_home:
                // While a batch is running, home goes through the helper's exit dialog, which
                // receives finish as its callback. Otherwise home starts directly and this screen
                // closes.
                if(BatchDetectHelper.isInBatchDetect()){
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(this::finish);
                }else{
                    startActivity(new Intent(this, MainHomeActivity.class));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. During a batch it does nothing; otherwise it finishes this
        // screen without opening home.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(BatchDetectHelper.isInBatchDetect()){
                return true;
            }else{
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous type, but the views are still redrawn.
        if(intent != null) {
            resultType = intent.getIntExtra("key_result_type", 100);
        }
        updateTypeView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog can already be null after an earlier onStop, because the reference is cleared
        // below.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
