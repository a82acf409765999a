package com.dortavex.userrecycle.reports;

import static com.dortavex.userrecycle.reports.UploadFailureTest.nextScreen;
import static com.dortavex.userrecycle.reports.UploadFailureTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.NettyMessageResponseData;
import com.dortavex.userrecycle.eventbus.event.NettyServiceEvent;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.deliverystorage.DeliveryStorageActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeAppearanceActivity;
import com.dortavex.userrecycle.views.KtWifiAutoDialog;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** The QR screens a cabinet scans, delivery storage after the run, custom items and the AI screen. */
@RunWith(RobolectricTestRunner.class)
public class QrDeliveryTest {

    @Before
    public void setUp() throws Exception {
        UploadFailureTest.signIn();
    }

    @After
    public void tearDown() {
        UploadFailureTest.closeAll();
    }

    /** The text of the QR code an image view shows. */
    static String decode(ImageView view) throws Exception {
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    @Test
    public void cabinetDisconnectLeadsFromTheQrScreenThroughStorageToTheResults() throws Exception {
        QRCodeActivity qr = open(QRCodeActivity.class, null);
        assertEquals("500101", ((TextView) qr.findViewById(R.id.mTvQualityInspection)).getText().toString());
        EventBus.getDefault().post(new NettyServiceEvent<>(NettyServiceEvent.CODE_MESSAGE_RESPONSE,
                new NettyMessageResponseData("{\"detectResult\":0,\"data\":{\"operationKey\":\"AppDisconnect\"}}", 1)));
        assertEquals(DeliveryStorageActivity.class.getName(), nextScreen(qr));

        DeliveryStorageActivity storage = open(DeliveryStorageActivity.class, null);
        assertEquals(MachineDetectResultActivity.class.getName(), nextScreen(storage));
    }

    @Test
    public void appearanceQrScreenShowsTheOrderInItsCode() throws Exception {
        QRCodeAppearanceActivity qr = open(QRCodeAppearanceActivity.class, null);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String text = decode((ImageView) qr.findViewById(R.id.mIv));
        assertTrue(text, text.contains("500101"));
    }

    @Test
    public void appearanceQrScreenOffersWifiNetworksAndGoesBack() {
        QRCodeAppearanceActivity qr = open(QRCodeAppearanceActivity.class, null);
        qr.findViewById(R.id.mTvConnectWifi).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(qr.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof KtWifiAutoDialog));
        qr.findViewById(R.id.mTitleBackIv).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take taps again
        assertTrue(qr.isFinishing());
    }

    @Test
    public void customItemAnswersUploadToTheBackend() throws Exception {
        DetectResultBean section = new Gson().fromJson("{\"title\":\"Maintenance\",\"child\":[{\"questionId\":7,"
                + "\"questionName\":\"Repaired before\",\"data\":[{\"optionId\":1,\"optionName\":\"No\",\"isNormal\":1},"
                + "{\"optionId\":2,\"optionName\":\"Yes\",\"isNormal\":0}]}]}", DetectResultBean.class);
        Intent intent = new Intent(UserRecycleApplication.instance, CustomDetectActivity.class)
                .putExtra("CustomDetectActivity_key", section).putExtra("CustomDetectActivity_key_2", 1);
        CustomDetectActivity custom = open(CustomDetectActivity.class, intent);
        custom.findViewById(2131362677).performClick();
        for (int i = 0; i < 100 && !custom.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(custom.isFinishing());
        String sent = BackendServer.logs().get(BackendServer.logs().size() - 1).toString();
        assertTrue(sent, sent.contains("\"customOptionName\":\"No\"") && sent.contains("custom/log/add"));
    }

    @Test
    public void aiRecognitionScreenGoesOnToTheResults() throws Exception {
        AirecognitionActivity ai = open(AirecognitionActivity.class, null);
        ai.findViewById(R.id.tv_next).performClick();
        assertEquals(MachineDetectResultActivity.class.getName(), nextScreen(ai));
    }
}
