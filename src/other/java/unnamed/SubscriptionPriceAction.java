/*
 * Recomposition callback that calls PlanPriceRow again with the name, monthly price, compact flag,
 * click handler, number format and modifier captured at construction.
 */
package unnamed;

import com.calnelin.app.screens.subscription.components.SubscriptionComponents;

import java.text.NumberFormat;

public final class SubscriptionPriceAction implements SuspendFunction2 {
    public final boolean compact;
    public final double monthlyPrice;
    public final String name;
    public final Function0 onClick;
    public final NumberFormat priceFormat;
    public final Modifier style;

    public SubscriptionPriceAction(String name, double monthlyPrice, boolean compact, Function0 onClick, NumberFormat priceFormat, Modifier style, int changed) {
        this.name = name;
        this.monthlyPrice = monthlyPrice;
        this.compact = compact;
        this.onClick = onClick;
        this.priceFormat = priceFormat;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed flags passed on are updateChangedFlags(3073), not the value received in
        // changedArg.
        SubscriptionComponents.PlanPriceRow(this.name, this.monthlyPrice, this.compact, this.onClick, this.priceFormat, this.style, composer, ComposeFlags.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
