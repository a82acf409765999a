/*
 * Full-screen dialog that drops its window brightness to zero and keeps moving a hint text to
 * random positions inside its parent. initViews posts runnables to capture the parent and hint
 * sizes after layout, then queues handler message 1, which animates mTvHint from its previous to a
 * new random translation over three seconds. Tapping the parent or pressing either volume key
 * reports onDialogDismissed to the callback, which must be an XActivity.ScreenBrightnessCallback;
 * the dialog does not close itself there. dismiss cancels the animations and drops the handler and
 * callback, so a dismissed instance no longer animates or reports.
 */
package com.dortavex.userrecycle.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.Random;

public class ScreenBrightnessDialog extends BaseDialog {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Holds the XActivity passed in, which prepareParams casts to Activity for ImmersionBar.
     */
    public final Context mContext;

    public BrightnessHandler brightnessHandler;
    /**
     * Must also implement XActivity.ScreenBrightnessCallback because of the casts below. When
     * null, taps and volume keys only do their other work.
     */
    public BrightnessCallback callback;
    @BindView(R.id.mParent)
    View mParent;
    @BindView(R.id.tvHint)
    TextView mTvHint;


    /**
     * These stay 0 until the posted runnables in initViews run after layout.
     */
    public int parentHeight = DEFAULT_OFFSET;
    public int parentWidth = DEFAULT_OFFSET;

    public int hintWidth = DEFAULT_OFFSET;


    public ObjectAnimator animatorY, animatorX;
    public AnimatorSet animatorSet;

    /**
     * Current and target translations of the hint. Both start at 0, so the first animation begins
     * from the hint's laid-out position.
     */
    public int lastX = DEFAULT_OFFSET;
    public int lastY = DEFAULT_OFFSET;
    public int nextX = DEFAULT_OFFSET;
    public int nextY = DEFAULT_OFFSET;

    public final Random random = new Random();

    public boolean firstShow = true;


    public ScreenBrightnessDialog(@NonNull XActivity context) {
        super(context, R.style.OptionalDialogTheme);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_screen_brightness;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        // Measured sizes exist only after layout, so they are read in runnables posted to the
        // views rather than directly here.
        mParent.post(new Runnable() {
            @Override
            public void run() {
                parentWidth = mParent.getMeasuredWidth();
                parentHeight = mParent.getMeasuredHeight();
            }
        });
        mTvHint.post(new Runnable() {
            @Override
            public void run() {
                hintWidth = mTvHint.getMeasuredWidth();
                mTvHint.getMeasuredHeight();
            }
        });

        brightnessHandler = new BrightnessHandler();

        // Delayed 500 ms, giving the posted measurement runnables time to fill in the sizes that
        // message 1 uses as random bounds.
        brightnessHandler.sendEmptyMessageDelayed(1, 500);

        //设置屏幕亮度为最低
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 0 is the lowest brightness accepted for the window-level override, and it applies only
        // while this window is showing.
        attributes.screenBrightness = 0;
        window.setAttributes(attributes);
    }


    @Override
    public void prepareData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss. Nulling the handler and callback makes later taps, key presses
        // and show calls skip their handler and callback work.
        cancelAnimations();
        if (brightnessHandler != null) {
            // A null token removes every pending message and callback, including queued messages 1
            // and 2.
            brightnessHandler.removeCallbacksAndMessages(null);
            brightnessHandler = null;
        }
        callback = null;
    }

    @Override
    public void prepareParams() {
        // Requires the constructor's XActivity to be an Activity. It sets dark status-bar icons
        // for this dialog's window.
        ImmersionBar bar = ImmersionBar.with((Activity) mContext, this);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    public final void cancelAnimations() {
        if (null != animatorX) {
            animatorX.cancel();
            animatorX = null;
        }
        if (null != animatorY) {
            animatorY.cancel();
            animatorY = null;
        }
        if (null != animatorSet) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }


    @OnClick({R.id.mParent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mParent:
                // Message 2 is queued once, on the first show; a tap removes it if it is still
                // pending.
                if (null != brightnessHandler) {
                    brightnessHandler.removeMessages(2);
                }
                if (null != callback) {
                    ((XActivity.ScreenBrightnessCallback) callback).onDialogDismissed();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {//音量增大
            Logger.d("ScreenBrightnessDialog--执行了音量增大按键");
            if (null != callback) {
                ((XActivity.ScreenBrightnessCallback) callback).onDialogDismissed();
            }
            // Returning true marks the volume key as handled by the dialog. Other keys fall
            // through to the default handling below.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//音量减小
            Logger.d("ScreenBrightnessDialog--执行了音量减小按键");
            if (null != callback) {
                ((XActivity.ScreenBrightnessCallback) callback).onDialogDismissed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // firstShow ensures message 2 is queued only on the first show, even if the dialog is
        // shown again.
        if (firstShow) {
            firstShow = false;
            if (null != brightnessHandler)
                brightnessHandler.sendEmptyMessageDelayed(2, 200);
        }
        hideSystemUi();
    }

    /**
     * Non-static inner Handler that reads and writes the dialog's position fields and views. It
     * acts only on message 1.
     */
    public final class BrightnessHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHint.getLayoutParams();

                    lastX = nextX;
                    lastY = nextY;

                    // nextInt needs a positive bound, so parentWidth must exceed hintWidth. For
                    // example, 1080 and 300 give an x in [0, 780), which keeps the hint's left
                    // edge inside the width. The y bound is the full parent height.
                    nextX = random.nextInt(parentWidth - hintWidth);
                    nextY = random.nextInt(parentHeight);

                    // Animates from the previous target to the new one, so each move continues
                    // from where the last one ended. Each call replaces the animator fields that
                    // cancelAnimations later cancels.
                    animatorX = ObjectAnimator.ofFloat(mTvHint, "translationX", lastX, nextX);
                    animatorY = ObjectAnimator.ofFloat(mTvHint, "translationY", lastY, nextY);
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.setDuration(3000);
                    animatorSet.addListener(new BrightnessAnimListener(ScreenBrightnessDialog.this));
                    animatorSet.start();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Has no methods. Callers must supply an object that is also an
     * XActivity.ScreenBrightnessCallback.
     */
    public interface BrightnessCallback {
    }
}
