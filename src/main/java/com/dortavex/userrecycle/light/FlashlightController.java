/*
 * Turns the camera torch on and off on click and tells registered views to refresh. The
 * constructor opens the camera and records whether any flash modes are listed. onClick toggles
 * between FLASH_MODE_TORCH and FLASH_MODE_OFF according to flashOn, changes flashOn through
 * setFlashState only when the mode actually changed, and posts an EventCallback when switching on.
 * currentView must be set before the first click.
 */
package com.dortavex.userrecycle.light;

import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import eventbus.EventBus;

public final class FlashlightController implements View.OnClickListener {

    /**
     * Guards stateListeners during both registration and notification.
     */
    public final Object lock;
    public final ArrayList<FlashStateListener> stateListeners;
    public AbstractFlashView currentView;
    public Camera camera;
    public boolean flashOn;
    public boolean flashSupported;

    public FlashlightController() {
        lock = new Object();
        flashOn = false;
        flashSupported = false;
        stateListeners = new ArrayList<>();
        // Camera.open() gives null when the device has no back-facing camera, hence the null check
        // before reading parameters.
        camera = Camera.open();
        if (camera != null) {
            Log.d("Flashlight", "Camera is opened");
            Camera.Parameters parameters = camera.getParameters();
            // Flash counts as supported whenever a flash mode list exists, whatever modes it
            // contains.
            flashSupported = (parameters.getSupportedFlashModes() != null);
        }
    }

    //刷新视图并注册为闪光灯状态监听
    public final void registerView(AbstractFlashView view) {
        // Null views are ignored; each accepted view is refreshed once before joining the
        // listeners, so it shows the state at once.
        if (view != null) {
            synchronized (lock) {
                view.refresh();
                stateListeners.add(view);
            }
        }
    }

    //修改按钮外观
    public final void setFlashState(boolean state) {
        // flashOn is written before the lock is taken; only the walk over listeners is
        // synchronized.
        flashOn = state;
        synchronized (lock) {
            if (!stateListeners.isEmpty()) {
                for (FlashStateListener listener : stateListeners) {
                    listener.refresh();
                }
            }
        }
    }

    //点击事件触发后修改按钮外观
    @Override
    public final void onClick(View view) {
        // Switching off requires a camera, flash support and a mode that is not already off;
        // otherwise flashOn stays true.
        if (flashOn) {
            Logger.d("FlashlightTurning camera off");
            try {
                if ((camera != null) && (flashSupported)) {
                    Camera.Parameters parameters = camera.getParameters();
                    if (!Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                        setFlashState(false);
                        Log.d("Flashlight", "Flash light is off");
                    }
                }
            } catch (Exception e) {
            }

        } else {
            Logger.d("FlashlightTurning camera on");
            try {
                if ((camera != null) && (flashSupported)) {

                    Camera.Parameters parameters = camera.getParameters();
                    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        setFlashState(true);
                        Log.d("Flashlight", "Flash light is on");
                    }

                    // Posted after every on attempt that reaches this block, even when the mode
                    // was already torch and nothing changed.
                    EventCallback eventCallback = new EventCallback(248);
                    EventBus.getDefault().post(eventCallback);
                }
            } catch (Exception e) {
                //发送异常消息
                EventCallback eventCallback = new EventCallback(249);
                // Any exception while switching on, such as a failing setParameters, posts a
                // callback with a different id instead.
                EventBus.getDefault().post(eventCallback);
            }
        }
        // Requires currentView to be set; it is refreshed on every click, including clicks that
        // changed nothing.
        currentView.refresh();
    }

    //用于注册监听，监听flash变化
    public static interface FlashStateListener {
        /**
         * No value is passed; implementers read the controller's state themselves.
         */
        public void refresh();
    }
}
