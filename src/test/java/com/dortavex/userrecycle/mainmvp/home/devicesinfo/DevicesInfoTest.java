package com.dortavex.userrecycle.mainmvp.home.devicesinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

/** Device info of order 500101, opened as the home menu does, and its clear-data dialog. */
@RunWith(RobolectricTestRunner.class)
public class DevicesInfoTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Signs in to the backend stand-in as job 1001, working on order 500101. */
    public static void signIn() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
    }

    @Test
    public void showsTheOrdersDeviceAndClearsItsData() throws Exception {
        signIn();
        ReponseDeviceInfoBean info = DortavexApi.getInstance().mService.obtainDeviceInfo("500101").blockingFirst().getData();
        Intent intent = new Intent(UserRecycleApplication.instance, DevicesInfoActivity.class)
                .putExtra("DevicesInfoActivity_key", info.getAndroidDeviceInfoVO())
                .putExtra("DevicesInfoActivity_key_2", info.getModelVO());
        DevicesInfoActivity screen = Robolectric.buildActivity(DevicesInfoActivity.class, intent).setup().get();
        ArrayList<View> found = new ArrayList<>();
        screen.mRv.findViewsWithText(found, "860000000000011", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        screen.findViewById(R.id.ivClearData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        LoginTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(2, BackendServer.order("500101").get("status").getAsInt());
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
