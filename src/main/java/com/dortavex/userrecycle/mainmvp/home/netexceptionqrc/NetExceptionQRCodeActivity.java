package com.dortavex.userrecycle.mainmvp.home.netexceptionqrc;

import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.utils.WifiUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码页（QRCodeActivity）的网络异常页，界面与 NetExceptionActivity 相同。"NetExceptionQRCodeActivity_KEY"
 * 说明是哪一步失败：1 电量查询、2 设备信息、3 用户信息；联网后刷新会让扫码页重做这一步（事件 282、283、285）。
 */
public class NetExceptionQRCodeActivity extends NetExceptionActivity {

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_refresh) {
            return;
        }
        int step = getIntent().getIntExtra("NetExceptionQRCodeActivity_KEY", 0);
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            int eventId = step == 1 ? 282 : step == 2 ? 283 : 285;
            EventBus.getDefault().post(new EventCallback(eventId));
            finish();
        } else {
            showNetErrorToast();
        }
    }
}
