package com.dortavex.userrecycle.basemvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.ExceptionEvent;
import com.dortavex.userrecycle.eventbus.event.LoginExpireEvent;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.utils.FinishActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import annotation.ActivityRoute;
import mvp.BasePresenter;

/** What every routed screen does with the login-expiry and exception events of the network layer. */
@RunWith(RobolectricTestRunner.class)
public class XActivityTest {

    @ActivityRoute
    public static class RoutedActivity extends XActivity<BasePresenter<Object>> {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public Object createPresenter() {
            return null;
        }
    }

    @Test
    public void loginExpiryClosesTheScreenAndOpensLogin() {
        ActivityController<RoutedActivity> controller = Robolectric.buildActivity(RoutedActivity.class).setup();
        RoutedActivity activity = controller.get();
        EventBusUtil.sendEvent(new LoginExpireEvent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void exceptionIsShownAsToast() {
        ActivityController<RoutedActivity> controller = Robolectric.buildActivity(RoutedActivity.class).setup();
        EventBusUtil.sendEvent(new ExceptionEvent("接口异常,500"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("接口异常,500", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void pausedScreenIgnoresEvents() {
        ActivityController<RoutedActivity> controller = Robolectric.buildActivity(RoutedActivity.class).setup().pause();
        EventBusUtil.sendEvent(new LoginExpireEvent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.stop().destroy();
    }

    @Test
    public void finishActivityClosesEveryOpenScreenOfTheClass() {
        RoutedActivity first = Robolectric.buildActivity(RoutedActivity.class).setup().get();
        RoutedActivity second = Robolectric.buildActivity(RoutedActivity.class).setup().get();
        assertSame(second, FinishActivityManager.getManager().currentActivity());
        FinishActivityManager.getManager().finishActivity(RoutedActivity.class);
        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(FinishActivityManager.getManager().containActivity(RoutedActivity.class));
    }
}
