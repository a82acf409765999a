package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The automatic key test: a pressed key records its normal option, a key never pressed its fault. */
@RunWith(RobolectricTestRunner.class)
public class VolumeUpDetectTest {

    @Test
    public void pressedKeyPassesAndUnpressedKeyFails() {
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "[{\"data\":["
                + "{\"key\":\"volumeUpButtonSwitch\",\"data\":[{\"optionId\":11,\"isNormal\":1},{\"optionId\":12,\"isNormal\":0}]},"
                + "{\"key\":\"volumeDownButtonSwitch\",\"data\":[{\"optionId\":21,\"isNormal\":1},{\"optionId\":22,\"isNormal\":0}]}]}]");
        VolumeUpDetectActivity screen = Robolectric.buildActivity(VolumeUpDetectActivity.class).setup().get();

        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        screen.findViewById(R.id.iv_close).performClick();

        assertEquals(Integer.valueOf(11), screen.keyValueMap.get("volumeUpButtonSwitch"));
        assertEquals(Integer.valueOf(22), screen.keyValueMap.get("volumeDownButtonSwitch"));
    }
}
