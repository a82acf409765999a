package com.dortavex.userrecycle.mainmvp.home.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.InputJobNumberDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

/** Login by typing the code in the job-number dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Types the code into the input dialog and presses its ensure button. The buttons' own
     * handlers are called: ButterKnife's debounce is shared by every test in the JVM.
     */
    static LoginActivity typeCode(String code) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.onClick(activity.findViewById(R.id.btn_input));
        InputJobNumberDialog dialog = (InputJobNumberDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEt)).setText(code);
        dialog.onClick(dialog.findViewById(R.id.mTvEnsure));
        return activity;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void refusedAndEmptyCodesShowTheServerMessage() throws Exception {
        typeCode("NOT-A-CODE");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录码无效", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        typeCode("");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录码无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodCodeStoresTheUserAndOpensHome() throws Exception {
        UserRecycleApplication.putStringPref("key_imei_1", "860000000000011");
        // camera granted: the scanner starts and no permission screen is asked for
        shadowOf(UserRecycleApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity activity = typeCode("1001");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("inspector01", SpUtil.get(activity, "userName", ""));
        assertEquals("500101", SpUtil.get(activity, "order_no", ""));
    }
}
