/*
 * Key handling node that keeps press jobs in pressedKeys and a second table in activeKeys, both
 * keyed by the long from ModifierSize.keyOf. When a1 receives a key event, any job stored for that
 * key is cancelled if still running and dropped, and B.invoke() runs unless that job had already
 * finished. H0 and Y0 both route to cancelAllJobs, which cancels every stored press job and
 * empties both tables; Z0 only looks up activeKeys and always returns false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyPressHandler extends androidx.compose.foundation.a {
    public final LongKeyMap activeKeys = new LongKeyMap(6);
    public boolean enabled = true;
    public final LongKeyMap pressedKeys = new LongKeyMap(6);

    public KeyPressHandler(NoArgFunction onClick, InteractionTracker interactionTracker) {
        super(interactionTracker, null, false, true, null, null, onClick);
        int defaultCapacity = MapDefaults.DEFAULT_CAPACITY;
    }

    @Override
    public final void H0() {
        cancelAllJobs();
    }

    @Override
    public final void Q0(SemanticsScope scope) {
    }

    @Override
    public final androidx.compose.ui.input.pointer.f R0() {
        // Each call returns a new instance built around androidx.compose.foundation.b(this, 1),
        // with the first two arguments null.
        androidx.compose.foundation.b pointerHandler = new androidx.compose.foundation.b(this, 1);
        PointerConfig defaultConfig = PointerDefaults.DEFAULT;
        return new androidx.compose.ui.input.pointer.f(null, null, pointerHandler);
    }

    @Override
    public final void Y0() {
        cancelAllJobs();
    }

    @Override
    public final boolean Z0(KeyEvent keyEvent) {
        long key = ModifierSize.keyOf(keyEvent);
        JobCancelConfirmationDialogState jobCancelConfirmationDialogState = (JobCancelConfirmationDialogState) this.activeKeys.get(key);
        return false;
    }

    @Override
    public final void a1(KeyEvent keyEvent) {
        boolean alreadyFinished = false;
        long key = ModifierSize.keyOf(keyEvent);
        if (this.pressedKeys.get(key) != null) {
            CancellableJob job = (CancellableJob) this.pressedKeys.get(key);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    alreadyFinished = true;
                }
            }
            this.pressedKeys.remove(key);
        }
        // no click when the pending press job had already finished
        if (!alreadyFinished) {
            B.invoke();
        }
    }

    /**
     * Walks each LongKeyMap's storage directly: metadata packs one byte per slot, eight slots per
     * long, and the entry for a slot sits in values at group * 8 + slot. Every occupied
     * pressedKeys job is cancelled before the table is cleared, so no job outlives its entry.
     */
    public final void cancelAllJobs() {
        LongKeyMap pressed = this.pressedKeys;
        Object[] values = pressed.values;
        long[] metadata = pressed.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                // The inner slot loop runs only for groups that pass the mask test; other groups
                // go straight to the index step.
                long group = metadata[i];
                // a metadata byte below 0x80 marks an occupied slot
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group before the last visits 8 slots; when i equals length, ~0 >>> 31
                    // is 1, so the last visits 7. With metadata of length 4, length is 2: groups 0
                    // and 1 scan 8 slots, group 2 scans 7.
                    int slots = 8 - ((~(i - length)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((group & 255) < 128) {
                            ((CancellableJob) values[(i << 3) + slot]).cancel(null);
                        }
                        group >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so this ends the walk there.
                    if (slots != 8) {
                        break;
                    }
                }
                if (i != length) {
                    i++;
                } else {
                    break;
                }
            }
        }
        // Cleared only after the scan, since the scan reads the values and metadata arrays
        // directly.
        pressed.clear();
        // The second walk applies the same group and slot scan to activeKeys before clearing it.
        LongKeyMap active = this.activeKeys;
        Object[] activeValues = active.values;
        long[] activeMetadata = active.metadata;
        int activeLength = activeMetadata.length - 2;
        if (activeLength >= 0) {
            int i = 0;
            while (true) {
                long group = activeMetadata[i];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - ((~(i - activeLength)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((group & 255) < 128) {
                            ((JobCancelConfirmationDialogState) activeValues[(i << 3) + slot]).getClass();
                            throw null;
                        }
                        group >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (i != activeLength) {
                    i++;
                } else {
                    break;
                }
            }
        }
        active.clear();
    }
}
