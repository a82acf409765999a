package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomePresenter;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** A manual run: the operator picks one item of order 500102, its result is recorded and uploaded on the manual path. */
@RunWith(RobolectricTestRunner.class)
public class ManualRunTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Signs in on the order and opens the manual run the home screen starts for it. */
    public static ManualDetectActivity startManualRun(String order) throws Exception {
        AutoRunTest.signIn(order);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        ((MainHomePresenter) home.getPresenter()).requestManualClassification();
        AutoRunTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent toManual = shadowOf(home).getNextStartedActivity();
        assertEquals(ManualDetectActivity.class.getName(), toManual.getComponent().getClassName());
        return Robolectric.buildActivity(ManualDetectActivity.class, toManual).setup().get();
    }

    @Test
    public void operatorPicksAnItemAndItsResultIsUploaded() throws Exception {
        ManualDetectActivity manual = startManualRun("500102");
        RecyclerView list = manual.findViewById(R.id.rv_result);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the operator taps the first row, "Mobile network": the phone has no SIM card
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("不正常", ((MainModel) ModelProvider.getModel()).obtainDetectList().get(0).getDetectStatu());
        AutoRunTest.waitFor(() -> !"null".equals(AutoRunTest.uploaded("mobileNetworkSwitch")));
        assertEquals("8", AutoRunTest.uploaded("mobileNetworkSwitch"));
        assertEquals("null", AutoRunTest.uploaded("wifiSwitch"));

        // the operator submits: nothing failed to upload, so the fineness check leads to the report
        AutoRunTest.waitFor(() -> ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().isEmpty());
        shadowOf(manual).clearNextStartedActivities();
        manual.findViewById(R.id.tv_finish_detect).performClick();
        AutoRunTest.waitFor(() -> shadowOf(manual).peekNextStartedActivity() != null);
        assertEquals(NewQualityReportActivity.class.getName(), shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
    }
}
