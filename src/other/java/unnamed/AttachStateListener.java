/*
 * Reacts to a view's window attach and detach events, with kind choosing the action. For kind 0,
 * either event inserts the target ChildView as the first child of the stored ViewGroup and then
 * unregisters through the event's view. For any other kind, attach does nothing, and detach
 * unregisters from the stored view and calls x() on the target.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Kind 0 needs target to be a ChildView and view a ViewGroup; other kinds need target to be
     * androidx.compose.runtime.i, or the casts throw.
     */
    public final int kind;
    public final View view;
    public final Object target;

    public AttachStateListener(final View view, final Object target, final int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    private final void handleView(View view) {}

    @Override
    public final void onViewAttachedToWindow(final View view) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                final ChildView viewParent = (ChildView) this.target;
                ((ViewGroup) this.view).addView(viewParent, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            default: {
                this.view.removeOnAttachStateChangeListener(this);
                ((androidx.compose.runtime.i) this.target).x();
                return;
            }
            case 0: {
                final ChildView viewParent = (ChildView) this.target;
                ((ViewGroup) this.view).addView(viewParent, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
