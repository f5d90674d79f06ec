package unnamed;

/**
 * Declares no members of its own beyond what EventSink provides.
 */
public final class NoOpEventSink implements EventSink {
}
