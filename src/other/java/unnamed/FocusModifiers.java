/*
 * Keeps a shared atomic counter starting at zero and a helper that chains a PointerFilterElement,
 * built from the callback and flag, onto a modifier.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FocusModifiers {
    public static final AtomicInteger requestCounter = new AtomicInteger(0);

    public static final UiModifier applyPointerFilter(UiModifier modifier, boolean enabled, OneArgFunction callback) {
        return modifier.then(new PointerFilterElement(callback, enabled));
    }
}
