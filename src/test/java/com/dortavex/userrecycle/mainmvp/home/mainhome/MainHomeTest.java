package com.dortavex.userrecycle.mainmvp.home.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.QrcodeDialog;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

/** The home screen of a signed-in inspector, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheOrderAndTheMenuTheTenantAllows() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        SpUtil.put(UserRecycleApplication.instance, "order_no", "500101");
        shadowOf(UserRecycleApplication.instance).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.ACCESS_FINE_LOCATION);

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        LoginTest.waitFor(() -> home.menuAdapter.list.contains(101));
        // tenant: machine detection on but no matched device yet, integrated detection on, photo box on
        // in the tenant but off without a matched device
        assertEquals(Arrays.asList(105, 101, 109), home.menuAdapter.list);
        assertEquals("500101", ((TextView) home.findViewById(R.id.tv_phone_attribute2)).getText().toString());

        home.findViewById(R.id.btn_lt_home).performClick();
        QrcodeDialog code = (QrcodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("500101", code.content);
    }
}
