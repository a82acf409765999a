package permission;

import java.util.List;

/**
 * Result of one PermissionHelper.request: onGranted with the permissions granted (all = every
 * one asked for), onDenied with those refused (neverAskAgain when the system will not ask again).
 */
public interface PermissionResultListener {

    void onGranted(List<String> grantedPermissions, boolean isAllGranted);

    default void onDenied(List<String> deniedPermissions, boolean neverAskAgain) {
    }
}
