package com.dortavex.userrecycle.reports;

import static com.dortavex.userrecycle.reports.QrDeliveryTest.decode;
import static com.dortavex.userrecycle.reports.UploadFailureTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.request.RequestRecordsBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.myreport.MyReportBarCode;
import com.dortavex.userrecycle.mainmvp.home.myreport.MyReportQrCode;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.QualityReportActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.DortavexService;
import com.dortavex.userrecycle.views.ChooseFinenessListDialog;
import com.dortavex.userrecycle.views.ChooseFinenessResultDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** Reports of an order from the backend stand-in: the report screens, my-report codes, records. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        UploadFailureTest.signIn();
    }

    @After
    public void tearDown() {
        UploadFailureTest.closeAll();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportShowsTheOrderAndItsFinenessAndOpensTheBarCode() throws Exception {
        Intent intent = new Intent(UserRecycleApplication.instance, NewQualityReportActivity.class)
                .putExtra("quality_report_activity_key", 1);
        NewQualityReportActivity report = open(NewQualityReportActivity.class, intent);
        await(() -> text(report, R.id.tv_code).contains("DT20261214001"));
        assertTrue(text(report, R.id.tv_code), text(report, R.id.tv_code).contains("DT20261214001"));
        assertTrue(text(report, R.id.tv_fineness).contains("95 new"));

        report.getIvFinenessInfo().performClick();
        String tag = ChooseFinenessListDialog.class.getName();
        await(() -> report.getSupportFragmentManager().findFragmentByTag(tag) != null);
        LinearLayout appear = ((ChooseFinenessListDialog) report.getSupportFragmentManager().findFragmentByTag(tag)).binding.appearLayout;
        View row = appear.getChildAt(appear.getChildCount() - 1);
        assertEquals("95 new", ((TextView) row.findViewById(R.id.title)).getText().toString());

        report.findViewById(R.id.iv_qr_code).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        MyReportBarCode code = open(MyReportBarCode.class, next);
        ShadowLooper.idleMainLooper();
        assertEquals("IMEI：860000000000011", text(code, R.id.tv_imei));
        assertTrue(decode((ImageView) code.findViewById(R.id.iv_report_barcode)).contains("500101"));

        report.findViewById(R.id.iv_back).performClick();
        assertTrue(report.isFinishing());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void finenessChoiceComesBeforeTheReport() throws Exception {
        FinenessHitResponse hit = DortavexApi.getInstance().mService.getFinenessHit("500101", 1).blockingFirst().getData();
        AirecognitionActivity screen = open(AirecognitionActivity.class, null);
        ChooseFinenessResultDialog.FinenessLauncher.handleResult(hit, screen, 1);
        ShadowLooper.idleMainLooper();
        View dialog = screen.getSupportFragmentManager().findFragmentByTag(ChooseFinenessResultDialog.class.getName()).getView();
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.first_list)).getAdapter().getItemCount());
        dialog.findViewById(R.id.title_text).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewQualityReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("quality_report_activity_key", 0));
    }

    @Test
    public void finenessChoiceStillOpensTheReportAfterTheScreenIsRecreated() throws Exception {
        FinenessHitResponse hit = DortavexApi.getInstance().mService.getFinenessHit("500101", 1).blockingFirst().getData();
        ActivityController<AirecognitionActivity> controller = Robolectric.buildActivity(AirecognitionActivity.class).setup();
        try {
            ChooseFinenessResultDialog.FinenessLauncher.handleResult(hit, controller.get(), 1);
            ShadowLooper.idleMainLooper();
            // rotation: the dialog comes back in the new screen without the caller's listener
            AirecognitionActivity screen = controller.recreate().get();
            ShadowLooper.idleMainLooper();
            View dialog = screen.getSupportFragmentManager().findFragmentByTag(ChooseFinenessResultDialog.class.getName()).getView();
            dialog.findViewById(R.id.title_text).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(NewQualityReportActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("quality_report_activity_key", 0));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void olderReportShowsTheDeviceWhichMyReportThenShows() throws Exception {
        Intent intent = new Intent(UserRecycleApplication.instance, QualityReportActivity.class)
                .putExtra("quality_report_activity_key", 1);
        QualityReportActivity report = open(QualityReportActivity.class, intent);
        await(() -> text(report, R.id.tv_imei_content).length() > 0);
        assertEquals("860000000000011", text(report, R.id.tv_imei_content));
        assertTrue(text(report, R.id.tv_quantity_detection).endsWith("DT20261214001"));
        // the device-info and report-code buttons (ids 2131362470, 2131362650), then back
        report.findViewById(2131362470).performClick();
        await(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(DevicesInfoActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        report.findViewById(2131362650).performClick();
        assertEquals(MyReportBarCode.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.iv_top_bar_back).performClick();
        assertTrue(report.isFinishing());

        MyReportQrCode mine = open(MyReportQrCode.class, null);
        assertEquals("IMEI：860000000000011", text(mine, R.id.tv_imei));
        assertEquals("DT20261214001", text(mine, R.id.tv_qr_quality_code));
    }

    @Test
    public void recordsListTheOrdersDetectedItems() throws Exception {
        BackendServer.order("500101").getAsJsonObject("results").addProperty("touchFunctionSwitch", "1");
        DortavexService api = DortavexApi.getInstance().mService;
        RequestRecordsBean order = new RequestRecordsBean();
        order.setId("500101");
        Intent intent = new Intent(UserRecycleApplication.instance, DetectRecordsActivity.class)
                .putExtra("DetectRecordsActivity_key", api.requestRecords(order).blockingFirst())
                .putExtra("DetectRecordsActivity_key_2", api.requestRecordsDetail(order).blockingFirst());
        DetectRecordsActivity records = open(DetectRecordsActivity.class, intent);
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_detail_content).getVisibility());
        assertEquals("Touch screen", records.recordItems.get(0).getItemName());
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        records.findViewById(R.id.ll_detect_records).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.rv).getVisibility());
        ShadowLooper.idleMainLooper();
        records.findViewById(R.id.v2).performClick();
        assertEquals(ProblemCommitActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        records.findViewById(R.id.v_back).performClick();
        assertTrue(records.isFinishing());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounce take the next test's taps
    }
}
