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
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.BackendServer;

/** A manual run: the operator picks one item of order 500102, its result is recorded and uploaded on the manual path. */
@RunWith(RobolectricTestRunner.class)
public class ManualRunTest {
    private static ActivityController<ManualDetectActivity> run;

    @After
    public void tearDown() {
        closeManualRun();
        BackendServer.stop();
    }

    /** Signs in on the order and opens the manual run the home screen starts for it; items, when given, are the order's. */
    public static ManualDetectActivity startManualRun(String order, String... items) throws Exception {
        if (items.length > 0) {
            BackendServer.start(0);
            BackendServer.order(order).add("items", JsonParser.parseString("[" + String.join(",", items) + "]"));
        }
        AutoRunTest.signIn(order);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        ((MainHomePresenter) home.getPresenter()).requestManualClassification();
        AutoRunTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent toManual = shadowOf(home).getNextStartedActivity();
        assertEquals(ManualDetectActivity.class.getName(), toManual.getComponent().getClassName());
        run = Robolectric.buildActivity(ManualDetectActivity.class, toManual).setup();
        return run.get();
    }

    /** Closes the manual run opened last, so that its helper leaves the event bus. */
    public static void closeManualRun() {
        if (run != null) {
            run.pause().stop().destroy();
            run = null;
        }
    }

    /** An item of an order: its first option normal (named as the server names it), the others faults. */
    public static String item(String key, int normalId, int... faultIds) {
        return "{\"key\":\"" + key + "\",\"itemName\":\"" + key + "\",\"optionList\":" + options(normalId, faultIds) + "}";
    }

    /** A checklist item: its questions, from question(). */
    public static String checklist(String key, String... questions) {
        return "{\"key\":\"" + key + "\",\"itemName\":\"" + key + "\",\"child\":[" + String.join(",", questions) + "]}";
    }

    public static String question(String key, int normalId, int... faultIds) {
        return "{\"key\":\"" + key + "\",\"questionName\":\"" + key + "\",\"multipleChoice\":0,\"data\":" + options(normalId, faultIds) + "}";
    }

    private static String options(int normalId, int... faultIds) {
        StringBuilder options = new StringBuilder("[{\"optionId\":" + normalId + ",\"optionName\":\"\u6b63\u5e38\",\"isNormal\":1}");
        for (int id : faultIds) {
            options.append(",{\"optionId\":").append(id).append(",\"optionName\":\"option ").append(id).append("\",\"isNormal\":0}");
        }
        return options.append("]").toString();
    }

    /** The operator taps the row; the screen the list starts for it. */
    public static Intent tapRow(ManualDetectActivity manual, int row) {
        RecyclerView list = manual.findViewById(R.id.rv_result);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(manual).getNextStartedActivity();
    }

    /** The row's status on the list. */
    public static String status(int row) {
        return ((MainModel) ModelProvider.getModel()).obtainDetectList().get(row).getDetectStatu();
    }

    /** What reached the backend stand-in for key in order 500102's results, waited for (null if nothing). */
    public static String uploaded(String key) throws InterruptedException {
        AutoRunTest.waitFor(() -> BackendServer.order("500102").getAsJsonObject("results").has(key));
        JsonElement value = BackendServer.order("500102").getAsJsonObject("results").get(key);
        return value == null ? null : value.getAsString();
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
