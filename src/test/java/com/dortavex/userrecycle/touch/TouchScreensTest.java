package com.dortavex.userrecycle.touch;

import static com.dortavex.userrecycle.touch.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect.FiveTouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchdetect.TouchBatchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchdetect.TouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.TouchManualMainDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.TouchManualSecondDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.mainmvp.home.touchmanualdetect.TouchManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.views.DetectBotFrameLayout;
import com.dortavex.userrecycle.views.SpreadView;

import java.util.List;

import eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Touch screens: a finger over every cell passes, the operator's fault choice fails. */
@RunWith(RobolectricTestRunner.class)
public class TouchScreensTest {
    private final Bench bench = new Bench();

    @After
    public void tearDown() {
        ManualRunTest.closeManualRun();
        bench.close();
    }

    @Test
    public void manualTouchPassesWhenEveryCellIsSwiped() {
        TouchManualDetectActivity screen = start(TouchManualDetectActivity.class, intent(TouchManualDetectActivity.class)
                .putExtra("TouchManualDetectActivity_KEY2", item(option(5, 1), option(7, 0))));
        swipeAll(screen.findViewById(R.id.tpv));
        idle(1500);
        assertTrue(((String) bench.posted(105)[0]).endsWith("TouchManualDetectActivity.png"));
    }

    @Test
    public void manualTouchFailsWithTheOperatorsFault() {
        TouchManualDetectActivity screen = start(TouchManualDetectActivity.class, intent(TouchManualDetectActivity.class)
                .putExtra("TouchManualDetectActivity_KEY2", item(option(5, 1), option(7, 0))));
        screen.findViewById(R.id.tv_popu_window).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        idle(500);
        List<ResponseOptionDBean> chosen = (List<ResponseOptionDBean>) bench.posted(104)[1];
        assertEquals(7, chosen.get(1).getOptionId());
        assertEquals(0, chosen.get(1).getIsNormal());
    }

    @Test
    public void autoTouchReportsToTheRunWhenTheRobotIsDone() {
        TouchDetectActivity screen = start(TouchDetectActivity.class, intent(TouchDetectActivity.class)
                .putExtra("XActivity", new DetectBean()));
        swipeAll(screen.findViewById(R.id.mTpv));
        String robot = "{\"data\":{\"nextDetectItemKey\":\"keyFunctions\",\"nextDetectItemData\":[]}}";
        EventBus.getDefault().post(new EventCallback(10, robot));
        idle(200);
        assertEquals(robot, ((MainModel) ModelProvider.getModel()).getTouchDetectResultMsg());
        assertEquals("touchFunctionSwitch", bench.posted(1)[1]);
    }

    @Test
    public void batchTouchPassesWhenEveryCellIsSwiped() {
        TouchBatchDetectActivity screen = start(TouchBatchDetectActivity.class, intent(TouchBatchDetectActivity.class)
                .putExtra("TouchBatchDetectActivity_KEY2", item(option(5, 1), option(7, 0))));
        swipeAll(screen.findViewById(R.id.tpv));
        idle(1500);
        assertTrue(((String) bench.posted(105)[0]).endsWith("TouchBatchDetectActivity.png"));
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp-xxhdpi")
    public void foldableMainScreenPassesWhenEveryCellIsSwiped() throws Exception {
        // an unfolded screen (1800 px wide): the list opens the main screen's touch page
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("touchFunctionHomeScreenSwitch", 51, 52));
        TouchManualMainDetectActivity screen = start(TouchManualMainDetectActivity.class, ManualRunTest.tapRow(manual, 0));
        swipeAll(screen.findViewById(R.id.mTpv));
        idle(1500);
        assertEquals("51", ManualRunTest.uploaded("touchFunctionHomeScreenSwitch"));
        assertTrue(ManualRunTest.uploaded("touchFunctionHomeScreenSwitchUrl").endsWith(".png"));
        assertEquals("正常", ManualRunTest.status(0));
        // the screen closes after its capture is posted
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp-xxhdpi")
    public void foldableSecondScreenDialogsAbnormalIsUploaded() throws Exception {
        // unfolded, the list asks about the secondary screen in a dialog
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("touchFunctionSecondaryScreenSwitch", 53, 54));
        ManualRunTest.tapRow(manual, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle(200);
        assertEquals("54", ManualRunTest.uploaded("touchFunctionSecondaryScreenSwitch"));
        assertTrue(ManualRunTest.uploaded("touchFunctionSecondaryScreenSwitchUrl").endsWith(".png"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

    @Test
    public void foldableSecondScreenFailsOnTheOperatorsButton() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("touchFunctionSecondaryScreenSwitch", 53, 54));
        TouchManualSecondDetectActivity screen = start(TouchManualSecondDetectActivity.class, ManualRunTest.tapRow(manual, 0));
        screen.findViewById(R.id.btn_jump).performClick();
        idle(200);
        assertEquals("54", ManualRunTest.uploaded("touchFunctionSecondaryScreenSwitch"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

    @Test
    public void multiTouchPassesWithFiveFingers() {
        FiveTouchManualDetectActivity screen = start(FiveTouchManualDetectActivity.class, intent(FiveTouchManualDetectActivity.class));
        // the fingers land on the window where the pad is drawn
        View pad = screen.getWindow().getDecorView();
        for (int n = 1; n <= 5; n++) {
            MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[n];
            for (int i = 0; i < n; i++) {
                fingers[i] = new MotionEvent.PointerProperties();
                fingers[i].id = i;
                places[i] = new MotionEvent.PointerCoords();
                places[i].x = 30 + 50 * i;
                places[i].y = 100;
            }
            int action = n == 1 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_POINTER_DOWN | (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        idle(2500);
        assertTrue(((String) bench.posted(106)[0]).endsWith("FiveTouchManualDetectActivity.png"));
    }

    @Test
    public void multiTouchFrameStillHidesItsRobotAfterBeingReattached() {
        FiveTouchDetectActivity screen = start(FiveTouchDetectActivity.class, intent(FiveTouchDetectActivity.class));
        ViewGroup content = screen.findViewById(android.R.id.content);
        DetectBotFrameLayout frame = new DetectBotFrameLayout(screen);
        SpreadView robot = new SpreadView(screen);
        frame.addView(robot);
        content.addView(frame);
        idle(100);
        // taken off the screen and put back, as a fragment switch does
        content.removeView(frame);
        content.addView(frame);
        idle(100);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, robot.getVisibility());
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1100);
        assertEquals(View.VISIBLE, robot.getVisibility());
    }

    @Test
    public void multiTouchSkippedByTheOperator() {
        FiveTouchManualDetectActivity screen = start(FiveTouchManualDetectActivity.class, intent(FiveTouchManualDetectActivity.class));
        tap(screen, "Skip");
        idle(500);
        assertTrue(((String) bench.posted(107)[0]).endsWith("FiveTouchManualDetectActivity.png"));
    }

    @Test
    public void fullPathTouchRecordsTheOptionPickedAfterWiping() {
        FullPathTouchManualActivity screen = start(FullPathTouchManualActivity.class, intent(FullPathTouchManualActivity.class)
                .putExtra("XActivity", item(option(5, 1), option(7, 0))));
        tap(screen, "Start");
        View eraser = screen.findViewById(R.id.te_back);
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 400, 0));
        tap(screen, "option 5");
        assertTrue(((String) bench.posted(105)[0]).endsWith("FullPathTouchManualActivity.png"));
    }
}
