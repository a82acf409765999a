package com.dortavex.userrecycle.mainmvp.home.inputimeibatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.runs.RunScreensTest;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** The batch IMEI screen: a wrong IMEI is refused and the screen stays; the photo shown is the one uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ImeiEntryTest {

    @Test
    public void wrongImeiIsRefused() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
        try {
            BatchInputImeiActivity activity = Robolectric.buildActivity(BatchInputImeiActivity.class).setup().get();
            activity.imeiValid = true;
            activity.imei = "86000000000A011";
            activity.mTvCommit.performClick();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            assertEquals("860000000000011", BackendServer.order("500101").get("imei").getAsString());
        } finally {
            BackendServer.stop();
        }
    }

    @Test
    public void photoTakenAfterARefreshThatEndedAGalleryPickIsShownOnReturn() throws Exception {
        ActivityController<BatchInputImeiActivity> c = Robolectric.buildActivity(BatchInputImeiActivity.class).setup();
        BatchInputImeiActivity a = c.get();
        Uri picked = RunScreensTest.galleryPhoto(a, a::queryImagePath, "imei.png");
        a.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        c.pause().stop();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        c.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_shuangXin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable shown = a.mIvAdd.getDrawable();
        Uri newest = RunScreensTest.galleryPhoto(a, a::queryImagePath, "newest.png");
        c.pause().stop().restart().start().resume();
        assertEquals(a.queryImagePath(newest, null), a.imeiImagePath);
        assertNotSame(shown, a.mIvAdd.getDrawable());
    }
}
