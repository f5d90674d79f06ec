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
        this.hostFragment.hasView();
        Dialog dialog = this.dialogFragment.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override
    public final boolean hasView() {
        this.hostFragment.hasView();
        return this.dialogFragment.dialogCreated;
    }
}
