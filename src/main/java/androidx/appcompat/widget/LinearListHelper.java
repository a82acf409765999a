package androidx.appcompat.widget;

import com.dortavex.userrecycle.tools.LayoutManagerTool;

/** Sets a list up as a linear list: scrolling or not, with the given span size. */
public final class LinearListHelper {

    private LinearListHelper() {
    }

    public static void setLinearList(LayoutManagerTool.Builder builder, boolean canScroll, int size) {
        androidx.fragment.app.ListLogHelper.setLinearList(builder, canScroll, size);
    }
}
