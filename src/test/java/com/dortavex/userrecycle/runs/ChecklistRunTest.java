package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearancemanual.OtherAppearanceManualActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** A manual run over order 500103, whose items are checklists: their questions show and the answers are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistRunTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    static Intent open(ManualDetectActivity manual, RecyclerView list, int row) throws Exception {
        shadowOf(manual).clearNextStartedActivities();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item).performClick();
        AutoRunTest.waitFor(() -> shadowOf(manual).peekNextStartedActivity() != null);
        return shadowOf(manual).getNextStartedActivity();
    }

    @Test
    public void checklistAndCustomQuestionsShowAndTheirAnswersAreUploaded() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500103");
        RecyclerView list = manual.findViewById(R.id.rv_result);
        assertEquals(3, list.getAdapter().getItemCount()); // other appearance, repairs, the custom questions
        JsonObject results = BackendServer.order("500103").getAsJsonObject("results");

        // the other-appearance checklist shows its two questions; submitted with the normal answers chosen
        OtherAppearanceManualActivity appearance = Robolectric.buildActivity(OtherAppearanceManualActivity.class,
                open(manual, list, 0)).setup().get();
        RecyclerView questions = appearance.findViewById(R.id.rv);
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 1920);
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals("Rear camera lens", ((TextView) questions.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        appearance.findViewById(R.id.rl_bottom).performClick();
        AutoRunTest.waitFor(() -> results.has("flashLamp"));
        assertEquals("11", results.get("rearCamera").getAsString());
        assertEquals("13", results.get("flashLamp").getAsString());

        // the custom question reaches its screen and its answer is kept with the order
        CustomDetectActivity custom = Robolectric.buildActivity(CustomDetectActivity.class, open(manual, list, 2)).setup().get();
        assertEquals(1, ((RecyclerView) custom.findViewById(R.id.rv)).getAdapter().getItemCount());
        custom.findViewById(2131362677).performClick(); // the bottom bar its binding wires (not the layout's rl_bottom)
        AutoRunTest.waitFor(() -> results.has("customQuestionList"));
        assertEquals(17, results.getAsJsonArray("customQuestionList").get(0).getAsJsonObject()
                .getAsJsonArray("customOptionList").get(0).getAsJsonObject().get("customOptionId").getAsInt());
    }
}
