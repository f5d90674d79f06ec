/*
 * Stores the arguments of one of two draw calls and replays that call on invoke: kind 0 targets a
 * SizedDrawer with a ModifierCompanion, kind 1 an OffsetDrawer with a Modifier. Each constructor
 * fixes its own kind, and neither keeps its changed argument.
 */
package unnamed;

public final class DrawLambda implements SuspendFunction2 {
    public final int kind;
    public final Object drawer;
    public final Modifier modifier;
    public final float first;
    public final float second;
    public final DpConstraint constraint;
    public final long packedValue;

    public DrawLambda(SizedDrawer sizedDrawer, ModifierCompanion modifierCompanion, float first, float second, DpConstraint constraint, long packedValue, int changed) {
        this.kind = 0;
        this.drawer = sizedDrawer;
        // The field is typed Modifier; the ModifierCompanion stored here is what the kind 0 branch
        // casts back.
        this.modifier = modifierCompanion;
        this.first = first;
        this.second = second;
        this.constraint = constraint;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags come from a constant per kind, 196609 here and 196657 in the other
                    // branch, not from any stored value.
                    int changed = ChangedFlags.updateChangedFlags(196609);
                    // Kind 0 passes constraint before packedValue, while kind 1 passes them the
                    // other way round, following each drawer's parameter order.
                    DpConstraint constraint = this.constraint;
                    long packedValue = this.packedValue;
                    ((SizedDrawer) this.drawer).draw((ModifierCompanion) this.modifier, this.first, this.second, constraint, packedValue, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = ChangedFlags.updateChangedFlags(196657);
                    long packedValue = this.packedValue;
                    DpConstraint constraint = this.constraint;
                    ((OffsetDrawer) this.drawer).draw(this.modifier, this.first, this.second, packedValue, constraint, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public DrawLambda(OffsetDrawer offsetDrawer, Modifier modifier, float first, float second, long packedValue, DpConstraint constraint, int changed) {
        this.kind = 1;
        this.drawer = offsetDrawer;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.packedValue = packedValue;
        this.constraint = constraint;
    }
}
