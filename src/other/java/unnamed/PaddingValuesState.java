/*
 * Content padding whose four edges come from whatever ContentPadding an observable state currently
 * holds, starting at zero on every side. Each getter reads the state's value afresh and delegates
 * to it, so if the held value is replaced, the next call sees the new one.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesState implements ContentPadding {
    public final ObservableState paddings;

    public PaddingValuesState() {
        float f = 0;
        this.paddings = androidx.compose.runtime.f.j(new FixedContentPadding(f, f, f, f));
    }

    @Override
    public final float bottomPadding() {
        return ((ContentPadding) ((ObservableStateImpl) this.paddings).getValue()).bottomPadding();
    }

    @Override
    public final float startPadding(LayoutDirection layoutDirection) {
        return ((ContentPadding) ((ObservableStateImpl) this.paddings).getValue()).startPadding(layoutDirection);
    }

    @Override
    public final float topPadding() {
        return ((ContentPadding) ((ObservableStateImpl) this.paddings).getValue()).topPadding();
    }

    @Override
    public final float endPadding(LayoutDirection layoutDirection) {
        return ((ContentPadding) ((ObservableStateImpl) this.paddings).getValue()).endPadding(layoutDirection);
    }
}
