package androidx.fragment.app;

import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.orhanobut.logger.Logger;

/** Log and list helpers of the screens. */
public final class a_2 {

    private a_2() {
    }

    /** Sets a list up as a linear list: scrolling or not, with the given span size. */
    public static void b(LayoutManagerTool.Builder builder, boolean canScroll, int size) {
        builder.canScroll(canScroll).size(size).build().linearLayoutMgr();
    }

    /** Logs tag followed by message, through the given builder. */
    public static void d(StringBuilder builder, String tag, String message) {
        builder.append(tag);
        builder.append(message);
        Logger.d(builder.toString());
    }
}
