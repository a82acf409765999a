/*
 * Flashlight check screen that reports the item's start, turns the torch on and lets the pass and
 * solve views toggle it. On close or event 43 it uploads a result and moves on. From API 23,
 * setTorch uses CameraManager.setTorchMode on the first back-facing camera with a flash, then
 * posts event 248 on success or 249 on failure; these are the same ids onEventCallback reads as
 * pause and resume. Below API 23 it drives a FlashlightController built from the children of a
 * FlashFrameLayout instead. uploadDetectResult keeps each result in the model until the request
 * ends.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.light.AbstractFlashView;
import com.dortavex.userrecycle.light.FlashFrameLayout;
import com.dortavex.userrecycle.light.FlashlightController;
import com.dortavex.userrecycle.light.LockImageButton;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FlashlightDetectActivity extends XActivity implements FlashFrameLayout.OnViewChangeListener, LockImageButton.OnLockChangeListener {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.ll_main_layout)
    LinearLayout mLlMainLayout;
    /**
     * Main-thread Handler used only to post torchOffTask; onDestroy removes its callbacks and sets
     * it to null.
     */
    public Handler handler;
    public CameraManager cameraManager = null;
    /**
     * The state the buttons assume the torch is in: initData sets it true after switching the
     * torch on, and onClick flips it after each toggle. TorchOffTask leaves it unchanged.
     */
    public boolean torchOn = false;
    /**
     * Only read below API 23. The first setTorch call is deferred to torchHandler; every later
     * call invokes legacyFlash.onClick(null) directly.
     */
    public boolean firstToggle = true;
    /**
     * Set by event 248 and cleared by 249; while it is set, event 43 skips uploading result 0.
     */
    public boolean detectPaused = false;
    /**
     * Makes onClick2 one-shot and tells the upload callbacks to call finishWithCloseEvents when
     * the request ends.
     */
    public boolean exitRequested = false;
    /**
     * This field and the next three are only assigned below API 23 and stay null otherwise; the
     * listeners that use them are only registered on that path.
     */
    public FlashlightController legacyFlash;
    public ArrayList<AbstractFlashView> flashViews;
    public FlashFrameLayout frameLayout;
    public LockImageButton lockButton;
    public boolean isLocked;
    public TorchOffTask torchOffTask;
    public TorchDelayHandler torchHandler;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_flashlightdetect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Has to be fetched before setTorch(true) below, which uses it from API 23.
        cameraManager = (CameraManager)getSystemService(CAMERA_SERVICE);
        EventBus.getDefault().register(this);
        handler = new Handler();
        torchOffTask = new TorchOffTask();
        mIvClose.setBackgroundResource(R.mipmap.icon_list_item_add);
        mTvTitle.setText(R.string.label_flaslightswitch);
        // Created before setTorch(true). Below API 23 that first call posts to torchHandler, and
        // the message runs on this thread only after this method returns, when legacyFlash already
        // exists.
        torchHandler = new TorchDelayHandler();
        setTorch(true);
        torchOn = true;
        DetectBean begin = new DetectBean();
        // Start-of-item report under the key flashlightSwitch, the same key uploadDetectResult
        // uses, sent to DetectBotUtil as JSON.
        DetectMessageHelper.fillRobotMessage(begin, "flashlightSwitch", "手电筒", "AppFlashLight");
        DetectBotUtil.upload(DetectBotUtil.toJson(begin, true), getClass());
        if(Build.VERSION.SDK_INT < 23) {
            lockButton = (LockImageButton)this.findViewById(R.id.lock);
            frameLayout = (FlashFrameLayout)this.findViewById(R.id.single_frame);
            isLocked = false;
            lockButton.setSoundEffectsEnabled(true);
            new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            legacyFlash = new FlashlightController();
            flashViews = new ArrayList<>();
            // Every child has to be an AbstractFlashView or the cast throws. Children are
            // registered and listed in layout order, so an index into flashViews matches the child
            // index.
            int childCount = frameLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AbstractFlashView childAt = (AbstractFlashView) frameLayout.getChildAt(i);
                legacyFlash.registerView(childAt);
                flashViews.add(childAt);
            }
            // The first child becomes current; with no children, currentView is left as it was.
            if (flashViews.size() >= 1) {
                FlashlightController flashlightController = legacyFlash;
                flashlightController.currentView = flashViews.get(0);
            }
            frameLayout.setOnViewChangeListener(this);
            lockButton.setOnLockChangeListener(this);
            lockButton.setLock(isLocked);
            // Each click inverts the button's lock; onLockChanged copies the button's state into
            // the frame layout when the button reports a change.
            lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    lockButton.setLock(!lockButton.locked);

                }
            });
        }
    }
    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimaryDark);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }
    @Override
    public final void onScreenChanged(int resid) {
        // resid is used as an index into flashViews, so it has to be below the child count; an
        // empty list is skipped.
        if (!flashViews.isEmpty() )
            legacyFlash.currentView = (flashViews.get(resid));
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        Logger.d("FlashlightDetectActivity,onEventBusCall,event.getId()" + eventCallback.getId() + ",msg--" + eventCallback.getMessage());
        // Event 43 switches the torch off, turns NFC off and uploads result 0 unless paused. It
        // then parses the first message element as a ResultDataBean JSON string whose data gives
        // the key of the next item.
        if(eventCallback.getId() == 43){
            setTorch(false);
            disableNfc();
            if(!detectPaused)
                uploadDetectResult(0);
            String  msg = (String) eventCallback.getMessage()[0];
            Logger.d("FlashlightDetectActivity,onEventBusCall,msg--" + msg);
            String buttonKey = new Gson().fromJson(msg, ResultDataBean.class).getData().getNextDetectItemKey();
            DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
            // With no helper from DetectBotUtil, no jump happens and this screen stays open.
            if(detectHelper != null) {
                detectHelper.jumpDetectItem(buttonKey);
            }
        }
        else if (eventCallback.getId() == 248){
            // Event 248, which setTorch posts after each successful setTorchMode, pauses event
            // 43's upload and reports result 1.
            detectPaused = true;
            uploadDetectResult(1);
        }
        else if (eventCallback.getId() == 249){
            detectPaused = false;
        }
    }

    @Override
    public final void onLockChanged() {
        isLocked = lockButton.locked;
        frameLayout.setLock(isLocked);
    }

    @OnClick({R.id.tv_pass, R.id.iv_close, R.id.tv_solve,R.id.tv_skip,R.id.ll_start})
    public void onClick(View v) {
        // tv_skip and iv_close are bound to this method but have no case, so their clicks do
        // nothing here.
        switch (v.getId()){
            // Pass and solve share one toggle. Example: torchOn starts true, so the first tap
            // calls setTorch(false), shows the off label and leaves torchOn false; the next tap
            // turns the torch back on.
            case R.id.tv_pass:
            case R.id.tv_solve:
                if(!torchOn){
                    setTorch(true);
                    mTvStatus.setText(R.string.label_lightup);
                }
                else {
                    setTorch(false);
                    mTvStatus.setText(R.string.label_lightoff);
                }
                torchOn = !torchOn;
                break;
            case R.id.ll_start:{
                // A zero delay still runs torchOffTask on a later pass of the main loop, not
                // inline.
                if(torchOn)
                    handler.postDelayed(torchOffTask, 0);
                break;
            }
        }
    }


    @OnClick(R.id.iv_close)
    public void onClick2(View view) {
        // Only the first close request acts: it calls finishWithCloseEvents and then uploads
        // result 0.
        if (exitRequested) {
            return;
        }
        exitRequested = true;
        finishWithCloseEvents();
        uploadDetectResult(0);
    }


    public final void uploadDetectResult(final int result) {
        // Status -1 is stored in the model under the item key before the request. Success removes
        // the entry and failure sets its status to 0.
        UploadResultBean bean = new UploadResultBean();
        bean.setStatus(-1);
        bean.setResult(result);
        bean.setTag(logTag);
        ((MainModel)ModelProvider.getModel()).putSavaDetectItemsUploadResult4("flashlightSwitch", bean);
        RequestUploadDetectResultHelper.requestUploadDetectResult(result,logTag,
            "flashlightSwitch", new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public final void onSuccess() {
                ((MainModel)ModelProvider.getModel()).removeSavaDetectItemsUploadResult4("flashlightSwitch");
                // Result 0 posts event 111 with one label; any other result posts it with the
                // other label.
                if (result == 0) {
                    EventCallback eventCallback = new EventCallback(111,"不正常");
                    EventBus.getDefault().post(eventCallback);
                } else {
                    EventCallback eventCallback = new EventCallback(111,"正常");
                    EventBus.getDefault().post(eventCallback);
                }
                // When the close view started this upload, finishWithCloseEvents runs again once
                // the request ends, on failure too.
                if (exitRequested) {
                    finishWithCloseEvents();
                }
            }

            @Override
            public final void onFail(int errorCode) {
                UploadResultBean saved = ((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get("flashlightSwitch");
                if (saved != null) {
                    saved.setStatus(0);
                }
                if (exitRequested) {
                    finishWithCloseEvents();
                }
            }
        });
    }

    public final void setTorch(boolean setTorch) {
        StringBuilder builder = new StringBuilder();
        ListLogHelper.appendAndLog(builder, logTag, "--setTorchMode");
        // setTorchMode exists from API 23 (M); older devices use the FlashlightController path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                String id = null;
                // Picks the first camera that has a flash and faces back. If none matches, id
                // stays null and setTorchMode throws into the catch.
                for (int i = 0; i < cameraIdList.length; i++) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIdList[i]);
                    boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (flashAvailable && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                        id = cameraIdList[i];
                        break;
                    }
                }
                cameraManager.setTorchMode(id, setTorch);
                Logger.d(logTag + "--执行到这里了吗操作手电筒");
                // 248 is posted after switching the torch either on or off.
                EventCallback eventCallback = new EventCallback(248);
                EventBus.getDefault().post(eventCallback);
            } catch (Exception e) {
                Logger.d(logTag + ",setTorchMode,手电筒设置失败");
                e.printStackTrace();
                // Any failure posts 249, which onEventCallback treats as resume.
                EventCallback eventCallback = new EventCallback(249);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            // Below API 23 the requested state is not passed on. The first call is delayed 800 ms
            // through torchHandler, and every later call invokes legacyFlash.onClick(null).
            if(firstToggle){
                if(torchHandler != null){
                    torchHandler.sendEmptyMessageDelayed(0, 800);
                }
            }else {
                if(legacyFlash != null)
                    legacyFlash.onClick(null);
            }
            firstToggle = false;
        }
    }

    /**
     * Any message makes one legacyFlash.onClick(null) call, whatever its what; only message 0 is
     * sent.
     */
    public final class TorchDelayHandler extends Handler {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(legacyFlash != null)
                legacyFlash.onClick(null);
        }
    }
    /**
     * Shows the off label, then switches the torch off; onClick posts it for ll_start.
     */
    public final class TorchOffTask implements Runnable {
        @Override
        public final void run() {
            mTvStatus.setText(R.string.label_lightoff);
            setTorch(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.torch, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // NFC is enabled on each resume; event 43 turns it off.
        enableNfc();
        adjustBottomHeight(mLlButtom);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // On API 23+, this can post event 248 during destruction, after the unregister above.
        setTorch(false);
        cameraManager = null;
        if (handler != null) {
            // Dropping pending callbacks keeps a queued torchOffTask from running after
            // destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (legacyFlash != null) {
            FlashlightController flashlightController = this.legacyFlash;
            // Only the pre-23 path creates legacyFlash; its camera is released here if it is set.
            if (flashlightController.camera != null) {
                flashlightController.camera.release();
            }
        }
        torchOffTask = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key (code 4) is consumed with no action.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
