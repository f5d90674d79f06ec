/*
 * Callback with two uses chosen by kind. Kind 0, set by the IntRange constructor, counts the range
 * and inserts a composable item entry at that position in the scope builder's list. Kind 1, set by
 * the Placeable constructor, places up to two placeables, centred horizontally, with vertical
 * offsets derived from density-scaled gaps. The shared fields hold different types for each kind,
 * and invoke casts them to match.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LayoutPlaceAction implements Function1 {
    public final int kind;
    /**
     * Holds the IntRange for kind 0 and the first Placeable for kind 1; scope, block, indexA and
     * indexB are reused in the same way.
     */
    public final Object items;
    public final Object scope;
    public final int height;
    public final Object block;
    public final Object indexA;
    public final Object indexB;
    public final int width;

    public LayoutPlaceAction(IntRange intRange, LayoutScope layoutScope, int width, int height, Function1 block, IndexHolderA indexHolderA, IndexHolderB indexHolderB) {
        this.kind = 0;
        this.items = intRange;
        this.scope = layoutScope;
        this.width = width;
        this.height = height;
        this.block = block;
        this.indexA = indexHolderA;
        this.indexB = indexHolderB;
    }

    public LayoutPlaceAction(Placeable placeable, Placeable placeable2, DensityScope densityScope, int width, int height, Integer indexA, Integer indexB) {
        this.kind = 1;
        this.items = placeable;
        this.scope = placeable2;
        this.block = densityScope;
        this.width = width;
        this.height = height;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ScopeBuilder scopeBuilder = (ScopeBuilder) arg;
                IntRange intRange = (IntRange) this.items;
                int count = 0;
                // A range that is a Collection reports its size directly. Otherwise its elements
                // are counted one by one, and the check on ++count throws once the count passes
                // Integer.MAX_VALUE and wraps to a negative number.
                if ((Object) intRange instanceof Collection) {
                    count = ((Collection) (Object) intRange).size();
                } else {
                    Iterator it = intRange.iterator();
                    while (((ElementIterator) it).hasNext) {
                        ((BaseIterator) it).next();
                        if (++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                IndexHolderA indexHolderA = (IndexHolderA) this.indexA;
                IndexHolderB indexHolderB = (IndexHolderB) this.indexB;
                ItemContent result = new ItemContent(intRange, (LayoutScope) this.scope, this.width, this.height, (Function1) this.block, indexHolderA, indexHolderB);
                androidx.compose.runtime.internal.a result2 = new androidx.compose.runtime.internal.a(result, true, 674613074);
                scopeBuilder.getClass();
                // count is the insertion index: a range of 3 elements inserts the entry at
                // position 3, so the list must already hold at least that many entries.
                scopeBuilder.result.add(count, new ItemEntry(ScopeBuilder.ITEM_TYPE, OpFactory.INT_NOOP_A, result2));
                return Unit.INSTANCE;
            default:
                PlaceableScope layout = (PlaceableScope) arg;
                Placeable placeable = (Placeable) this.items;
                Placeable placeable2 = (Placeable) this.scope;
                int totalHeight = this.height;
                // With both placeables, the first sits near the bottom, raised by bottomOffset,
                // and the second sits above it by secondOffset. The gap shrinks to SMALL_GAP when
                // the two index values are equal.
                if (placeable != null && placeable2 != null) {
                    Integer firstIndex = (Integer) this.indexA;
                    firstIndex.getClass();
                    int firstValue = firstIndex.intValue();
                    Integer secondIndex = (Integer) this.indexB;
                    secondIndex.getClass();
                    int secondValue = secondIndex.intValue();
                    float gap = firstValue == secondValue ? ConditionalRenderer.SMALL_GAP : ConditionalRenderer.LARGE_GAP;
                    DensityScope densityScope = (DensityScope) this.block;
                    int bottomOffset = densityScope.roundToPx(gap) + densityScope.roundToPx(SpacingDefaults.VERTICAL_GAP);
                    int secondOffset = (placeable2.height + densityScope.toPx(ConditionalRenderer.GAP)) - firstValue;
                    int totalWidth = this.width;
                    // Horizontal centring: width 300 and a placeable 100 wide give x = 100, and
                    // integer division drops an odd remainder.
                    int firstX = (totalWidth - placeable.width) / 2;
                    // For example, height 200, secondValue 40 and bottomOffset 16 give 144, and
                    // the second placeable then goes at 144 minus secondOffset.
                    int firstY = (totalHeight - secondValue) - bottomOffset;
                    PlaceableScope.place(layout, placeable, firstX, firstY);
                    PlaceableScope.place(layout, placeable2, (totalWidth - placeable2.width) / 2, firstY - secondOffset);
                } else if (placeable != null) {
                    float f = ConditionalRenderer.ZERO_GAP;
                    PlaceableScope.place(layout, placeable, 0, (totalHeight - placeable.height) / 2);
                } else if (placeable2 != null) {
                    float f2 = ConditionalRenderer.ZERO_GAP;
                    PlaceableScope.place(layout, placeable2, 0, (totalHeight - placeable2.height) / 2);
                }
                return Unit.INSTANCE;
        }
    }
}
