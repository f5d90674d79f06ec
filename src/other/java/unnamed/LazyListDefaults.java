/*
 * Default lazy-list values. One is a placeholder measure result with no items, zero offsets and
 * vertical orientation. The other is a composable helper that remembers a saveable lazy list
 * state.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class LazyListDefaults {
    public static final LazyListMeasureResult DefaultLazyListState = new LazyListMeasureResult(null, 0, false, 0.0f, new MeasureResultStub(1), 0.0f, false, UiFactories.coroutineScope(EmptyCoroutineContext.INSTANCE), ComposeSupport.defaultScale(), ConstraintsFactory.create(0, 0, 15), EmptyList.INSTANCE, 0, 0, 0, Orientation.Vertical, 0, 0);

    public static final androidx.compose.foundation.lazy.b rememberLazyListState(int i, int i2, Composer composer) {
        // Bit 0 of the defaults mask means the first index was not supplied, so it falls back to
        // 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Saver saver = androidx.compose.foundation.lazy.b.x;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The factory is rebuilt only when the index changes or when nothing has been remembered
        // yet.
        boolean changed = composerImpl.changed(i) | composerImpl.changed(0);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == ComposerEmpty.SENTINEL) {
            remembered = new FactoryProvider(i, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        // rememberSaveable restores the state through the saver after recreation, and calls the
        // factory only when there is nothing to restore.
        return (androidx.compose.foundation.lazy.b) SaveableHelpers.rememberSaveable(new Object[0], saver, (Function0) remembered, composerImpl, 0);
    }
}
