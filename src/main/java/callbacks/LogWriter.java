package callbacks;

import app.reactive.Subscriber;

/**
 * A subscriber of a FlowableSource: the stream's Subscriber under this name.
 */
public interface LogWriter<T> extends Subscriber<T> {
}
