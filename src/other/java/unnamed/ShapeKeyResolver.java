/*
 * Maps shape tokens to concrete shapes from the ShapeSet provided through the shapes composition
 * local. fromToken switches on the token's ordinal, so the case numbers depend on the declaration
 * order of ShapeKeyTokens. Some cases return a set entry and some a fixed shape. Others return a
 * copy of an entry with two corner arguments set to ColorSchemeDefaults2.elevationStyle.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

import kotlin.NoWhenBranchMatchedException;

public abstract class ShapeKeyResolver {
    public static final CompositionLocalKey shapes;

    static {
        LocalKeyFactory localKeyFactory = new LocalKeyFactory(13);
        shapes = new CompositionLocalKey(localKeyFactory);
    }

    public static final OutlineShape fromToken(ShapeSet shapeSet, ShapeKeyTokens shapeKeyTokens) {
        switch (shapeKeyTokens.ordinal()) {
            case 0:
                return shapeSet.extraExtraLarge;
            case 1:
                return shapeSet.extraLarge;
            case 2:
                return shapeSet.extraLargeIncreased;
            case 3:
                return topCorners(shapeSet.extraLarge);
            case 4:
                return shapeSet.extraSmall;
            case 5:
                return topCorners(shapeSet.extraSmall);
            case 6:
                return FullCornerShapes.FULL;
            case 7:
                return shapeSet.large;
            case 8:
                {
                    CornerSpec zero;
                    // In each copy the final mask has one bit per argument left null: 6 = 0b0110
                    // for the second and third, 9 = 0b1001 for the first and fourth, and 3 for the
                    // first two.
                    return DpConstraint.copy(shapeSet.large, zero = ColorSchemeDefaults2.elevationStyle, null, null, zero, 6);
                }
            case 9:
                return shapeSet.largeIncreased;
            case 10:
                {
                    CornerSpec zero;
                    return DpConstraint.copy(shapeSet.large, null, zero = ColorSchemeDefaults2.elevationStyle, zero, null, 9);
                }
            case 11:
                return topCorners(shapeSet.large);
            case 12:
                return shapeSet.medium;
            case 13:
                return PlainShapes.RECTANGLE;
            case 14:
                return shapeSet.small;
            default:
                // Ordinals above 14 have no case and throw.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final OutlineShape resolveShape(ShapeKeyTokens shapeKeyTokens, UiComposer composer) {
        // The composer must be a UiComposerImpl; consume(shapes) supplies the ShapeSet.
        return fromToken((ShapeSet) ((UiComposerImpl) composer).consume(shapes), shapeKeyTokens);
    }

    // Keeps the top corners and squares off the bottom ones.
    public static DpConstraint topCorners(DpConstraint dpConstraint) {
        CornerSpec zero;
        return DpConstraint.copy(dpConstraint, null, null, zero = ColorSchemeDefaults2.elevationStyle, zero, 3);
    }
}
