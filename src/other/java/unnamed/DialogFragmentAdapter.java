/*
 * Adapts a dialog fragment for view lookup, searching the dialog's views first and the host
 * fragment's view second.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogFragmentAdapter extends ModifierPolicies {
    public final BaseDialogFragment dialogFragment;
    public final HostFragment hostFragment;

    public DialogFragmentAdapter(BaseDialogFragment dialogFragment, HostFragment hostFragment) {
        this.dialogFragment = dialogFragment;
        this.hostFragment = hostFragment;
    }

    @Override
    public final View findViewById(int id) {
        Dialog dialog = this.dialogFragment.dialog;
        // A null dialog, or an id not found in it, falls through to the host lookup; null comes
        // back only when both fail.
        if (dialog != null) {
            View view = dialog.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        // Embedded without a dialog, the view is looked up in the host's view.
        if (this.hostFragment.hasView()) {
            return this.hostFragment.findViewById(id);
        }
        return null;
    }

    @Override
    public final boolean hasView() {
        // True when either source can resolve views: the host has a view or the dialog has been
        // created.
        return this.hostFragment.hasView() || this.dialogFragment.dialogCreated;
    }
}
