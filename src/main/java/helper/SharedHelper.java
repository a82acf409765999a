package helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The analytics session store: its preferences file, and times written as text.
 */
public final class SharedHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("mobclick_agent_state_" + context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
