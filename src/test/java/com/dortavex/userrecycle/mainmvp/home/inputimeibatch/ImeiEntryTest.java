package com.dortavex.userrecycle.mainmvp.home.inputimeibatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** A wrong IMEI typed on the batch IMEI screen is refused and the screen stays. */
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
}
