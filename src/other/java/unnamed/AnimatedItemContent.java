/*
 * Renders one navigation item for a back-stack key inside an animated container. When
 * isTransitioning is false and the value held in transitionState's c field differs from
 * currentKey, the passed key is replaced by the last equal entry in the keys list, or by null if
 * none matches. A null key produces an empty replace group. Otherwise the entry is drawn through
 * ComposerHelpers.renderItem with contentLookup and a BookingsContent lambda.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class AnimatedItemContent implements ComposableLambda4 {

    public final NavBackStackEntry currentKey;
    public final ItemContentLookup contentLookup;
    public final MutableState isTransitioning;
    public final androidx.compose.animation.core.e transitionState;
    public final EntryListState keys;

    public AnimatedItemContent(androidx.compose.animation.core.e transitionState, NavBackStackEntry currentKey, ItemContentLookup contentLookup, MutableState isTransitioning, EntryListState keys) {
        this.transitionState = transitionState;
        this.currentKey = currentKey;
        this.contentLookup = contentLookup;
        this.isTransitioning = isTransitioning;
        this.keys = keys;
    }

    @Override
    public final Object render(Object scope, Object key, Object composer, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) key;
        ((Number) changed).intValue();
        boolean bl = ComposeSupport.areEqual(((StateHolder) this.transitionState.c).getValue(), this.currentKey);
        if (!(Boolean) this.isTransitioning.getValue() && !bl) {
            List list = (List) this.keys.getValue();
            // Iterating from the end picks the last equal element: for keys [A, B, A'] with A'
            // equal to A, index 2 wins, and that list instance, not the passed key, is what gets
            // rendered.
            ListIterator listIterator = list.listIterator(list.size());
            Object found;
            do {
                if (!listIterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = listIterator.previous();
            } while (!ComposeSupport.areEqual(navBackStackEntry, (NavBackStackEntry) found));
            navBackStackEntry = (NavBackStackEntry) found;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Both branches open a replace group under its own key, so the single end call below
        // always closes exactly one group.
        if (navBackStackEntry == null) {
            composerImpl.startReplaceGroup(105930796);
        } else {
            composerImpl.startReplaceGroup(-1520603531);
            androidx.compose.runtime.internal.a content = ComposableLambdaFactory.create(-1263531443, new BookingsContent(12, navBackStackEntry, contentScope), composerImpl);
            ComposerHelpers.renderItem(navBackStackEntry, this.contentLookup, content, composerImpl, 384);
        }
        composerImpl.end(false);
        return Unit.INSTANCE;
    }
}
