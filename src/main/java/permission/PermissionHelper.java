package permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request: permissions are added with addPermission, then request asks for those not yet granted
 * (through a headless fragment on the activity) and reports to the callback.
 */
public final class PermissionHelper {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public PermissionHelper addPermission(List<String> list) {
        for (String permission : list) {
            addPermission(permission);
        }
        return this;
    }

    public PermissionHelper addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(PermissionResultListener callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                missing.add(permission);
            }
        }
        Activity activity = activity(context);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            callback.onDenied(missing, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** MANAGE_EXTERNAL_STORAGE is the all-files access switch, not a runtime grant. */
    static boolean granted(Context context, String permission) {
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Refused and not to be asked again: the system no longer shows a rationale for it. */
    static boolean isDoNotAskAgain(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(permission);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        List<String> missing;
        PermissionResultListener callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // recreated by the system without its request: nothing to report to
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (granted(getActivity(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= isDoNotAskAgain(getActivity(), permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, doNotAskAgain);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
