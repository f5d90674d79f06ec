/*
 * Holds one measured item of a lazy layout: its placeables, its key and the sizes derived from
 * them. The constructor computes the largest placeable size, a spacing-adjusted size and a packed
 * size. position or setPlacement must run before place, because they store the cross-axis size and
 * the packed offset. place then binds each placeable to the item key through itemProvider and puts
 * them all at that offset shifted by spacing.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class MeasuredGridItem implements MeasuredLayoutItem {
    public boolean placed;
    public final int index;
    public final Object key;
    public final int mainAxisSize;
    public final LayoutDirection layoutDirection;
    public final List placeables;
    public final long spacing;
    public final Object contentType;
    public final ItemBinder itemProvider;
    public final int beforeContent;
    public final int afterContent;
    /**
     * Integer.MIN_VALUE marks an item that has not been positioned yet. setPlacement overwrites it
     * and place checks for it.
     */
    public int crossAxisSize;
    public final int maxSize;
    public final int size;
    public final long packedSize;
    /**
     * Packed pair set by setPlacement, with x in the high 32 bits and the main-axis offset in the
     * low 32.
     */
    public long offset;
    /**
     * Both stay -1 unless setPlacement is called directly with other values, because position
     * always passes -1.
     */
    public int pendingIndex;
    public int pendingOffset;

    public MeasuredGridItem(int index, Object key, int mainAxisSize, int mainAxisSpacing, LayoutDirection layoutDirection,
            int beforeContentPadding, int afterContentPadding, List placeables, long spacing, Object contentType,
            ItemBinder itemProvider, long constraints, int beforeContent, int afterContent) {
        this.index = index;
        this.key = key;
        this.mainAxisSize = mainAxisSize;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.spacing = spacing;
        this.contentType = contentType;
        this.itemProvider = itemProvider;
        this.beforeContent = beforeContent;
        this.afterContent = afterContent;
        this.crossAxisSize = Integer.MIN_VALUE;
        int count = placeables.size();
        int maxMainAxisSize = 0;
        // maxSize is the largest placeable size, or 0 when there are no placeables.
        for (int i = 0; i < count; i++) {
            maxMainAxisSize = Math.max(maxMainAxisSize, ((LazyPlaceable) placeables.get(i)).size);
        }
        this.maxSize = maxMainAxisSize;
        int sizeWithSpacing = mainAxisSpacing + this.maxSize;
        // A negative spacing can make the sum negative, so it is clamped at 0. Example: maxSize 6
        // with spacing -10 gives 0, and with spacing 4 gives 10.
        this.size = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        // The mask keeps a negative maxSize from filling the high half, which holds mainAxisSize.
        this.packedSize = (long) this.mainAxisSize << 32 | this.maxSize & 0xffffffffL;
        this.offset = 0L;
        this.pendingIndex = -1;
        this.pendingOffset = -1;
    }

    public final void place(LazyPlacementScope placementScope) {
        // Placing before any position or setPlacement call would use the default zero offset.
        if (this.crossAxisSize == Integer.MIN_VALUE) {
            StateChecks.fail("position() should be called first");
        }
        List placeables = this.placeables;
        int count = placeables.size();
        for (int i = 0; i < count; i++) {
            LazyPlaceable placeable = (LazyPlaceable) placeables.get(i);
            int placeableSize = placeable.size;
            long offset = this.offset;
            Object key = this.key;
            // Every placeable is bound under its own index but the same key, and all of them share
            // one offset.
            this.itemProvider.bindItem(i, key);
            LazyPlacementScope.placeAt(placementScope, placeable, OffsetUtils.plus(offset, this.spacing));
        }
    }

    @Override
    public final int getPlaceablesCount() {
        return this.placeables.size();
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void markPlaced() {
        this.placed = true;
    }

    @Override
    public final void position(int mainAxisOffset, int layoutWidth, int crossAxisSize) {
        // Uses cross-axis offset 0 and no pending index or offset.
        setPlacement(mainAxisOffset, 0, layoutWidth, crossAxisSize, -1, -1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final boolean isPlaced() {
        return this.placed;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final long getOffset(int index) {
        // The index is ignored, and every placeable reports the single stored offset.
        return this.offset;
    }

    @Override
    public final int getAfterContent() {
        return this.afterContent;
    }

    @Override
    public final Object getParentDataAt(int index) {
        return ((LazyPlaceable) this.placeables.get(index)).getParentData();
    }

    @Override
    public final int getBeforeContent() {
        return this.beforeContent;
    }

    /**
     * Example: with Rtl, layoutWidth 100, crossAxisOffset 10 and mainAxisSize 30, x becomes 60.
     * With any other direction, x stays 10.
     */
    public final void setPlacement(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int crossAxisSize,
            int pendingIndex, int pendingOffset) {
        this.crossAxisSize = crossAxisSize;
        LayoutDirection rtl = LayoutDirection.Rtl;
        // x is mirrored for right-to-left layouts, y is the main axis offset
        this.offset = (long) (this.layoutDirection == rtl ? layoutWidth - crossAxisOffset - this.mainAxisSize
                : crossAxisOffset) << 32 | mainAxisOffset & 0xffffffffL;
        this.pendingIndex = pendingIndex;
        this.pendingOffset = pendingOffset;
    }
}
