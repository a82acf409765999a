/*
 * Runs the NFC sensor check and reports its outcome. Startup sends the bot a message for the item
 * through DetectBotUtil. onResume enables foreground dispatch, so a tag reaches onNewIntent, which
 * sets nfcDetected and uploads result 1 through uploadResult. uploadResult keeps a pending record
 * in MainModel until its request succeeds. The close icon sets closing and either finishes at once
 * or uploads the current outcome and finishes from the request callback, while the back key is
 * swallowed. EventBus callbacks drive the rest: event 29 ends the check and jumps to a next item
 * parsed from JSON, and event 252 reports success or failure to the bot.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.List;

import eventbus.EventBus;

/**
 * 普通版 NFC 识别界面
 */
public class NfcActivity extends XActivity {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set by any tag intent in onNewIntent; decides the value uploaded on close (1 if set, else 0)
     * and which event is reported for event 252.
     */
    public boolean nfcDetected = false;
    /**
     * Becomes true only in the upload success callback, so until a request has succeeded each tag
     * intent and the close button start another upload.
     */
    public boolean uploaded = false;
    /**
     * Set once by the close icon; repeat taps then return early, and every later upload callback,
     * success or failure, calls finishWithCloseEvents.
     */
    public boolean closing = false;


    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        mIvClose.setBackgroundResource(R.drawable.icon_back_white);
        mTvTitle.setText(R.string.nfc_test);

        // Builds a DetectBean for the item key nfcSensorSwitch through DetectMessageHelper and
        // uploads it as JSON to the bot when the screen starts.
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "nfcSensorSwitch", "NFC传感器", "AppNfcSensor");
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), this.getClass());
    }

    /**
     * Result 1 means a tag was read, 0 means none. The record is stored in MainModel under
     * nfcSensorSwitch before the network request, so the result is kept if the request fails;
     * success removes it, failure marks it with status 0.
     */
    public void uploadResult(int result) {
        UploadResultBean uploadResultBean = new UploadResultBean();
        // -1 marks the stored record as still waiting for an answer; onFail changes it to 0.
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(result);
        uploadResultBean.setTag(logTag);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("nfcSensorSwitch", uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadDetectResult(result, logTag, "nfcSensorSwitch", new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4("nfcSensorSwitch");
                uploaded = true;
                // Result 0 posts event 111 with 不正常, and any other result posts it with 正常.
                if (result == 0) {
                    EventCallback event = new EventCallback(111, "不正常");
                    EventBus.getDefault().post(event);
                } else {
                    EventCallback event = new EventCallback(111, "正常");
                    EventBus.getDefault().post(event);
                }
                // If close was tapped before the response, the screen finishes only now that the
                // request has returned.
                if (closing) {
                    finishWithCloseEvents();
                }
            }

            @Override
            public void onFail(int code) {
                Toast.makeText(NfcActivity.this, getString(R.string.network_err), Toast.LENGTH_SHORT).show();
                // Reads back the record stored before the request; another upload's success may
                // already have removed it from the map.
                UploadResultBean uploadResultBean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get("nfcSensorSwitch");
                if (uploadResultBean != null) {
                    uploadResultBean.setStatus(0);
                }
                // A failed upload still closes the screen when closing was requested; the record
                // left in MainModel with status 0 keeps the result.
                if (closing) {
                    finishWithCloseEvents();
                }
            }
        });
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            if (closing) {
                return;
            }
            closing = true;
            // With a result already uploaded the screen closes at once; otherwise it uploads what
            // was seen so far and the callback finishes it.
            if (uploaded) {
                finishWithCloseEvents();
                return;
            }
            uploadResult(nfcDetected ? 1 : 0);
        }
    }

    @Override
    public void onEventCallback(EventCallback event) {
        Logger.d("NfcActivity,onEventBusCall,event.getId()" + event.getId() + ",msg--" + event.getMessage());
        // Event 29 stops tag dispatch and uploads 0 unless a tag was seen. It then parses the
        // first message argument as JSON, stores the next item list in MainModel and jumps to the
        // next item key.
        if (event.getId() == 29) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            if (nfcAdapter != null) {
                nfcAdapter.disableForegroundDispatch(this);
            }
            if (!nfcDetected) {
                uploadResult(0);
            }

            String msg = (String) event.getMessage()[0];
            Logger.d("NfcActivity,onEventBusCall,msg--" + msg);
            Gson gson = new Gson();
            MultiResultDataBean multiResultDataBean = gson.fromJson(msg, MultiResultDataBean.class);
            String nextKey = multiResultDataBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> list = multiResultDataBean.getData().getNextDetectItemData();

            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(list);

            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // Without a DetectHelper the list is stored but no jump happens.
            if (detectHelper != null) {
                detectHelper.jumpDetectItem(nextKey);
            }
        } else if (event.getId() == 252) {
            DetectBean detectBean = new DetectBean();
            DetectBean.DetectInteriorBean bodyBean = detectBean.new DetectInteriorBean();
            bodyBean.setOperationKey("nfcSensorSwitch");
            bodyBean.setOperationName("NFC传感器");
            detectBean.setData(bodyBean);
            if (nfcDetected) {
                detectBean.setEvent("nfcIdentifySuccessEvent");
            } else {
                detectBean.setEvent("nfcIdentifyFailEvent");
            }
            DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, false), this.getClass());
        }
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key leaves the close icon, which uploads first, as the only way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//重写后退键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        enableNfcReader();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 启用NFC
     */
    private void enableNfcReader() {
        String tag = logTag;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // With no adapter or NFC switched off, dispatch is not enabled and no tag reaches
        // onNewIntent.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            return;
        }
        IntentFilter[] intentFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        try {
            PendingIntent pendingIntent;
            // From Android 12 a PendingIntent must declare mutability, so FLAG_MUTABLE is passed
            // there so the system can add the tag extras; older releases take 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_ACTIVITY_SINGLE_TOP makes the system hand the tag to this running instance
                // through onNewIntent instead of starting a new one; request code 1 identifies the
                // PendingIntent.
                pendingIntent = PendingIntent.getActivity(this, 1, new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            } else {
                Logger.d(tag + ",enableNfc==");
                pendingIntent = PendingIntent.getActivity(this, 1, new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            }
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, null);
        } catch (Exception e) {
            Logger.d(tag + ",Exception==" + e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each branch marks a tag as detected and uploads 1 unless already uploaded; an NDEF
        // intent carrying no messages does neither.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMessages != null && rawMessages.length > 0) {
                NdefMessage ndefMessage = (NdefMessage) rawMessages[0];
                // Only the first record of the first message is read, decoded with the platform
                // default charset and only logged.
                NdefRecord ndefRecord = ndefMessage.getRecords()[0];
                byte[] payload = ndefRecord.getPayload();
                String text = new String(payload);
                Logger.d("NFC标签内容1：" + text);
                nfcDetected = true;
                if (uploaded) {
                    return;
                }

                uploadResult(1);
            }
        } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Logger.d("NFC标签2：" + tag.toString());
            nfcDetected = true;
            if (uploaded) {
                return;
            }

            uploadResult(1);
        } else {
            nfcDetected = true;
            Logger.d("NFC标签感应到硬件内容");
            if (uploaded) {
                return;
            }

            uploadResult(1);
        }
    }
}
