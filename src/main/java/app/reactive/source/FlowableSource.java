/*
 * Base for stream sources; each subclass implements subscribeActual, which takes a writer typed on
 * ConnectionHandle.
 */
package app.reactive.source;

import streams.StreamSource;

import handles.ConnectionHandle;

import callbacks.LogWriter;

public abstract class FlowableSource<T> extends StreamSource<T> {

    public abstract void subscribeActual(LogWriter<? super ConnectionHandle> s);
}
