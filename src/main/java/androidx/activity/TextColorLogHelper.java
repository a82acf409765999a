package androidx.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

/** Log and text-colour helpers of the screens. */
public final class TextColorLogHelper {

    private TextColorLogHelper() {
    }

    /** Colours a text with a colour resource. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Logs the builder's text followed by value. */
    public static void appendAndLog(StringBuilder builder, Object value) {
        builder.append(value);
        Logger.d(builder.toString());
    }
}
