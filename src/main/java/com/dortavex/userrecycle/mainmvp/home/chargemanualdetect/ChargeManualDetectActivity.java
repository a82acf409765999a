package com.dortavex.userrecycle.mainmvp.home.chargemanualdetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.upload2.OptionSelectListener;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;

import java.util.List;

/**
 * Manual wired-charge check: plugging in a charger (AC or USB) sends a capture with event 102
 * (normal); the abnormal button lets the operator choose what is wrong and sends a capture with
 * event 103 and the chosen options. Close or back sends a close event.
 */
public class ChargeManualDetectActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_abnormal)
    TextView mTvAbnormal;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.rl_abnormal)
    View mRlAbnormal;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.rl_parent)
    View mRlParent;

    public DetectResultBean detectResult;
    public BatteryReceiver receiver;
    public AbnormalSelectDialog abnormalDialog;
    public final Handler handler = new Handler();
    /**
     * Set by the first result, charge or abnormal choice; later ones are dropped.
     */
    public boolean resultSent = false;
    public boolean closeRequested = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_charge_manual_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText("有线充电检测");
        mTvHint.setText("请插入充电器");
        mTvHint2.setText("检测到充电后自动完成");
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("ChargeManualDetectActivity_KEY");
        receiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Released on the first result, on any close path, or in onDestroy.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean wired = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
            if (wired && (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)) {
                sendResult(102, null);
            }
        }
    }

    /**
     * Captures the screen and posts eventId with the capture path (and options), then closes.
     */
    public final void sendResult(int eventId, List<ResponseOptionDBean> options) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        releaseReceiver();
        if (options == null) {
            sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, eventId);
        } else {
            sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, eventId, options);
        }
        // The capture runs 50 ms later on this screen, so closing waits for it.
        handler.postDelayed(this::finish, 1000L);
    }

    public final void releaseReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_abnormal})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_abnormal) {
            if (abnormalDialog == null) {
                abnormalDialog = new AbnormalSelectDialog(this);
                abnormalDialog.tag2 = "有线充电异常选择弹窗";
            }
            if (!abnormalDialog.isShowing()) {
                abnormalDialog.options = detectResult == null ? null : detectResult.getData();
                // The screen stays open until the capture of the choice is taken.
                abnormalDialog.keepActivity = true;
                abnormalDialog.callback = new OptionSelectListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onOptionsLoaded(List<ResponseOptionDBean> options) {
                        sendResult(103, options);
                    }
                };
                abnormalDialog.show();
            }
        } else if (view.getId() == R.id.iv_back) {
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> close());
                return;
            }
            close();
        }
    }

    private void close() {
        if (closeRequested) {
            return;
        }
        closeRequested = true;
        releaseReceiver();
        sendCloseEvent(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!BatchDetectHelper.isInBatchDetect()) {
                close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseReceiver();
        handler.removeCallbacksAndMessages(null);
        if (abnormalDialog != null && abnormalDialog.isShowing()) {
            abnormalDialog.dismiss();
        }
        abnormalDialog = null;
    }
}
