package callbacks;

import com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect.ProximityManualDetectActivity;

import java.util.List;

import permission.PermissionResultListener;

/**
 * Phone permission asked for by the manual proximity screen's call button: once it is granted the
 * emergency number is dialled; a refusal leaves the screen as it is.
 */
public final class PhonePermissionCallback implements PermissionResultListener {
    public final ProximityManualDetectActivity activity;

    public PhonePermissionCallback(ProximityManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
        if (isAllGranted) {
            activity.dialEmergency();
        }
    }
}
