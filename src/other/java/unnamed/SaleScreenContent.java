/*
 * A two-argument composable lambda that renders one of two screens using arguments captured at
 * construction. Kinds 0 and 1 call MakeSaleScreen with the callbacks, strings, auth response and
 * view models from the first constructor. Kind 2, set by the second constructor, calls
 * DDAcknowledgementContent. The Object fields are shared across kinds, so each branch casts them
 * back to the types its constructor stored.
 */
package unnamed;

import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.navigation.AcknowledgementHistoryCallback;
import com.calnelin.app.screens.ddAcknowledgement.components.AcknowledgementComponentsKt;
import com.calnelin.app.screens.makeSale.MakeSaleScreenKt;
import com.calnelin.app.screens.makeSale.MakeSaleViewModel;
import com.calnelin.app.viewModels.GlobalViewModel;

public final class SaleScreenContent implements Function2 {
    public final int kind;
    public final Function0 callback;
    /**
     * Kinds 0 and 1: the second callback. Kind 2: the acknowledgement UI state.
     */
    public final Object source;
    /**
     * Kinds 0 and 1: the first string. Kind 2: the acknowledgement entry.
     */
    public final Object subject;
    /**
     * Kinds 0 and 1: the buyer auth response. Kind 2: the second Function1.
     */
    public final Object payload;
    /**
     * Kinds 0 and 1: the second string. Kind 2: the first Function1.
     */
    public final Object extra;
    /**
     * Kinds 0 and 1: the sale view model. Kind 2: the history callback.
     */
    public final Object handler;
    /**
     * Kinds 0 and 1: the global view model. Kind 2: the modifier.
     */
    public final Object target;

    /**
     * Only i2 is kept, as the kind. The int i is not stored.
     */
    public SaleScreenContent(Function0 function0, Function0 function02, String str, BuyerAuthResponseBody buyerAuthResponseBody, String str2, MakeSaleViewModel makeSaleViewModel, GlobalViewModel globalViewModel, int i, int i2) {
        this.kind = i2;
        this.callback = function0;
        this.source = function02;
        this.subject = str;
        this.payload = buyerAuthResponseBody;
        this.extra = str2;
        this.handler = makeSaleViewModel;
        this.target = globalViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch passes on flags derived from 1 by updateChangedFlags.
                int flags = RecomposeFlags.updateChangedFlags(1);
                GlobalViewModel globalViewModel = (GlobalViewModel) this.target;
                MakeSaleScreenKt.MakeSaleScreen(this.callback, (Function0) this.source, (String) this.subject, (BuyerAuthResponseBody) this.payload, (String) this.extra, (MakeSaleViewModel) this.handler, globalViewModel, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeFlags.updateChangedFlags(1);
                MakeSaleViewModel makeSaleViewModel = (MakeSaleViewModel) this.handler;
                GlobalViewModel globalViewModel2 = (GlobalViewModel) this.target;
                MakeSaleScreenKt.MakeSaleScreen(this.callback, (Function0) this.source, (String) this.subject, (BuyerAuthResponseBody) this.payload, (String) this.extra, makeSaleViewModel, globalViewModel2, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeFlags.updateChangedFlags(1);
                AcknowledgementHistoryCallback acknowledgementHistoryCallback = (AcknowledgementHistoryCallback) this.handler;
                Modifier modifier = (Modifier) this.target;
                // extra is passed before payload here, matching how the second constructor stored
                // the two Function1 values.
                AcknowledgementComponentsKt.DDAcknowledgementContent((AcknowledgementUiState) this.source, (AcknowledgementEntry) this.subject, (Function1) this.extra, (Function1) this.payload, this.callback, acknowledgementHistoryCallback, modifier, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The final int is not stored, and the kind is fixed at 2.
     */
    public SaleScreenContent(AcknowledgementUiState state, AcknowledgementEntry entry, Function1 function1, Function1 function12, Function0 function0, AcknowledgementHistoryCallback acknowledgementHistoryCallback, Modifier modifier, int i) {
        this.kind = 2;
        this.source = state;
        this.subject = entry;
        this.extra = function1;
        this.payload = function12;
        this.callback = function0;
        this.handler = acknowledgementHistoryCallback;
        this.target = modifier;
    }
}
