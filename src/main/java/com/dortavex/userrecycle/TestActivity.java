package com.dortavex.userrecycle;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.orhanobut.logger.Logger;

import route.ActivityRoute;

/**
 * Screen that shows in one TextView whether the orientation sensor is delivering data.
 */
@ActivityRoute
public class TestActivity extends XActivity  {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.tv)
    TextView mTv;

    public MessageHandler handler;
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //创建消息句柄，关联处理Thread
        handler = new MessageHandler();
        //获取日志标签
        String logTag = this.logTag;
        Logger.d(logTag + "--方向传感器，执行1111");
        //注册传感器，
        sensorListener = new SensorListener();
        try {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            //获取方向传感器
            Sensor r = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // No orientation sensor: the reason is shown on screen and no listener is registered.
            if (r == null) {
                Logger.d(logTag + "--没有方向传感器吗");
                //显示到窗口上
                Message msg = Message.obtain();
                msg.obj = logTag + "--没有方向传感器吗";
                handler.sendMessage(msg);
                return;
            }

            // The listener is registered here and unregistered in onDestroy.
            sensorManager.registerListener(sensorListener, r, SensorManager.SENSOR_DELAY_GAME);
        } catch (Exception e) {
            Logger.d(logTag + "----异常");
            //显示到窗口上
            Message msg = Message.obtain();
            msg.obj = logTag + "----异常";
            handler.sendMessage(msg);
            return;
        }
    }
    @Override
    public void onDestroy() {
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        super.onDestroy();
    }

    public SensorManager sensorManager;
    public SensorListener sensorListener; //方向传感器
    public final class SensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The event values are ignored; each event posts the same fixed string.
            Message msg = Message.obtain();
            int index = TestActivity.DEFAULT_VALUE;
            msg.obj = logTag + "--方向传感器,接收到数据了0000";
            handler.sendMessage(msg);
        }
        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    }



    public final class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.obj is expected to be a String; anything else makes this cast throw.
            String s = (String) msg.obj;
            mTv.setText(s);
        }
    }

}
