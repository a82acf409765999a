package com.dortavex.userrecycle.mainmvp.home.devicepermission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.PermissBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device-permission screen sorts the app's permissions into granted and refused. */
@RunWith(RobolectricTestRunner.class)
public class DevicePermissionTest {

    @Test
    public void grantedAndRefusedPermissionsAreListedApart() {
        shadowOf(UserRecycleApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        DevicePermissionActivity screen = Robolectric.buildActivity(DevicePermissionActivity.class).setup().get();
        assertTrue(names(screen.grantedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(names(screen.deniedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }

    private static List<String> names(List<?> beans) {
        List<String> out = new ArrayList<>();
        for (Object bean : beans) {
            out.add(((PermissBean) bean).getPermiss());
        }
        return out;
    }
}
