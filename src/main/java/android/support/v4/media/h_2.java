package android.support.v4.media;

import com.dortavex.userrecycle.bean.DetectBean;

/** Shared pieces of the detection screens: text joins and robot messages. */
public final class h_2 {

    private h_2() {
    }

    /** A builder holding first then second. */
    public static StringBuilder b(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** Fills a robot message: the detection item (key and name) and the event. */
    public static void d(DetectBean bean, String operationKey, String operationName, String event) {
        DetectBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        interiorBean.setOperationKey(operationKey);
        interiorBean.setOperationName(operationName);
        bean.setData(interiorBean);
        bean.setEvent(event);
    }
}
