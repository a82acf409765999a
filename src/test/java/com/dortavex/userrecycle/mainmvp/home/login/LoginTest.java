package com.dortavex.userrecycle.mainmvp.home.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.InputJobNumberDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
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
     * Types the code into the input dialog and presses its ensure button. The looper runs after
     * each tap, which lets ButterKnife's debounce take the next one.
     */
    static LoginActivity typeCode(String code) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputJobNumberDialog dialog = (InputJobNumberDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEt)).setText(code);
        dialog.findViewById(R.id.mTvEnsure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A camera frame (NV21) showing the code inside the scanner's box, as LoginActivity sets it. */
    static byte[] frame(String code, View scanner) throws Exception {
        int n = 400;
        byte[] nv21 = new byte[n * n * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, n * n, nv21.length, (byte) 128);
        float density = scanner.getResources().getDisplayMetrics().density;
        int box = (int) (density * 180);
        int x = (scanner.getResources().getDisplayMetrics().widthPixels / 2 - box / 2) * n / scanner.getWidth();
        int y = (int) (density * 250) * n / scanner.getHeight();
        int side = box * n / Math.max(scanner.getWidth(), scanner.getHeight());
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        for (int i = 0; i < side; i++) {
            for (int j = 0; j < side; j++) {
                nv21[(y + i) * n + x + j] = qr.get(j, i) ? 0 : (byte) 255;
            }
        }
        return nv21;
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

    @Test
    public void scannedGoodCodeAfterAWrongOneOpensHome() throws Exception {
        UserRecycleApplication.putStringPref("key_imei_1", "860000000000011");
        shadowOf(UserRecycleApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_device).performClick();
        assertEquals("触摸了屏幕", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.scanView.onPreviewFrame(frame("NOT-A-CODE", activity.scanView), null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录码无效", ShadowToast.getTextOfLatestToast());
        activity.scanView.onPreviewFrame(frame("1001", activity.scanView), null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
