package androidx.fragment.app;

import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.orhanobut.logger.Logger;

/** Log and list helpers of the screens. */
public final class ListLogHelper {

    private ListLogHelper() {
    }

    /** Sets a list up as a linear list: scrolling or not, with the given span size. */
    public static void setLinearList(LayoutManagerTool.Builder builder, boolean canScroll, int size) {
        builder.canScroll(canScroll).size(size).build().linearLayoutMgr();
    }

    /** Logs tag followed by message, through the given builder. */
    public static void appendAndLog(StringBuilder builder, String tag, String message) {
        builder.append(tag);
        builder.append(message);
        Logger.d(builder.toString());
    }
}
