package com.dortavex.userrecycle.touch;

import android.app.Activity;
import android.content.Intent;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.touchdetect.*;
import com.dortavex.userrecycle.mainmvp.home.touchmanualdetect.*;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.*;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.*;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect.*;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.*;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.*;
import com.dortavex.userrecycle.mainmvp.home.displaydetect.*;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.*;
import com.dortavex.userrecycle.mainmvp.home.displaydetectmanual.*;
import com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual.*;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow.*;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual.*;
import com.dortavex.userrecycle.mainmvp.home.screen.*;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.*;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.*;
import com.dortavex.userrecycle.mainmvp.home.volumeupdetect.*;
import com.dortavex.userrecycle.mainmvp.home.volumeupmanualdetect.*;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeScratchTest {
    static DetectResultBean bean() {
        DetectResultBean b = new DetectResultBean();
        ResponseOptionDBean a = new ResponseOptionDBean(); a.setOptionId(5); a.setIsNormal(1); a.setOptionName("ok");
        ResponseOptionDBean c = new ResponseOptionDBean(); c.setOptionId(7); c.setIsNormal(0); c.setOptionName("bad");
        b.setData(Arrays.asList(a, c));
        b.setOperationId("x");
        return b;
    }
    static void go(Class<? extends Activity> c, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Integer) i.putExtra((String) kv[k], (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) kv[k], (Boolean) v);
            else if (v instanceof String) i.putExtra((String) kv[k], (String) v);
            else i.putExtra((String) kv[k], (java.io.Serializable) v);
        }
        Robolectric.buildActivity(c, i).setup();
    }
    @Test public void touch() { go(TouchDetectActivity.class, "XActivity", new DetectBean()); }
    @Test public void fullPath() { go(FullPathTouchDetectActivity.class, "XActivity", new DetectBean()); }
    @Test public void touchBatch() { go(TouchBatchDetectActivity.class, "TouchBatchDetectActivity_KEY2", bean()); }
    @Test public void touchManual() { go(TouchManualDetectActivity.class, "TouchManualDetectActivity_KEY2", bean()); }
    @Test public void touchManualMain() { go(TouchManualMainDetectActivity.class, "TouchManualMainDetectActivity_key", true); }
    @Test public void touchManualSecond() { go(TouchManualSecondDetectActivity.class, "TouchManualMainDetectActivity_key", true); }
    @Test public void fullPathManual() { go(FullPathTouchManualActivity.class, "XActivity", bean()); }
    @Test public void five() { go(FiveTouchDetectActivity.class, "FiveTouchDetectActivity_key", 1); }
    @Test public void five2() { go(FiveTouchDetectActivity2.class, "XActivity", new DetectBean()); }
    @Test public void fiveManual() { go(FiveTouchManualDetectActivity.class); }
    @Test public void display() { go(DisplayDetectActivity.class); }
    @Test public void display2() { go(DisplayDetectActivity2.class, "DisplayDetectActivity2_KEY", bean(), "DisplayDetectActivity2_KEY_2", 1); }
    @Test public void displayManual() { go(DisplayDetectManualActivity.class, "DisplayDetectManualActivity_KEY", bean(), "DisplayDetectManualActivity_KEY_2", 1); }
    @Test public void secondDisplay() { go(SecondDisplayDetectManualActivity.class, "SecondDisplayDetectManualActivity_KEY", bean(), "SecondDisplayDetectManualActivity_KEY_2", 1); }
    @Test public void lcd() { go(LiquidCrystalShowActivity.class, "LiquidCrystalShowActivity_key", bean()); }
    @Test public void lcdManual() { go(LiquidCrystalShowManualActivity.class, "LiquidCrystalShowManualActivity_key", bean()); }
    @Test public void screen() { go(ScreenActivity.class); }
    @Test public void key() { go(KeyFunctionActivity.class, "KeyFunctionActivity_key", bean(), "KeyFunctionActivity_key2", 1); }
    @Test public void keyMachine() { go(KeyFunctionMachineActivity.class, "KeyFunctionMachineActivity_key", bean(), "KeyFunctionMachineActivity_key_2", 1); }
    @Test public void volumeUp() { go(VolumeUpDetectActivity.class, "VolumeUpDetectActivity_KEY", bean(), "VolumeUpDetectActivity_KEY2", "volumeUpButtonSwitch"); }
    @Test public void volumeUpManual() { go(VolumeUpManualDetectActivity.class, "VolumeUpManualDetectActivity_key", bean()); }
}
