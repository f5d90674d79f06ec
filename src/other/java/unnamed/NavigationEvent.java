/*
 * Value object for one back-gesture sample: touch position, progress, swipe edge and frame time.
 * Equality, hashing and the string form all use every field.
 */
package unnamed;

/**
 * Represents the current state of a back navigation event.
 */
public final class NavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * The parameter order (swipeEdge, progress, touchX, touchY, frameTimeMillis) differs from the
     * field order, so positional callers must follow this list.
     */
    public NavigationEvent(
            int swipeEdge,
            float progress,
            float touchX,
            float touchY,
            long frameTimeMillis
    ) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class. Because the class is final, this accepts the same objects an
        // instanceof check would.
        if (other == null || NavigationEvent.class != other.getClass()) {
            return false;
        }
        NavigationEvent cbEvent = (NavigationEvent) other;
        // Floats are compared with !=, so a NaN field makes two separately built events unequal
        // even when every field matches. Only the identity check above returns true for such an
        // event.
        if (touchX != cbEvent.touchX
                || touchY != cbEvent.touchY
                || progress != cbEvent.progress
                || swipeEdge != cbEvent.swipeEdge
                || frameTimeMillis != cbEvent.frameTimeMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(touchX);
        // The hash is built in the order touchX, touchY, progress and swipeEdge, passing 31 at
        // each step, and the frameTimeMillis hash is added last. Every field that equals compares
        // therefore contributes.
        return Long.hashCode(
                frameTimeMillis) + StringFormat.combineInt(swipeEdge, ComposeHelpers.combineFloat(progress, ComposeHelpers.combineFloat(
                touchY, i * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NavigationEvent("
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
