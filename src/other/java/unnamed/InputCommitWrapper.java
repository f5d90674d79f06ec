/*
 * Wraps an InputConnection so that committed rich content is first offered to a listener. If the
 * listener returns true, the commit counts as handled; otherwise it goes on to the wrapped
 * connection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputCommitWrapper extends InputConnectionWrapper {

    public final CommitContentListener listener;

    public InputCommitWrapper(InputConnection inputConnection, CommitContentListener commitListener) {
        // Passing false makes the wrapper non-mutable, so its target stays the connection given
        // here.
        super(inputConnection, false);
        this.listener = commitListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        TaggedValue ta = null;
        if (inputContentInfo != null) {
            int i = Build.VERSION.SDK_INT;
            // The content info is wrapped only on API 25 and up. Below that, or when the info is
            // null, the listener receives a null tagged value and must cope with it.
            if (i >= 25) {
                ta = new TaggedValue(new ContentInfoImpl(inputContentInfo), 3);
            }
        }
        CommitContentListener commitListener = this.listener;
        if (commitListener.onCommitContent(ta, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
