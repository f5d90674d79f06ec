/*
 * Keeps a SnapshotStateList of currently active interaction events by reacting to each collected
 * StoreEvent. A start event is added, and its matching end or cancel event removes the start event
 * it references. Mode 0 tracks hover, focus and press. Any other mode also tracks drag start, stop
 * and cancel. Other event types leave the list unchanged.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SnapshotListUpdater implements FlowCollector {
  public final int mode;

  public final SnapshotStateList list;

  public SnapshotListUpdater(SnapshotStateList snapshotStateList, int mode) {
    this.mode = mode;
    this.list = snapshotStateList;
  }

  @Override
  public final Object updateList(Object obj, Continuation2 continuation) {
    switch (this.mode) {
      // Mode 0 ignores drag events, so a drag start never enters the list here.
      case 0:
        {
          StoreEvent event = (StoreEvent) obj;
          SnapshotStateList list = this.list;
          if (event instanceof HoverEnterEvent) {
            list.add(event);
          } else if (event instanceof HoverExitEvent) {
            // Removal goes through the start event stored inside the end event; if that start is
            // not in the list, remove changes nothing, and if it was added twice only one
            // occurrence is removed.
            list.remove(((HoverExitEvent) event).enter);
          } else if (event instanceof FocusEvent) {
            list.add(event);
          } else if (event instanceof UnfocusEvent) {
            list.remove(((UnfocusEvent) event).focus);
          } else if (event instanceof PressEvent) {
            list.add(event);
          } else if (event instanceof ReleaseEvent) {
            list.remove(((ReleaseEvent) event).press);
          } else if (event instanceof PressCancelEvent) {
            // A cancelled press removes its press the same way a release does, so the list never
            // keeps a press after either outcome.
            list.remove(((PressCancelEvent) event).press);
          }
          return Unit.INSTANCE;
        }
      // Same as mode 0 plus the three drag cases, where stop and cancel both remove the referenced
      // start event.
      default:
        {
          StoreEvent event = (StoreEvent) obj;
          SnapshotStateList list = this.list;
          if (event instanceof HoverEnterEvent) {
            list.add(event);
          } else if (event instanceof HoverExitEvent) {
            list.remove(((HoverExitEvent) event).enter);
          } else if (event instanceof FocusEvent) {
            list.add(event);
          } else if (event instanceof UnfocusEvent) {
            list.remove(((UnfocusEvent) event).focus);
          } else if (event instanceof PressEvent) {
            list.add(event);
          } else if (event instanceof ReleaseEvent) {
            list.remove(((ReleaseEvent) event).press);
          } else if (event instanceof PressCancelEvent) {
            list.remove(((PressCancelEvent) event).press);
          } else if (event instanceof DragStartEvent) {
            list.add(event);
          } else if (event instanceof DragStopEvent) {
            list.remove(((DragStopEvent) event).start);
          } else if (event instanceof DragCancelEvent) {
            list.remove(((DragCancelEvent) event).start);
          }
          // The update finishes without suspending and returns Unit after at most one add or
          // remove.
          return Unit.INSTANCE;
        }
    }
  }
}
