package android.support.v4.media;

import com.dortavex.userrecycle.bean.DetectBean;

/** Shared pieces of the detection screens: text joins and robot messages. */
public final class DetectMessageHelper {

    private DetectMessageHelper() {
    }

    /** A builder holding first then second. */
    public static StringBuilder builder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** Fills a robot message: the detection item (key and name) and the event. */
    public static void fillRobotMessage(DetectBean bean, String operationKey, String operationName, String event) {
        DetectBean.DetectInteriorBean interiorBean = bean.new DetectInteriorBean();
        interiorBean.setOperationKey(operationKey);
        interiorBean.setOperationName(operationName);
        bean.setData(interiorBean);
        bean.setEvent(event);
    }
}
