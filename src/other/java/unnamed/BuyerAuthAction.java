/*
 * A no-argument action that clears loadingState and then launches the auth prompt, handing it a
 * BuyerAuthSubmit built from the stored view model, retry flag, booking id, aadhaarNumber and
 * buyer auth JSON. All inputs are captured at construction, so each invoke submits the same
 * values.
 */
package unnamed;

import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel;

public final class BuyerAuthAction implements NoArgFunction {
    public final AuthPromptLauncher authToken;
    public final String buyerAuthJson;
    public final String aadhaarNumber;
    public final long bookingId;
    public final StateHolder loadingState;
    public final boolean isRetry;
    public final BuyerAuthViewModel viewModel;

    public BuyerAuthAction(AuthPromptLauncher authToken, boolean isRetry, StateHolder loadingState, BuyerAuthViewModel viewModel, long bookingId, String aadhaarNumber, String buyerAuthJson) {
        this.authToken = authToken;
        this.isRetry = isRetry;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.bookingId = bookingId;
        this.aadhaarNumber = aadhaarNumber;
        this.buyerAuthJson = buyerAuthJson;
    }

    @Override
    public final Object invoke() {
        // The loading state is reset to null before the prompt is launched.
        this.loadingState.setValue(null);
        AuthPromptLauncher.launch(this.authToken, this.isRetry, new BuyerAuthSubmit(this.viewModel, this.isRetry, this.bookingId, this.aadhaarNumber, this.buyerAuthJson));
        return UnitValue.INSTANCE;
    }
}
