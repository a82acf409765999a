/*
 * Runs the automatic wireless charging check. initData registers a battery receiver and uploads a
 * start message for the "wirelessChargingSwitch" item. The receiver latches charging once it sees
 * a wireless charge or full state, and it then sends a screen-capture message flagged 1. The
 * charging, clicked and detectDone flags are shared by the receiver, the close button and event
 * callbacks. Event 34 or a close tap records a flag 0 capture when no charge was seen, and event
 * 34 also passes the next item to the detect helper.
 */
package com.dortavex.userrecycle.mainmvp.home.wirelesschargedetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import route.ActivityRoute;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.List;

@ActivityRoute
public class WirelessChargeDetectActivity
    extends XActivity
{
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Set only by BatteryReceiver and never cleared, so the capture flagged 1 is sent at most once
     * per activity instance.
     */
    public boolean charging = false;
    /**
     * Makes the close button act on the first tap only.
     */
    public boolean clicked = false;
    /**
     * Set by event 34 or by the first close tap; it lets a later close tap finish at once instead
     * of waiting.
     */
    public boolean detectDone = false;
    public BatteryReceiver receiver;

    @Override
    public final int getLayoutId()
    {
        return 2131558567;
    }

    @Override
    public final void initData(Bundle bundle)
    {
        receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.BATTERY_LOW");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so if the phone is already charging
        // wirelessly, the receiver fires right after registering.
        registerReceiver(receiver, filter);
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(2131886224);
        DetectBean bean = new DetectBean();
        // fills in the detect item data of the bean
        DetectMessageHelper.fillRobotMessage(bean, "wirelessChargingSwitch", "无线充电", "AppWirelessCharge");
        DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), getClass());
    }

    @Override
    public final Object createPresenter()
    {
        return null;
    }

    @Override
    public final void onEventCallback(EventCallback callback)
    {
        Logger.d("WirelessChargeDetectActivity,onEventBusCall,event.getId()" + callback.getId() + ",msg--" + callback.getMessage());
        // Event 34 carries the outcome of this step and the item to go to next.
        if (callback.getId() == 34)
        {
            detectDone = true;
            // If no wireless charge has been seen so far, a capture flagged 0 records that state
            // before moving on.
            if (!charging) {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "wirelessChargingSwitch", 0);
            }
            disableNfc();
            // The first message element must be a JSON string shaped like MultiResultDataBean. Its
            // data holds the key of the next item and the item list that is stored in the model.
            String message = (String) callback.getMessage()[0];
            Logger.d("WirelessChargeDetectActivity,onEventBusCall,msg--" + message);
            MultiResultDataBean resultBean = new Gson().fromJson(message, MultiResultDataBean.class);
            String nextDetectItemKey = resultBean.getData().getNextDetectItemKey();
            List<AppKeyFuctionDetectItem> nextDetectItemData = resultBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            // With no helper available, the list is still stored but no jump happens.
            if (helper != null) {
                helper.jumpDetectItem(nextDetectItemKey);
            }
        }
        else if (callback.getId() == 253)
        {
            DetectBean bean = new DetectBean();
            DetectBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
            interiorBean.setOperationKey("wirelessChargingSwitch");
            interiorBean.setOperationName("无线充电");
            bean.setData(interiorBean);
            if (charging) {
                bean.setEvent("wirelessIdentifySuccessEvent");
            } else {
                bean.setEvent("wirelessIdentifyFailEvent");
            }
            DetectBotUtil.upload(DetectBotUtil.toJson(bean, false), getClass());
        }
    }

    @Override
    public final void setupStatusBar()
    {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(2131099997);
        bar.fitsSystemWindows(true);
        bar.fullScreen(false);
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        bar.init();
    }

    public final void postEvent(int id)
    {
        EventCallback event = new EventCallback(id);
        events.EventDispatcher.getInstance().dispatch(event);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view)
    {
        if (view.getId() == R.id.iv_close)
        {
            if (clicked) {
                return;
            }
            clicked = true;
            // If event 34 already ended the check, the capture was sent there and the screen
            // closes at once.
            if (detectDone)
            {
                finishWithCloseEvents();
                return;
            }
            detectDone = true;
            if (!charging) {
                sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "wirelessChargingSwitch", 0);
            }
            // Closing is deferred 2000 ms, well past the 50 ms delay passed to the capture message
            // above.
            mIvClose.postDelayed(new Runnable()
            {
                @Override
                public final void run()
                {
                    WirelessChargeDetectActivity.this.finishWithCloseEvents();
                }
            }, 2000L);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that is not registered, so the field is cleared
        // after the one call.
        if (receiver != null)
        {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 posts event 126 and finishes right away, skipping the capture and close
        // events of the close button.
        if (keyCode == 4)
        {
            postEvent(126);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // NFC is re-enabled on every resume and turned off again when event 34 arrives.
        enableNfc();
    }

    public final class BatteryReceiver
        extends BroadcastReceiver
    {
        public BatteryReceiver() {}

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            intent.getAction();
            // A broadcast without these extras yields -1 and falls to default, which does nothing.
            int status = intent.getIntExtra("status", -1);
            int plugged = intent.getIntExtra("plugged", -1);
            // status 2: charging, 5: full; plugged 4: wireless
            switch (status)
            {
            default:
                return;
            // Status 5 with plugged 4 falls through into case 2, where the same plugged test
            // passes, so a full battery on a wireless charger counts as charging.
            case 5: 
                if (plugged != 4) {
                    return;
                }
            case 2: 
                if (plugged != 4) {
                    return;
                }
                // Event 125 is posted on every qualifying broadcast, even after charging is
                // latched.
                postEvent(125);
                if (!charging)
                {
                    sendScreenCapMessageWithKey(50L, Constants.PATH_SCREEN_CAP, "wirelessChargingSwitch", 1);
                    charging = true;
                }
                break;
            }
        }
    }
}
