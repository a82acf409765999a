package permissions;

/**
 * Permissions asked for together.
 */
public final class PermissionSets {
    private PermissionSets() {
    }

    public static final class Group {
        private Group() {
        }

        /**
         * Nearby-devices permissions of Android 12 that Bluetooth scanning and connecting need.
         */
        public static final String[] BLUETOOTH = new String[]{
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"};
    }
}
