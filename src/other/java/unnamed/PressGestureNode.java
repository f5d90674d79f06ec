/*
 * Pointer input node that tracks one press at a time in pendingPress. On the Main pass it does one
 * of three things: it starts a press from the first change when q.g accepts the event, completes
 * the press when every change passes isReleasedConsumed, or cancels it when a change is consumed
 * or leaves the touch area. On the Final pass it cancels when any change other than the pending
 * one is consumed. Every cancel clears pendingPress and calls U0(false).
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.Collection;
import java.util.List;

public class PressGestureNode extends androidx.compose.foundation.a {
    /**
     * Null when no press is in progress. On the Final pass this change is compared by equals
     * against the others.
     */
    public InputChange pendingPress;

    public PressGestureNode(InteractionTracker interactionSource, IndicationProvider indication, boolean z, boolean z2, String str, SemanticRole role, Callback function0) {
        super(interactionSource, indication, z, z2, str, role, function0);
    }

    @Override
    public final void K(TouchEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        // super runs first, so the base class sees each event before this press logic.
        super.K(pointerEvent, pointerEventPass, j);
        if (pointerEventPass == PointerEventPass.Main) {
            InputChange pointerInputChange = this.pendingPress;
            if (pointerInputChange != null) {
                Object list = pointerEvent.changes;
                int size = ((Collection) list).size();
                int i = 0;
                while (true) {
                    Object changes = pointerEvent.changes;
                    if (i >= size) {
                        // Every pointer is released: complete the press.
                        ((InputChange) ((List) changes).get(0)).consume();
                        // V0 and B.invoke run only when A is set, but the press is cleared either
                        // way.
                        if (A) {
                            V0(pointerInputChange.id, false);
                            B.invoke();
                        }
                        this.pendingPress = null;
                        return;
                    }
                    if (!MiscUtilKt.isReleasedConsumed((InputChange) ((List) list).get(i))) {
                        // The extra touch area on each side is half the shortfall between the
                        // minimum touch target and the node size j, never negative. For example, a
                        // converted 48 x 48 target on a 40 x 30 node gives 4 horizontally and 9
                        // vertically.
                        long c = ((ViewConfig) NodeLocals.currentValueOf(this, androidx.compose.ui.platform.k.s)).minimumTouchTargetSize();
                        long convertSize = ComposeUtils.getNodeCoordinator(this).converter.convertSize(c);
                        // j packs width in the high 32 bits and height in the low 32 as ints,
                        // while convertSize packs two float bit patterns the same way.
                        float max = Math.max(0.0f, Float.intBitsToFloat((int) (convertSize >> 32)) - (int) (j >> 32)) / 2.0f;
                        float max2 = Math.max(0.0f, Float.intBitsToFloat((int) (convertSize & 4294967295L)) - (int) (j & 4294967295L)) / 2.0f;
                        long maxBits = Float.floatToRawIntBits(max);
                        // m repacks the two padding floats as raw bits, x high and y low, for
                        // isOutsideBounds.
                        long m = Float.floatToRawIntBits(max2) & 4294967295L | maxBits << 32;
                        int size2 = ((Collection) changes).size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            InputChange pointerInputChange2 = (InputChange) ((List) changes).get(i2);
                            if (pointerInputChange2.isConsumed() || MiscUtilKt.isOutsideBounds(pointerInputChange2, j, m)) {
                                this.pendingPress = null;
                                U0(false);
                                return;
                            }
                        }
                        // A still-held pointer inside the extended bounds keeps the press pending.
                        return;
                    }
                    i++;
                }
            }
            // With no pending press, the first change is consumed and remembered; W0 is called
            // only when A is set.
            if (androidx.compose.foundation.gestures.q.g(pointerEvent, true)) {
                InputChange pointerInputChange3 = (InputChange) ((List) pointerEvent.changes).get(0);
                pointerInputChange3.consume();
                this.pendingPress = pointerInputChange3;
                if (A) {
                    W0(pointerInputChange3.id, false);
                    return;
                }
            }
        } else if (pointerEventPass == PointerEventPass.Final && this.pendingPress != null) {
            Object list2 = pointerEvent.changes;
            int size3 = ((Collection) list2).size();
            for (int i3 = 0; i3 < size3; i3++) {
                InputChange pointerInputChange4 = (InputChange) ((List) list2).get(i3);
                if (pointerInputChange4.isConsumed() && !pointerInputChange4.equals(this.pendingPress)) {
                    this.pendingPress = null;
                    U0(false);
                    return;
                }
            }
        }
    }

    @Override
    public final androidx.compose.ui.input.pointer.f R0() {
        return null;
    }

    @Override
    public final boolean Z0(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void a1(KeyEvent keyEvent) {
        B.invoke();
    }

    @Override
    public final void h0() {
        super.h0();
        if (this.pendingPress != null) {
            this.pendingPress = null;
            U0(false);
        }
    }
}
