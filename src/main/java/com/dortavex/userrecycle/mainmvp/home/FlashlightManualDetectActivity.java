/*
 * Drives the device flashlight for a manual check screen and reports the result through the
 * EventBus. On API 23 and above setTorchMode finds a back-facing camera with a flash through
 * CameraManager and sets its torch. Below API 23 initData hides the main layout, builds a
 * FlashlightController from the children of a FlashFrameLayout and toggles the flash through it,
 * with the first switch-on delayed through TorchHandler. The torch is turned on in initData, off
 * in onPause, restored from torchOn in onResume, and off again in onDestroy, which also releases
 * the camera, drops pending handler work and unregisters from the EventBus.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.activity.FinishScreenTask;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.light.AbstractFlashView;
import com.dortavex.userrecycle.light.FlashFrameLayout;
import com.dortavex.userrecycle.light.FlashlightController;
import com.dortavex.userrecycle.light.LockImageButton;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import eventbus.EventBus;

public class FlashlightManualDetectActivity extends XActivity implements FlashFrameLayout.OnViewChangeListener, LockImageButton.OnLockChangeListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in initData and nulled in onDestroy right after the last setTorchMode call, which reads
     * it on API 23 and above.
     */
    public CameraManager cameraManager = null;
    public FlashFrameLayout flashFrame;

    public Handler handler;
    public LockImageButton lockButton;
    public FlashlightController flashController;
    public ArrayList<AbstractFlashView> flashViews;
    public boolean lockState;

    /**
     * The user's chosen torch state: true from initData, flipped by the start and settings
     * buttons, and read by onResume and the cancel button.
     */
    public boolean torchOn = false;
    /**
     * Set by onPause, so onResume reapplies the torch only after a real pause and not on the first
     * resume after creation.
     */
    public boolean resumeNeeded = false;

    /**
     * True only until the first setTorchMode call; below API 23 that call schedules a delayed
     * switch-on instead of toggling at once.
     */
    public boolean pendingInitialTorch = false;
    // Whether the flash driven by flashController is lit (used below API 23).
    private boolean flashLit = false;
    public TorchHandler torchHandler;
    public TorchOffTask torchOffTask;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_button)
    LinearLayout mLlButtom;
    @BindView(R.id.ll_main_layout)
    LinearLayout mLlMainLayout;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashlight_manual;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        EventBus.getDefault().register(this);
        handler = new Handler();
        torchOffTask = new TorchOffTask();
        mIvClose.setBackgroundResource(R.drawable.icon_back);
        mTvTitle.setText(R.string.flash_title);
        torchOn = true;
        torchHandler = new TorchHandler();
        // Both flags are set before setTorchMode(true), because below API 23 that call reads
        // pendingInitialTorch to pick the delayed path.
        pendingInitialTorch = true;
        setTorchMode(true);
        // Below API 23 the lock button and flash frame replace the main layout; flashController
        // and flashViews exist only on this path, which is why other code checks flashController
        // for null.
        if (Build.VERSION.SDK_INT < 23) {
            mLlMainLayout.setVisibility(View.GONE);
            lockButton = findViewById(R.id.flashlightLockButton);
            flashFrame = findViewById(R.id.flashlightFrameLayout);
            lockState = false;
            lockButton.setSoundEffectsEnabled(true);
            new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            flashController = new FlashlightController();
            flashViews = new ArrayList<>();
            int count = flashFrame.getChildCount();
            AbstractFlashView flashView;
            // Each child is cast to AbstractFlashView, registered with the controller and kept in
            // order, so onScreenChanged can pick it by its index.
            for (int i = 0; i < count; i++) {
                flashView = (AbstractFlashView) flashFrame.getChildAt(i);
                flashController.registerView(flashView);
                flashViews.add(flashView);
            }
            // The first child becomes the current view; with no children, currentView is left as
            // it was.
            if (flashViews.size() >= 1) {
                flashController.currentView = flashViews.get(0);
            }
            flashFrame.setOnViewChangeListener(this);
            lockButton.setOnLockChangeListener(this);
            lockButton.setLock(lockState);
            lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the button's own locked flag; onLockChanged later copies that flag
                    // into lockState and the frame.
                    lockButton.setLock(!lockButton.locked);
                }
            });
        }

    }

    @Override
    public void onScreenChanged(int index) {
        // index comes from the frame's page change and is used directly against flashViews, which
        // holds one entry per child in frame order.
        if (!flashViews.isEmpty()) {
            flashController.currentView = flashViews.get(index);
        }
    }

    @Override
    public void checkFaceIdState() {

    }

    @OnClick({R.id.btn_start, R.id.iv_close, R.id.btn_settings, R.id.ll_confirm, R.id.ll_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // During batch detection the close icon opens an exit dialog instead of leaving,
                // and the icon stays enabled.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(new LoginView(this, view));
                    return;
                }
                view.setEnabled(false);
                sendCloseEvent(true);
                break;
            case R.id.ll_confirm:
                view.setEnabled(false);
                EventCallback callback = new EventCallback(119);
                EventBus.getDefault().post(callback);
                // Event 119 is posted at once, but FinishScreenTask closes the screen 500 ms
                // later.
                handler.postDelayed(new FinishScreenTask(this, 2), 500);
                break;
            case R.id.btn_start:
            case R.id.btn_settings:
                // Both buttons toggle: the torch is set to the opposite of torchOn, the status
                // text follows, then torchOn is flipped to match.
                if (!torchOn) {
                    setTorchMode(true);
                    mTvStatus.setText(R.string.flash_opened);
                } else {
                    setTorchMode(false);
                    mTvStatus.setText(R.string.flash_closed);
                }
                torchOn = !torchOn;
                break;
            case R.id.ll_cancel:
                view.setEnabled(false);
                // With the torch on, torchOffTask switches it off and posts event 118 on the
                // handler's next turn; otherwise 118 is posted at once. Either way the finish runs
                // 500 ms later, after that task.
                if (torchOn) {
                    handler.postDelayed(torchOffTask, 0);
                } else {
                    EventCallback callback1 = new EventCallback(118);
                    EventBus.getDefault().post(callback1);
                }
                handler.postDelayed(new FinishScreenTask(this, 3), 500);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the torch off, shows the closed status and posts event 118, the same event the cancel
     * button posts when the torch is already off.
     */
    public final class TorchOffTask implements Runnable {
        @Override
        public void run() {
            mTvStatus.setText(R.string.flash_closed);
            setTorchMode(false);
            EventCallback callback1 = new EventCallback(118);
            EventBus.getDefault().post(callback1);
        }
    }

    /**
     * Receives the delayed message from the first setTorchMode call below API 23 and switches the
     * flash on once; the flashLit check prevents a second toggle when it is already lit.
     */
    public final class TorchHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (flashController != null && !flashLit) {
                flashController.onClick(null);
                flashLit = true;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_getback, menu);
        return true;
    }

    @Override
    public void onLockChanged() {
        // Copies the button's flag into lockState and the frame, then swaps the icon between the
        // platform secure and partial-secure drawables.
        lockState = lockButton.locked;
        flashFrame.setLock(lockState);
        Log.d(logTag, "update lock button");
        if (lockState) {
            lockButton.setImageResource(android.R.drawable.ic_secure);
        } else {
            lockButton.setImageResource(android.R.drawable.ic_partial_secure);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The back menu item is consumed with no further action.
        if (id == R.id.action_getback) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * On API 23 and above the loop skips cameras without a flash and keeps the first back-facing
     * one; for example with "0" (front, flash) and "1" (back, flash) it passes "0" on facing and
     * stops at "1".
     */
    public void setTorchMode(boolean isOpen) {
        StringBuilder builder = new StringBuilder();
        androidx.fragment.app.ListLogHelper.appendAndLog(builder, logTag, "--setTorchMode3");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String mCameraId = null;
                for (String id : cameraManager.getCameraIdList()) {
                    CameraCharacteristics c = cameraManager.getCameraCharacteristics(id);
                    boolean hasFlashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (!hasFlashAvailable) {
                        continue;
                    }

                    int facing = c.get(CameraCharacteristics.LENS_FACING);
                    if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                        mCameraId = id;
                        break;
                    }
                }
                cameraManager.setTorchMode(mCameraId, isOpen);
                Logger.d(logTag + "--执行到这里了吗操作手电筒");
            } catch (Exception e) {
                Logger.d(logTag + ",setTorchMode,手电筒设置失败");
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        androidx.appcompat.widget.TorchSwitch.setTorch(cameraManager, isOpen);
                        mTvStatus.setText(getString(R.string.flash_opened));
                    } catch (Exception e1) {
                        Logger.d(logTag + ",setTorchMode,手电筒设置失败");
                        e1.printStackTrace();
                    }
                }
            }
        } else {
            // Older devices toggle the flash through the camera controller
            if (pendingInitialTorch) {
                // initData makes this first call before flashController is built, so the switch-on
                // is posted 800 ms later, when TorchHandler can find the controller.
                if (torchHandler != null) {
                    torchHandler.sendEmptyMessageDelayed(DEFAULT_FLAG, 800);
                }
            } else {
                // Later calls toggle only when the requested state differs from flashLit, so
                // repeated off requests from onPause and onDestroy do nothing.
                if (flashController != null && flashLit != isOpen) {
                    flashController.onClick(null);
                    flashLit = isOpen;
                }
            }
            pendingInitialTorch = false;
        }
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The torch is turned off before cameraManager is nulled below, since setTorchMode needs
        // it on API 23 and above.
        setTorchMode(false);
        if (flashController != null && flashController.camera != null) {
            // Only the pre-API-23 path creates flashController, so on newer devices there is no
            // camera to release here.
            flashController.camera.release();
        }
        cameraManager = null;
        if (handler != null) {
            // Removing all callbacks drops pending FinishScreenTask and torchOffTask runs, so none
            // fire after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (torchHandler != null) {
            torchHandler.removeCallbacksAndMessages(null);
            torchHandler = null;
        }
        torchOffTask = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            // Key code 4 is KEYCODE_BACK; during batch detection it is swallowed with no action,
            // otherwise it closes the screen like the close icon.
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The torch goes off whenever the screen is hidden, while torchOn keeps the user's choice
        // for onResume to restore.
        setTorchMode(false);
        resumeNeeded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeNeeded) {
            resumeNeeded = false;
            if (torchOn) {
                setTorchMode(true);
                mTvStatus.setText(R.string.flash_opened);
            } else {
                setTorchMode(false);
                mTvStatus.setText(R.string.flash_closed);
            }
        }
        // adjustBottomHeight from the base class is given the button row on every resume, whether
        // or not the torch state was reapplied.
        adjustBottomHeight(mLlButtom);
    }
}
