package com.dortavex.userrecycle.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private ConfirmDialog show(List<Boolean> answers) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = ConfirmDialog.Launcher.show(activity.getSupportFragmentManager(),
                "清除数据", "确定清除吗", "取消", "确定", true);
        dialog.setCallback(answer -> {
            answers.add(answer);
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmAnswersTrueAndCloses() {
        List<Boolean> answers = new ArrayList<>();
        ConfirmDialog dialog = show(answers);
        assertEquals("清除数据", dialog.binding.titleText.getText().toString());
        assertEquals("确定", dialog.binding.rightButton.getText().toString());
        dialog.binding.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelAnswersFalseAndCloses() {
        List<Boolean> answers = new ArrayList<>();
        ConfirmDialog dialog = show(answers);
        dialog.binding.leftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertFalse(dialog.isAdded());
    }
}
