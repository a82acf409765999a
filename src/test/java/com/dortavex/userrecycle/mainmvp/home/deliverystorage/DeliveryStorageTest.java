package com.dortavex.userrecycle.mainmvp.home.deliverystorage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** With everything uploaded, delivery storage asks whether the AI check is done and opens the results. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStorageTest {

    @Test
    public void opensTheResultsOnceTheAiCheckIsDone() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        SpUtil.put(UserRecycleApplication.instance, "order_no", "500101");
        try {
            DeliveryStorageActivity activity = Robolectric.buildActivity(DeliveryStorageActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(MachineDetectResultActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            BackendServer.stop();
        }
    }
}
