/*
 * Recomposition callback that invokes one of two composables again with the arguments it captured.
 * kind selects the target: 0, set by the SaleItem constructor, calls SaleItemRow, and 1, set by
 * the String constructor, calls LanguageOption. resId holds the item or the string accordingly.
 */
package unnamed;

import com.calnelin.app.screens.languageSelection.LanguageSelectionKt;
import com.calnelin.app.screens.makeSale.components.MakeSaleComponents;

public final class ComposeLambdaAction implements SuspendFunction2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object resId;

    public ComposeLambdaAction(SaleItem item, Function0 onClick, boolean enabled, int changed) {
        this.kind = 0;
        this.resId = item;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    public ComposeLambdaAction(String resId, boolean enabled, Function0 onClick, int changed) {
        this.kind = 1;
        this.resId = resId;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any kind other than 0 takes the LanguageOption branch. The cast of resId in each branch
        // matches what the corresponding constructor stored.
        switch (this.kind) {
            case 0:
                // Both branches pass updateChangedFlags(1) rather than a flag value taken from the
                // caller.
                MakeSaleComponents.SaleItemRow((SaleItem) this.resId, this.onClick, this.enabled, composer, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LanguageSelectionKt.LanguageOption((String) this.resId, this.enabled, this.onClick, composer, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
