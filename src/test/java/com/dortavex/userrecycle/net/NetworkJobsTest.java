package com.dortavex.userrecycle.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.NetworkRetryWrapper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.ReponseLoginBean;
import com.dortavex.userrecycle.bean.request.RequestItemList;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The network jobs through the real DortavexApi against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    private DortavexService api;

    @Before
    public void setUp() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        api = DortavexApi.getInstance().mService;
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private ResultBean<ReponseLoginBean> login(String code) {
        RequestLoginBean body = new RequestLoginBean();
        body.setImgNo(code);
        body.setDetectNo("BOT-1");
        return api.login(body).blockingFirst();
    }

    @Test
    public void loginFetchItemsAndUploadResult() {
        ResultBean<ReponseLoginBean> login = login("1001");
        assertEquals(200, login.getCode());
        UserRecycleApplication.putStringPref("key_access_token", login.getData().getAccess_token());

        RequestItemList items = new RequestItemList();
        items.setId("500101");
        DetectTotalListBean list = api.detectTotalList(items).blockingFirst().getData();
        assertEquals(3, list.getNotDetectItemList().size());

        JsonObject result = new JsonObject();
        result.addProperty("detectOrderId", "500101");
        result.addProperty("microphoneSwitch", "6");
        assertEquals(200, api.uploadDetectResult(result).blockingFirst().getCode());

        list = api.detectTotalList(items).blockingFirst().getData();
        assertEquals(1, list.getDetectedItemList().size());
        assertEquals(1, list.getAbnormalTotal());
        items.setId("999");
        assertEquals(5002, api.detectTotalList(items).blockingFirst().getCode());
    }

    @Test
    public void wrongLoginIsRefused() {
        ResultBean<ReponseLoginBean> login = login("NOT-A-CODE");
        assertEquals(500, login.getCode());
        assertTrue(login.getData() == null);
    }

    @Test
    public void networkErrorReachesOnFail() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        SpUtil.put(UserRecycleApplication.instance, "server_address", "http://127.0.0.1:" + closedPort + "/");
        DortavexApi.createNewInstance();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.obtainUserInfo())
                .blockingSubscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                        failed.set(e);
                    }
                });
        assertNotNull(failed.get());
    }
}
