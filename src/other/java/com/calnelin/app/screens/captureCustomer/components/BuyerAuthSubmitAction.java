package com.calnelin.app.screens.captureCustomer.components;

import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel;

import unnamed.ClassNameUtils;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.MutableState;
import unnamed.StringSplitter;
import unnamed.Unit;

// Submit handler of the mobile capture modal.
public final class BuyerAuthSubmitAction implements Function0<Object> {
    /**
     * Captured state handed to the capture coroutine; only phoneState, loadingState, responseBody,
     * onComplete and viewModel reach it, while invalidState is only read in the guard.
     */
    public final BuyerAuthResponseBody responseBody;
    public final Function1<Object, Unit> onComplete;
    public final MutableState<String> phoneState;
    public final MutableState<Boolean> invalidState;
    public final MutableState<Boolean> loadingState;
    public final CoroutineScope scope;
    public final BuyerAuthViewModel viewModel;

    public BuyerAuthSubmitAction(CoroutineScope scope, Function1<Object, Unit> onComplete, MutableState<String> phoneState,
                                 MutableState<Boolean> invalidState, MutableState<Boolean> loadingState,
                                 BuyerAuthResponseBody responseBody, BuyerAuthViewModel viewModel) {
        this.scope = scope;
        this.phoneState = phoneState;
        this.invalidState = invalidState;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.responseBody = responseBody;
        this.onComplete = onComplete;
    }

    /** Sets the loading flag and launches the capture coroutine unless the number is non-blank and marked invalid. */
    @Override
    public final Object invoke() {
        if (!StringSplitter.isBlank((String) phoneState.getValue()) && (Boolean) invalidState.getValue()) {
            return Unit.INSTANCE;
        }
        // The loading flag is raised before the launch, so the UI shows progress even before the
        // coroutine starts running.
        loadingState.setValue(Boolean.TRUE);
        // Both nulls leave the launch context and start mode at their defaults, with the trailing
        // 3 marking both as omitted. The lambda gets a null continuation because launch supplies
        // its own.
        ClassNameUtils.launch(scope, null, null, new MobileCaptureModalKt$MobileCaptureModal$1$1$2$2$1$1(viewModel,
                responseBody, onComplete, phoneState, loadingState, null), 3);
        return Unit.INSTANCE;
    }
}
