package com.dortavex.userrecycle.tools;

import static org.junit.Assert.assertEquals;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** A run's result goes up to the backend; with the backend gone the caller hears of the failure. */
@RunWith(RobolectricTestRunner.class)
public class UploadResultTest {

    private static String upload() throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        RequestUploadDetectResultHelper.requestCameraBoardOpenFailureDetectResult(true, "test", "front",
                "frontCameraSwitch", new RequestUploadDetectResultHelper.CallBack() {
                    public void onSuccess() { outcome.set("ok"); }
                    public void onFail(int code) { outcome.set("fail " + code); }
                });
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return outcome.get();
    }

    @Test
    public void uploadsToTheBackendAndReportsAFailedUpload() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
        try {
            assertEquals("ok", upload());
        } finally {
            BackendServer.stop();
        }
        assertEquals("fail 1000", upload());
    }
}
