package com.dortavex.userrecycle.mainmvp.home.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: the signed-in user, and the problem report it opens. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void showsTheUserAndOpensTheProblemReport() {
        SpUtil.put(UserRecycleApplication.instance, "userName", "inspector01");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        collect(set.findViewById(R.id.rv_1), texts);
        assertTrue(texts.toString(), texts.contains("inspector01"));

        ViewGroup feedback = set.findViewById(R.id.rv_2);
        // the row of the only feedback item (its root, mRlParent, id 2131362692)
        feedback.getChildAt(0).findViewById(2131362692).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProblemCommitActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
