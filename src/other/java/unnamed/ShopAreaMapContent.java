/*
 * Composable body that builds a click action for the shop area map and passes it, with
 * ShopAreaSingletons.buttonContent, to a material3 call. The action is remembered in the composer
 * and rebuilt only when the view model or coordinates change, so recompositions with the same
 * inputs reuse one instance.
 */
package unnamed;

import com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationViewModel;

public final class ShopAreaMapContent implements TwoArgFunction {
    public final ShopAreaRegistrationViewModel viewModel;
    public final double latitude;
    public final double longitude;
    public final StateHolder markerState;

    public ShopAreaMapContent(ShopAreaRegistrationViewModel viewModel, double latitude, double longitude, StateHolder markerState) {
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.markerState = markerState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHost host = (ComposeHost) composer;
        ComposeHostImpl skippingHost;
        // When the low two bits of changed are 2 and the composer is skipping, the whole body is
        // skipped and nothing is rebuilt.
        if ((((Number) changed).intValue() & 3) == 2 && (skippingHost = (ComposeHostImpl) host).isSkipping()) {
            skippingHost.skipToGroupEnd();
        } else {
            ComposeHostImpl composerImpl = (ComposeHostImpl) host;
            composerImpl.startReplaceGroup(-1224400529);
            // Using | rather than || makes all three change checks run on every pass, even after
            // one of them reports a change.
            boolean inputsChanged = composerImpl.changedInstance(this.viewModel) | composerImpl.changedDouble(this.latitude) | composerImpl.changedDouble(this.longitude);
            Object remembered = composerImpl.rememberedValue();
            // recreate the click action when the view model or coordinates change
            if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                ShopAreaLocationAction action = new ShopAreaLocationAction(this.viewModel, this.latitude, this.longitude, this.markerState);
                composerImpl.updateRememberedValue(action);
                remembered = action;
            }
            NoArgFunction onClick = (NoArgFunction) remembered;
            // The replace group opened above is closed before the material3 call, so only the
            // remember logic sits inside it.
            composerImpl.endGroup(false);
            androidx.compose.material3.a.a(onClick, null, false, null, null, null, null, null, ShopAreaSingletons.buttonContent, composerImpl, 805306368, 510);
        }
        return UnitValue.INSTANCE;
    }
}
