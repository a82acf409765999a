package com.dortavex.userrecycle.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dortavex.userrecycle.UserRecycleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchPadView5Test {

    private static void swipe(TouchPadView5 pad, int cell) {
        float x = (cell % TouchPadView5.COLUMNS) * 100 + 50;
        float y = (cell / TouchPadView5.COLUMNS) * 100 + 50;
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void passesOnlyWhenEveryTestCellIsSwiped() {
        UserRecycleApplication.spareIntC = 1700;
        TouchPadView5 pad = new TouchPadView5(RuntimeEnvironment.getApplication());
        pad.setWidth(900);
        pad.layout(0, 0, 900, 1700);
        pad.init();
        assertEquals(100, pad.cellHeight);

        for (int i = 1; i < pad.cellCount; i++) {
            swipe(pad, i);
        }
        assertFalse(pad.checkAllTouched());
        assertEquals("0,0", pad.getUnTouchPatch());

        swipe(pad, 0);
        assertTrue(pad.isAllTouched());
        assertEquals("", pad.getUnTouchPatch());
    }
}
