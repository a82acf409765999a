package com.dortavex.userrecycle.mainmvp.home.netexception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.netexceptionqrc.NetExceptionQRCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Network-exception screens: with the network back, refresh asks the opener to retry its step. */
@RunWith(RobolectricTestRunner.class)
public class NetExceptionTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void homeRefreshRetriesTheRun() {
        // the home screen opens it with type 2 when starting an automatic run fails
        NetExceptionActivity screen = Robolectric.buildActivity(NetExceptionActivity.class,
                new Intent(UserRecycleApplication.instance, NetExceptionActivity.class)
                        .putExtra("NetExceptionActivity_key", 2)).setup().get();
        screen.findViewById(R.id.tv_refresh).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(191, (int) events.get(0));
        assertTrue(screen.loadingDialog.isShowing());
    }

    @Test
    public void scanRefreshRetriesTheDeviceInfoAndCloses() {
        NetExceptionQRCodeActivity screen = Robolectric.buildActivity(NetExceptionQRCodeActivity.class,
                new Intent(UserRecycleApplication.instance, NetExceptionQRCodeActivity.class)
                        .putExtra("NetExceptionQRCodeActivity_KEY", 2)).setup().get();
        screen.findViewById(R.id.tv_refresh).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(283, (int) events.get(0));
        assertTrue(screen.isFinishing());
    }
}
