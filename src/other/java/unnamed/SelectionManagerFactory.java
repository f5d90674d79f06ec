/*
 * Four-argument lambda that casts its arguments to a segment context, an Android Context, a
 * selected text type and a selection state, and returns a new a instance built from them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.SelectedTextType;

public final class SelectionManagerFactory implements ComposableLambda4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return new androidx.compose.foundation.text.selection.a((SegmentContext) obj, (Context) obj2,
                (SelectedTextType) obj3, (TextSelectionState) obj4);
    }
}
