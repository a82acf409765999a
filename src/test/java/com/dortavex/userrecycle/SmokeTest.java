package com.dortavex.userrecycle;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appContext() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("com.dortavex.userrecycle", c.getPackageName());
    }
}
