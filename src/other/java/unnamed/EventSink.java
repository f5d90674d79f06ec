/*
 * Sink that offers or publishes values with content, completes with a value, and decides per
 * Throwable whether to retry.
 */
package unnamed;

public interface EventSink extends Continuation2 {
  SegmentCellMarker offer(Object obj, ComposableContent composableContent);

  void publish(Object obj, ComposableContent composableContent);

  boolean shouldRetry(Throwable th);

  void complete(Object obj);
}
