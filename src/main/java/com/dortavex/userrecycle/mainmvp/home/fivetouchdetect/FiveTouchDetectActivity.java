/*
 * Runs a multi-touch check with five DetectBotFrameLayout targets. initData collects them into a
 * list, creates the shared static handler and starts a polling loop: checkAllBotsDetected posts
 * message 0 every 3000 ms until every target reports touchDown. The handler holds the activity
 * weakly and runs the check again on each message. An intent extra equal to 2 shows the two text
 * views. onDestroy drops pending messages and clears the handler and the list, which ends the
 * loop.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchdetect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.views.DetectBotFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 多点触控测试
 */
public class FiveTouchDetectActivity extends XActivity{

    /**
     * Static so that checkAllBotsDetected and the nested handler share one instance; it is null
     * after onDestroy, so no further checks get scheduled.
     */
    public static FiveTouchDetectHandler sHandler;

    @BindView(R.id.dbfl_1)
    DetectBotFrameLayout mDbfl1;
    @BindView(R.id.dbfl_2)
    DetectBotFrameLayout mDbfl2;
    @BindView(R.id.dbfl_3)
    DetectBotFrameLayout mDbfl3;
    @BindView(R.id.dbfl_4)
    DetectBotFrameLayout mDbfl4;
    @BindView(R.id.dbfl_5)
    DetectBotFrameLayout mDbfl5;

    @BindView(R.id.tv_three_touch)
    TextView mTvThreeTouch;
    @BindView(R.id.tv_abnormal)
    TextView mTvAbnormal;

    /**
     * Raw list of the five bound layouts in binding order; entries are cast back to
     * DetectBotFrameLayout when read.
     */
    public ArrayList frameLayouts;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_five_touch_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The bound fields must already be set here, and the list must be filled before the first
        // check reads it.
        frameLayouts = new ArrayList();
        frameLayouts.add(mDbfl1);
        frameLayouts.add(mDbfl2);
        frameLayouts.add(mDbfl3);
        frameLayouts.add(mDbfl4);
        frameLayouts.add(mDbfl5);

        // The handler is created before the first check so that check can schedule the next one.
        sHandler = new FiveTouchDetectHandler(this);

        checkAllBotsDetected();

        Intent intent = getIntent();
        // The key is the simple class name plus "_key", that is "FiveTouchDetectActivity_key"; a
        // missing extra gives 1, which leaves both views as the layout sets them.
        int bot1State = intent.getIntExtra(FiveTouchDetectActivity.class.getSimpleName() + "_key", 1);
        if (bot1State == 2){
            mTvThreeTouch.setVisibility(View.VISIBLE);
            mTvAbnormal.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_three_touch, R.id.tv_abnormal})
    public void onClick(View view) {
        view.getId();
    }


    /**
     * 检查android机器人是否都已经检测到
     */
    public final void checkAllBotsDetected(){
        // The list is null after onDestroy, so a late message does nothing.
        if(frameLayouts != null){
            boolean allDetected = true;
            // The scan stops at the first untouched layout; for example, if only the third is
            // untouched, it stops at index 2 and a recheck is scheduled.
            for (int i = 0; i < frameLayouts.size(); i++) {
                DetectBotFrameLayout dbf = (DetectBotFrameLayout) frameLayouts.get(i);
                if(!dbf.touchDown){
                    allDetected = false;
                    break;
                }
            }
            // Once all five are touched, nothing more is posted and the loop ends; an empty list
            // also counts as all detected.
            if(allDetected){
                return;
            }
            if(sHandler != null){
                // Each call posts at most one delayed message with what 0, so every check leads to
                // at most one follow-up check 3 s later.
                sHandler.sendEmptyMessageDelayed(0,3000);
            }
        }


    }


    public static final class FiveTouchDetectHandler extends Handler {
        /**
         * Weak so that a pending message does not keep a destroyed activity reachable.
         */
        public final WeakReference<FiveTouchDetectActivity> activityRef;

        public FiveTouchDetectHandler(FiveTouchDetectActivity activity){
            activityRef = new WeakReference<FiveTouchDetectActivity>(activity);
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            FiveTouchDetectActivity activity = activityRef.get();
            FiveTouchDetectHandler handler = sHandler;
            activity.checkAllBotsDetected();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(sHandler != null){
            // Passing null removes every pending message and runnable of this handler, stopping
            // the polling chain.
            sHandler.removeCallbacksAndMessages(null);
            sHandler = null;
        }
        if(frameLayouts != null){
            frameLayouts.clear();
            frameLayouts = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave this screen with it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
