package com.dortavex.userrecycle.mainmvp.home.qualityinspectionpersonnelinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ExitLoginDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Personnel info (opened from settings): the signed-in user as login stored it, and exit login. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelInfoTest {

    @Test
    public void showsTheStoredUserAndOffersExit() {
        SpUtil.put(UserRecycleApplication.instance, "userName", "inspector01");
        SpUtil.put(UserRecycleApplication.instance, "userId", 1001);
        SpUtil.put(UserRecycleApplication.instance, "tenantId", 11);
        SpUtil.put(UserRecycleApplication.instance, "tenantName", "Demo Recycle Store");
        QualityInspectionPersonnelInfoActivity screen =
                Robolectric.buildActivity(QualityInspectionPersonnelInfoActivity.class).setup().get();
        for (String text : new String[]{"inspector01", "11001001", "Demo Recycle Store"}) {
            ArrayList<View> found = new ArrayList<>();
            screen.mRv.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, found.size());
        }
        screen.findViewById(R.id.tv_exit_login).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitLoginDialog);
    }
}
