package com.dortavex.userrecycle.touch;

import static com.dortavex.userrecycle.touch.Bench.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect.DisplayDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.displaydetectmanual.DisplayDetectManualActivity;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow.LiquidCrystalShowActivity;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual.LiquidCrystalShowManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screen.ScreenActivity;
import com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual.SecondDisplayDetectManualActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.views.CustomViewPager;

import java.util.Collections;

import eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Display screens: the operator looks at the colour pages and confirms the screen or names its fault. */
@RunWith(RobolectricTestRunner.class)
public class DisplayScreensTest {
    private final Bench bench = new Bench();

    @After
    public void tearDown() {
        ManualRunTest.closeManualRun();
        bench.close();
    }

    private static DetectResultBean deadPixels() {
        DetectResultBean bean = item();
        bean.setChild(Collections.singletonList(child("liquidCrystalDeadPixels", option(31, 1), option(32, 0))));
        return bean;
    }

    @Test
    public void displayConfirmedNormalIsUploaded() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102",
                ManualRunTest.checklist("liquidCrystalRecognitionSwitch", ManualRunTest.question("liquidCrystalDeadPixels", 31, 32)),
                ManualRunTest.checklist("secondaryLiquidCrystalRecognitionSwitch", ManualRunTest.question("secondaryLiquidCrystalDeadPixels", 33, 34)));
        DisplayDetectManualActivity screen = start(DisplayDetectManualActivity.class, ManualRunTest.tapRow(manual, 0));
        ((CustomViewPager) screen.findViewById(R.id.vp)).setCurrentItem(4);
        idle(100);
        tap(screen, "Submit");
        assertEquals("31", ManualRunTest.uploaded("liquidCrystalDeadPixels"));
        assertEquals("正常", ManualRunTest.status(0));
        // the list takes the next row
        assertEquals(SecondDisplayDetectManualActivity.class.getName(), ManualRunTest.tapRow(manual, 1).getComponent().getClassName());
    }

    @Test
    public void displayFaultChosenByTheOperatorIsUploaded() throws Exception {
        signIn();
        DisplayDetectActivity2 screen = start(DisplayDetectActivity2.class, intent(DisplayDetectActivity2.class)
                .putExtra("DisplayDetectActivity2_KEY", deadPixels()).putExtra("DisplayDetectActivity2_KEY_2", 1));
        ((CustomViewPager) screen.findViewById(R.id.v_pager)).setCurrentItem(4);
        idle(100);
        tap(screen, "option 32");
        tap(screen, "Submit");
        assertEquals(0, bench.posted(164)[0]);
        assertEquals("32,", uploaded("liquidCrystalDeadPixels"));
    }

    @Test
    public void automaticDisplayCheckSavedEndsTheItemNormal() {
        DetectResultBean item = item();
        item.setOperationId("liquidCrystalRecognitionSwitch");
        Constants.DETECT_TYPE = "3";
        ((MainModel) ModelProvider.getModel()).getDetectTotalList().clear();
        ((MainModel) ModelProvider.getModel()).getDetectTotalList().add(item);
        AirecognitionActivity host = start(AirecognitionActivity.class, intent(AirecognitionActivity.class));
        DetectHelper helper = new DetectHelper(host);
        helper.detection(0, "自动检测");
        idle(300);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        DisplayDetectActivity screen = start(DisplayDetectActivity.class, started.intent);
        // the operator taps through the check's pages to the last one, then saves
        screen.resultPanel.performClick();
        screen.introPanel.performClick();
        screen.scanPanel.performClick();
        tap(screen, "Save");
        assertTrue(screen.isFinishing());
        // the run's host hands the screen's result to its detect helper
        helper.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), null);
        assertEquals("正常", item.getDetectStatu());
        helper.clearData();
    }

    @Test
    public void secondDisplayConfirmedNormal() {
        SecondDisplayDetectManualActivity screen = start(SecondDisplayDetectManualActivity.class,
                intent(SecondDisplayDetectManualActivity.class).putExtra("SecondDisplayDetectManualActivity_KEY", deadPixels())
                        .putExtra("SecondDisplayDetectManualActivity_KEY_2", 1));
        ((CustomViewPager) screen.findViewById(R.id.vp)).setCurrentItem(4);
        idle(100);
        tap(screen, "Confirm");
        assertEquals(1, bench.posted(254)[0]);
    }

    @Test
    public void liquidCrystalResultIsUploaded() throws Exception {
        signIn();
        LiquidCrystalShowActivity screen = start(LiquidCrystalShowActivity.class, intent(LiquidCrystalShowActivity.class)
                .putExtra("LiquidCrystalShowActivity_key", deadPixels()));
        screen.findViewById(R.id.rl_bottom).performClick();
        bench.posted(165);
        assertEquals("31", uploaded("liquidCrystalDeadPixels"));
    }

    @Test
    public void liquidCrystalManualConfirmedNormal() {
        LiquidCrystalShowManualActivity screen = start(LiquidCrystalShowManualActivity.class,
                intent(LiquidCrystalShowManualActivity.class).putExtra("LiquidCrystalShowManualActivity_key", deadPixels()));
        screen.findViewById(R.id.submit).performClick();
        bench.posted(163);
    }

    @Test
    public void screenShowsTheRobotsColoursAndTakesItsNextItems() {
        ScreenActivity screen = start(ScreenActivity.class, intent(ScreenActivity.class));
        EventBus.getDefault().post(new EventCallback(50));
        assertEquals(screen.findViewById(android.R.id.content).getHeight(), screen.findViewById(R.id.layout_background).getHeight());
        assertEquals(screen.getColor(R.color.colorBgWhite),
                ((ColorDrawable) screen.findViewById(R.id.layout_background).getBackground()).getColor());
        EventBus.getDefault().post(new EventCallback(54,
                "{\"data\":{\"nextDetectItemKey\":\"keyFunctions\",\"nextDetectItemData\":[{\"key\":\"powerKeySwitch\"}]}}"));
        assertEquals(1, ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList().size());
    }
}
