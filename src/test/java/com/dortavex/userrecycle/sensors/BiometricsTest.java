package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.FaceIdActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintdetect.FingerprintDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;

import java.security.Security;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stub.device.AndroidKeyStoreStandIn;

/** Fingerprint (automatic 17: 2 passed / 1 failed, manual 182/183), Face ID (manual 194/195) and face recognition screens. */
@RunWith(RobolectricTestRunner.class)
public class BiometricsTest extends Rig {

    @After
    public void closeManualRun() {
        ManualRunTest.closeManualRun();
    }

    @Test
    public void acceptedFingerPassesTheAutomaticCheckAndIsUploaded() throws Exception {
        signIn("fingerprintSwitch");
        Security.addProvider(new AndroidKeyStoreStandIn());
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setDefaultFingerprints(1);
        DetectResultBean item = new DetectResultBean();
        item.setOperationId("fingerprintSwitch");
        Constants.DETECT_TYPE = "3";
        ((MainModel) ModelProvider.getModel()).getDetectTotalList().clear();
        ((MainModel) ModelProvider.getModel()).getDetectTotalList().add(item);
        AirecognitionActivity host = start(AirecognitionActivity.class, null);
        DetectHelper helper = new DetectHelper(host);
        helper.detection(0, "自动检测");
        idle(300);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        FingerprintDetectActivity screen = start(FingerprintDetectActivity.class, started.intent);
        idle(1000);
        // the key store made the key and the cipher took it: the prompt asks for a first scan
        assertEquals("请开始检测指纹", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_subtitle)).getText().toString());
        fingerprints.authenticationSucceeds();
        idle(100);
        assertTrue(screen.isFinishing());
        // the run's host hands the screen's result to its detect helper
        helper.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), null);
        assertEquals("正常", item.getDetectStatu());
        assertEquals("11", uploaded("fingerprintSwitch"));
        helper.clearData();
    }

    @Test
    public void operatorReportingAFaultFailsTheManualCheck() {
        FingerprintManualDetectActivity screen = start(FingerprintManualDetectActivity.class, null);
        screen.findViewById(R.id.rl_error).performClick();
        idle(200);
        posted(183);
    }

    @Test
    public void operatorReportingSuccessPassesTheManualRunsRow() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("fingerprintSwitch", 181, 182));
        FingerprintManualDetectActivity screen = start(FingerprintManualDetectActivity.class, ManualRunTest.tapRow(manual, 0));
        TextView success = screen.findViewById(R.id.rl_success);
        assertEquals("Normal", success.getText().toString());
        success.performClick();
        idle(200);
        assertEquals("Fingerprint recognised", ((TextView) screen.findViewById(R.id.tv)).getText().toString());
        assertEquals("181", ManualRunTest.uploaded("fingerprintSwitch"));
        assertEquals("正常", ManualRunTest.status(0));
    }

    @Test
    public void faceIdWithoutManualSelectionShowsItsOnlyAnswerAsTheFault() throws Exception {
        Constants.sAllowManualSelection = "0";
        try {
            ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("faceidSwitch", 191, 192));
            FaceIdActivity screen = start(FaceIdActivity.class, ManualRunTest.tapRow(manual, 0));
            TextView answer = screen.findViewById(R.id.btn_qr_code);
            assertEquals("Abnormal", answer.getText().toString());
            answer.performClick();
            idle(200);
            assertEquals("192", ManualRunTest.uploaded("faceidSwitch"));
            assertEquals("不正常", ManualRunTest.status(0));
        } finally {
            Constants.sAllowManualSelection = "1";
        }
    }

    @Test
    public void closingFaceRecognitionEndsTheItem() {
        FaceRecognitionActivity screen = start(FaceRecognitionActivity.class, null);
        screen.findViewById(R.id.title_iv_close).performClick();
        idle(600);
        posted(145);
        assertTrue(screen.isFinishing());
    }
}
