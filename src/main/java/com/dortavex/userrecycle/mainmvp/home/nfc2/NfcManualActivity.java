/*
 * Runs a manual NFC check. While the screen exists, NfcHandler polls the NFC switch every second,
 * updating the title and hint and, while resumed, showing or dismissing an NfcDialog that leads to
 * NFC settings. onResume enables foreground dispatch filtered by tag technologies and onPause
 * disables it, so tags reach onNewIntent only while the screen is in front. Reading a tag or
 * tapping confirm posts event 71 or 70 and finishes after 500 ms; the close icon and back key post
 * 281 and call sendCloseEvent, with a confirmation step during batch detection. Event 287 defers a
 * dialog refresh to the next onResume.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.media.TagLogHelper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.views.HintCameraDialog;
import com.dortavex.userrecycle.views.NfcDialog;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

import eventbus.EventBus;

public class NfcManualActivity extends XActivity {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;

    /**
     * Created once by showNfcDialog and reused; the polling handler and onResume show or dismiss
     * it as NFC is switched off or on.
     */
    public NfcDialog nfcDialog;
    /**
     * Keeps repeat taps on the settings link from opening settings twice; onResume clears it.
     */
    public boolean settingsOpened = false;
    /**
     * Counts runs of message 1 in NfcHandler; re-enabling dispatch stops once it reaches 3.
     */
    public int retryCount = 0;
    /**
     * Set by event 287 and consumed by the next onResume, which shows or dismisses the dialog by
     * NFC state.
     */
    public boolean dismissRequested = false;
    /**
     * Records whether the polling loop showed the dialog, so it is shown once per off period and
     * dismissed once NFC is on.
     */
    public boolean dialogShown = false;

    /**
     * Static, so every instance shares it; onDestroy empties its queue and sets it to null, and
     * postEventCallback uses it for the delayed finish.
     */
    public static NfcHandler handler;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_nfc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.icon_back_white);
        mTvTitle.setText(R.string.nfc_test);

        handler = new NfcHandler(this);
        // A zero delay starts the once-per-second state poll in NfcHandler right away.
        handler.sendEmptyMessageDelayed(0, 0);

        Logger.d("执行的是这里吗77");
        updateNfcHint();
        EventBusUtil.register(this);
    }

    public void initData() {
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onEventCallback(EventCallback event) {
        // The dialog change waits for onResume so it happens while the screen is in front.
        if (event.getId() == 287) {
            dismissRequested = true;
        }
    }

    /**
     * 启用NFC前台调度，按支持的技术类型过滤
     */
    public void enableNfcForeground2() {
        String tag = logTag;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // With no adapter or NFC off nothing is enabled; the poll keeps pointing the user to
        // settings, and onResume tries again after the return.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            return;
        }

        IntentFilter[] intentFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
        };

        try {
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 1,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        PendingIntent.FLAG_MUTABLE);
            } else {
                Logger.d(tag + ",enableNfc==");
                pendingIntent = PendingIntent.getActivity(this, 1,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            }

            // Each tech list holds one technology, so a tag exposing any one of the nine matches
            // the ACTION_TECH_DISCOVERED filter.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, buildTechLists());
        } catch (Exception e) {
            Logger.d(tag + ",Exception==" + e);
        }
    }

    private String[][] buildTechLists() {
        return new String[][]{
                {NfcA.class.getName()},
                {NfcB.class.getName()},
                {NfcF.class.getName()},
                {NfcV.class.getName()},
                {IsoDep.class.getName()},
                {Ndef.class.getName()},
                {NdefFormatable.class.getName()},
                {MifareClassic.class.getName()},
                {MifareUltralight.class.getName()}
        };
    }

    /**
     * 获取Nfc的状态：1 已打开，2 未打开，3 设备不支持NFC
     */
    public int getNfcState() {
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            return 3;
        } else {
            if (mNfcAdapter.isEnabled()) {
                //Nfc开关处于打开的状态
                return 1;
            } else if (!mNfcAdapter.isEnabled()) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Posts the event at once and finishes 500 ms later through the shared handler; it is used
     * with 70 for the confirm button and 71 for any tag.
     */
    public void postEventCallback(int nfcId) {
        EventCallback eventCallback1 = new EventCallback(nfcId);
        EventBus.getDefault().post(eventCallback1);
        handler.postDelayed(() -> {
            finish();
        }, 500);
    }

    public void updateNfcHint() {
        // The texts follow getNfcState. With NFC off, the hint gets a green underlined span that
        // opens NFC settings; without an adapter, the app name replaces the title and the hint is
        // cleared.
        if (getNfcState() == 1) {
            mTv.setText(R.string.nfc_manual_activity_title);
            mTvHint.setText(R.string.nfc_manual_activity_hint_opened);
        } else if (getNfcState() == 2) {
            mTv.setText(R.string.nfc_enable_title);
            String hint = getString(R.string.nfc_enable_hint);
            SpannableString spannable = new SpannableString(hint);
            // The span covers indices 1 to 4 of nfc_enable_hint because end 5 is exclusive, so
            // that string must have at least five characters or setSpan throws.
            int start = 1;
            int end = 5;
            // 应用 ClickableSpan
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (settingsOpened) {
                        return;
                    }
                    settingsOpened = true;
                    // If no screen handles ACTION_NFC_SETTINGS, startActivity throws and a
                    // HintCameraDialog is shown instead; settingsOpened stays true until the next
                    // onResume.
                    try {
                        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {
                        HintCameraDialog hintCameraDialog = new HintCameraDialog(NfcManualActivity.this);
                        hintCameraDialog.content = getString(R.string.go_to_open_nfc_exception);
                        hintCameraDialog.show();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.green)); // 设置文本颜色
                    ds.setUnderlineText(true); // 显示下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvHint.setText(spannable);
            // LinkMovementMethod passes touches on the hint to the ClickableSpan; without it the
            // link would not respond.
            mTvHint.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (getNfcState() == 3) {
            mTv.setText(R.string.app_name);
            mTvHint.setText("");
        }
    }

    public void showNfcDialog() {
        // The dialog and its callbacks are built once; later calls only show it again if it is
        // hidden.
        if (nfcDialog == null) {
            nfcDialog = new NfcDialog(this);
            nfcDialog.boldTitle = true;
            nfcDialog.textColor = UserRecycleApplication.instance.getResources().getColor(R.color.bottomTv);
            nfcDialog.title = UserRecycleApplication.instance.getString(R.string.warning);
            nfcDialog.content = UserRecycleApplication.instance.getString(R.string.nfc_dialog_content);
            nfcDialog.cancelText = UserRecycleApplication.instance.getString(R.string.cancel);
            nfcDialog.ensureText = UserRecycleApplication.instance.getString(R.string.go_to_open);
            NfcDialog.ConfirmCallback ensureCallback = () -> {
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);
            };
            NfcDialog.CancelCallback cancelCallback = new NfcCancelCallback();
            nfcDialog.ensureCallback = ensureCallback;
            nfcDialog.cancelCallback = cancelCallback;
            nfcDialog.immersive = true;
        }
        if (!nfcDialog.isShowing()) {
            nfcDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String tag = logTag;
        // Only request code 1 is handled, and its result is only logged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                TagLogHelper.log(tag, "--请求NFC权限成功");
            } else {
                TagLogHelper.log(tag, "--请求NFC权限失败");
            }
        }
    }

    // 静态的Handler子类，以弱引用持有Activity
    public static final class NfcHandler extends Handler {
        /**
         * The weak reference lets the destroyed activity be collected while messages are still
         * queued.
         */
        public final WeakReference<NfcManualActivity> activityRef;

        public NfcHandler(NfcManualActivity equipmentTestActivity) {
            activityRef = new WeakReference<>(equipmentTestActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Starting at retryCount 0, the runs at 0, 1 and 2 enable dispatch and reschedule,
                // bringing the count to 3; the run at 3 only increments it, ending the chain.
                if (activityRef.get().retryCount < 3) {
                    activityRef.get().enableNfcForeground2();//每3秒重新开启一次前台调度，最多3次
                    sendEmptyMessageDelayed(1, 3000);
                }
                activityRef.get().retryCount++;
            } else {
                // 判断Activity是否存在
                if (activityRef.get() != null) {
                    activityRef.get().updateNfcHint();
                    if (activityRef.get().getNfcState() == 1) {
                        // The dialog changes only while resumed, and dialogShown keeps it from
                        // being shown again each second or dismissed when it was not shown.
                        if (activityRef.get().resumed && activityRef.get().dialogShown) {
                            if (activityRef.get().nfcDialog != null) {
                                activityRef.get().nfcDialog.dismiss();
                                activityRef.get().dialogShown = false;
                            }
                        }
                    } else if (activityRef.get().getNfcState() == 2) {
                        if (activityRef.get().resumed && !activityRef.get().dialogShown) {
                            activityRef.get().showNfcDialog();
                            activityRef.get().dialogShown = true;
                        }
                    }
                    // The next poll is queued only while the activity still exists, so the loop
                    // ends once the activity is collected or the queue is cleared in onDestroy.
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close posts event 281 first; during batch detection, sendCloseEvent(true) runs only
            // after the exit dialog is confirmed.
            case R.id.iv_close:
                EventCallback eventVideo = new EventCallback(281);
                EventBus.getDefault().post(eventVideo);

                if (BatchDetectHelper.isInBatchDetect()) {//批检
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> {
                        sendCloseEvent(true);
                    });
                    return;
                }

                sendCloseEvent(true);
                break;
            case R.id.tv_ensure:
                // Disabling the button keeps a second tap from posting event 70 again during the
                // 500 ms before finish.
                view.setEnabled(false);
                postEventCallback(70);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Clearing the queue stops both the state poll and any pending delayed finish.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//重写后退键
            // During batch detection back does nothing; otherwise it acts like the close icon
            // without the exit dialog.
            if (BatchDetectHelper.isInBatchDetect()) {//批量检测重写后退键
                return true;
            }
            EventCallback eventVideo = new EventCallback(281);
            EventBus.getDefault().post(eventVideo);
            sendCloseEvent(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard after returning from settings lets the link work again.
        settingsOpened = false;
        // Dispatch is enabled on every resume because onPause disables it.
        enableNfcForeground2();

        adjustBottomHeight(mRlButtom);

        updateNfcHint();

        /**
         * 收到对应事件后，NFC已打开则关闭弹窗，未打开则显示弹窗
         */
        if (dismissRequested) {
            Logger.d("执行的是这里吗88");
            if (getNfcState() == 1) {
                if (nfcDialog != null) {
                    nfcDialog.dismiss();
                }
            } else if (getNfcState() == 2) {
                showNfcDialog();
            }
        }
        // Cleared even when NFC is unsupported, so a request applies to one resume only.
        dismissRequested = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止使用Nfc前台触发
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // disableForegroundDispatch must be called before onPause completes, pairing with
            // enableNfcForeground2 in onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();

        // Every branch posts event 71 and finishes; an NDEF intent without messages is ignored,
        // and other actions such as ACTION_TECH_DISCOVERED count without reading the tag.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMessages != null && rawMessages.length > 0) {
                NdefMessage ndefMessage = (NdefMessage) rawMessages[0];
                // Only the first record of the first message is decoded, with the platform default
                // charset, and only logged.
                NdefRecord ndefRecord = ndefMessage.getRecords()[0];
                byte[] payload = ndefRecord.getPayload();
                String text = new String(payload);
                Logger.d("NFC标签内容：" + text);

                postEventCallback(71);
            }
        } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Logger.d("NFC标签：" + tag.toString());

            postEventCallback(71);
        } else {
            postEventCallback(71);
        }
    }
}
