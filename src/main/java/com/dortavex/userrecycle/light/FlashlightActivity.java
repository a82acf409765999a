/*
 * Screen that hosts the flash pages. onCreate inflates the pager, treats each child as an
 * AbstractFlashView, registers it with one FlashlightController and makes the first one current.
 * Page changes from the pager update the controller's current view. The lock button toggles a lock
 * that is mirrored into the pager and the button's icon. onDestroy releases the camera the
 * controller opened.
 */
package com.dortavex.userrecycle.light;

import android.app.Activity;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dortavex.userrecycle.R;

import java.util.ArrayList;

public class FlashlightActivity extends Activity implements FlashFrameLayout.OnViewChangeListener,
        LockImageButton.OnLockChangeListener {

    public ArrayList<AbstractFlashView> flashViews;
    public boolean lockState;
    public LockImageButton lockButton;
    public FlashlightController controller;
    public FlashFrameLayout frameLayout;

    //view滑动后更新当前view
    @Override
    public final void onScreenChanged(int screen) {
        // screen must index an existing entry of flashViews; the empty check only covers the case
        // with no pages at all.
        if (!flashViews.isEmpty()) {
            controller.currentView = flashViews.get(screen);
        }
    }

    //修改锁定/开锁按钮外观
    public final void updateLockButton() {
        Log.d("FlashlightActivity", "update lock button");
        if (lockState) {
            lockButton.setImageResource(android.R.drawable.ic_secure);
        } else {
            lockButton.setImageResource(android.R.drawable.ic_partial_secure);
        }
    }

    //锁定和开锁事件的触发
    @Override
    public final void onLockChanged() {
        // The new state is read back from the button, which works because setLock stores locked
        // before it notifies this listener.
        lockState = lockButton.locked;
        frameLayout.setLock(lockState);
        updateLockButton();
    }

    /**
     * Its public void method taking a View is the form a layout's onClick attribute can call; it
     * hands the click to the controller.
     */
    public void onClick2(View view) {
        controller.onClick(view);
    }

    //创建时加载资源
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);
        lockButton = (LockImageButton) findViewById(R.id.flashlight_lock);
        frameLayout = (FlashFrameLayout) findViewById(R.id.flashlight_layout);
        lockState = false;
        lockButton.setSoundEffectsEnabled(true);
        new SoundPool(10, 1, 5);
        controller = new FlashlightController();
        flashViews = new ArrayList<>();
        // add view
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            // The cast requires every pager child to be an AbstractFlashView; any other child type
            // throws ClassCastException here.
            AbstractFlashView v = (AbstractFlashView) frameLayout.getChildAt(i);
            controller.registerView(v);
            flashViews.add(v);
        }
        // Page 0 starts as current, matching the pager's initial currentScreen of 0.
        if (flashViews.size() >= 1) {
            controller.currentView = flashViews.get(0);
        }
        //view滑动后修改按钮
        frameLayout.setOnViewChangeListener(this);
        //开锁事件触发修改状态
        lockButton.setOnLockChangeListener(this);
        // Called after the listener is attached, so the initial unlocked state flows through
        // onLockChanged into the pager and the icon.
        lockButton.setLock(lockState);
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the lock, which in turn runs onLockChanged.
                lockButton.setLock(!lockButton.locked);
            }
        });
    }

    //实例化选项菜单
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.flashlight, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        Log.d("FlashlightActivity", "onDestroy");
        // The controller opens the camera in its constructor and has no release of its own, so the
        // activity frees it here.
        Camera camera = controller.camera;
        if (camera != null) {
            camera.release();
        }
        super.onDestroy();
    }

    //选项菜单响应事件
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 修改按钮外观
    @Override
    public final void onResume() {
        super.onResume();
        Log.d("FlashlightActivity", "onResume");
        // Redraws the icon from lockState each time the screen returns to the foreground.
        updateLockButton();
    }
}
