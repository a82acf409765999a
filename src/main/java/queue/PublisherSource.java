/*
 * Supplies a StreamSource view with the same element type.
 */
package queue;

import stream.StreamSource;

public interface PublisherSource<T> {

  StreamSource<T> asPublisher();
}
