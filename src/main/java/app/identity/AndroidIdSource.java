/*
 * An IdSource under the key "android_id" that reads its value from the secure settings provider.
 */
package app.identity;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdSource extends IdSource {

    public final Context context;

    public AndroidIdSource(Context context) {
        super("android_id");
        this.context = context;
    }

    @Override
    public final String getValue() {
        // Stays null if the lookup throws, so callers must handle a missing value.
        String value = null;

        try {
            value = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Exception e) {
            // Cannot read Android ID
        }

        return value;
    }
}
