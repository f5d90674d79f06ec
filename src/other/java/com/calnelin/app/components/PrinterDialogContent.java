/*
 * Renders the manual network printer fields. Each render reads the current address and name from
 * the shared PrinterConnectionState, builds or reuses three callbacks tied to the view model, and
 * passes all five values to ComposeScreens.ActionButton. Two callbacks are made for
 * updateManualNetworkAddress and updateManualNetworkName, which take the edited text. The third is
 * made for addManualNetworkPrinter, which takes no argument. invoke is the untyped entry point and
 * forwards to render.
 */
package com.calnelin.app.components;

import com.calnelin.app.screens.printer.PrinterConnectionViewModel;

import unnamed.ComposableContent;
import unnamed.ComposableFunction0;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.MutableState;
import unnamed.PrinterConnectionState;
import unnamed.SectionContext;
import unnamed.Unit;

/**
 * Binds the manual network printer fields to the view model.
 */
public final class PrinterDialogContent implements ComposableContent {
    public final PrinterConnectionViewModel $viewModel;
    /**
     * Read twice per render, once for the address and once for the name; the value must be a
     * PrinterConnectionState or the cast throws.
     */
    public final MutableState $state$delegate;

    public PrinterDialogContent(PrinterConnectionViewModel printerConnectionViewModel, MutableState mutableState) {
        this.$viewModel = printerConnectionViewModel;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed and must be a Number; the result is always Unit.
        render((SectionContext) obj, (ComposerImpl) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(SectionContext BottomSheetContainer, ComposerImpl composer, int i) {
        // The early return needs bit 16 set, bit 1 clear and a true result from composer.F. For i
        // = 16, 16 & 17 is 16, so the return can happen; for i = 17 the result is 17 and rendering
        // goes on.
        if ((i & 17) == 16 && composer.F()) {
            composer.W();
            return;
        }
        String address = ((PrinterConnectionState) this.$state$delegate.getValue()).manualNetworkAddress;
        String name = ((PrinterConnectionState) this.$state$delegate.getValue()).manualNetworkName;
        PrinterConnectionViewModel printerConnectionViewModel = this.$viewModel;
        composer.c0(5004770);
        boolean i2 = composer.i(printerConnectionViewModel);
        Object remembered = composer.Q();
        EmptyMarker empty = ComposerEmpty.VALUE;
        // A new callback is built when composer.i returns true for the view model or Q returns the
        // ComposerEmpty marker; otherwise the stored object is reused. The other two blocks repeat
        // this pattern.
        if (i2 || remembered == empty) {
            // The leading 1 matches the single String parameter in the descriptor; the add block
            // passes 0 for its parameterless method.
            remembered = new PrinterSelectionDialogKt$PrinterSelectionDialog$3$1$1$5$1$3$1$1(1, this.$viewModel, PrinterConnectionViewModel.class, "updateManualNetworkAddress", "updateManualNetworkAddress(Ljava/lang/String;)V", 0);
            composer.n0(remembered);
        }
        ComposableFunction0 it = (ComposableFunction0) remembered;
        composer.q(false);
        Function1 onAddressChange = (Function1) it;
        PrinterConnectionViewModel printerConnectionViewModel2 = this.$viewModel;
        composer.c0(5004770);
        boolean i3 = composer.i(printerConnectionViewModel2);
        Object remembered2 = composer.Q();
        if (i3 || remembered2 == empty) {
            remembered2 = new PrinterSelectionDialogKt$PrinterSelectionDialog$3$1$1$5$1$3$2$1(1, this.$viewModel, PrinterConnectionViewModel.class, "updateManualNetworkName", "updateManualNetworkName(Ljava/lang/String;)V", 0);
            composer.n0(remembered2);
        }
        ComposableFunction0 it2 = (ComposableFunction0) remembered2;
        composer.q(false);
        Function1 onNameChange = (Function1) it2;
        PrinterConnectionViewModel printerConnectionViewModel3 = this.$viewModel;
        composer.c0(5004770);
        boolean i4 = composer.i(printerConnectionViewModel3);
        Object remembered3 = composer.Q();
        if (i4 || remembered3 == empty) {
            remembered3 = new PrinterSelectionDialogKt$PrinterSelectionDialog$3$1$1$5$1$3$3$1(0, this.$viewModel, PrinterConnectionViewModel.class, "addManualNetworkPrinter", "addManualNetworkPrinter()V", 0);
            composer.n0(remembered3);
        }
        ComposableFunction0 it3 = (ComposableFunction0) remembered3;
        composer.q(false);
        Function0 onAdd = (Function0) it3;
        // Address comes before name both in the values and in their callbacks, so reordering one
        // pair would wire an input to the wrong field.
        ComposeScreens.ActionButton(address, name, onAddressChange, onNameChange, onAdd, composer, 0);
    }
}
