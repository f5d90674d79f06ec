/*
 * Renders a list of radio options bound to an integer selection state: options 0 and 1 always,
 * option 2 only while the printer list in epsonPrinters is not empty. Both kinds share the same
 * structure and differ only in option content (PrimaryOptionContent or SecondaryOptionContent), in
 * the codes given to SelectionHandler and InvoiceScreenContent2, and in the lambda keys. Click
 * handlers are remembered, so one instance per option survives recomposition, each holding the
 * selection state.
 */
package unnamed;

public final class SelectionLambda implements SuspendFunction2 {
    public final int kind;
    /**
     * Holds the selected option index; each option compares it with its own index, and it is
     * passed to every SelectionHandler.
     */
    public final State selectedPrinterType;
    /**
     * Its value is a PrinterListState whose printers list gates the third option; it is also
     * passed to each title lambda.
     */
    public final State epsonPrinters;

    public SelectionLambda(State selectedPrinterType, State epsonPrinters, int kind) {
        this.kind = kind;
        this.selectedPrinterType = selectedPrinterType;
        this.epsonPrinters = epsonPrinters;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kind 0 uses PrimaryOptionContent; every other kind value uses SecondaryOptionContent.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl skippingComposer;
                    // When the low two bits of the changed argument equal 2 and the composer
                    // reports skipping, it jumps to the group end instead of emitting; otherwise
                    // all options are emitted.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        State selectedPrinterType = this.selectedPrinterType;
                        // Example: a selection value of 1 makes this false and the second option's
                        // flag true; a value outside 0 to 2 selects no option.
                        boolean firstSelected = ((Number) selectedPrinterType.getValue()).intValue() == 0;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each remembered handler sits in its own replace group with key 5004770,
                        // opened and closed around the lookup, so its slot stays separate from the
                        // radio button call.
                        composerImpl.startReplaceGroup(5004770);
                        Object firstHandler = composerImpl.rememberedValue();
                        Sentinel empty = ComposerCompanion.Empty;
                        // The Empty sentinel marks a slot never filled, so a handler is built only
                        // on first composition and reused afterwards.
                        if (firstHandler == empty) {
                            firstHandler = new SelectionHandler(selectedPrinterType, 8);
                            composerImpl.updateRememberedValue(firstHandler);
                        }
                        Function0 onFirstClick = (Function0) firstHandler;
                        composerImpl.end(false);
                        State epsonPrinters = this.epsonPrinters;
                        // The arguments null and false and the trailing 0L, 0L, 221232, 460 are
                        // identical for every option; only the selection, handler, title lambda
                        // and content change.
                        RadioButtonWithTitleKt.RadioButtonWithTitle(firstSelected, onFirstClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(-1230721126, new InvoiceScreenContent2(epsonPrinters, 10), composerImpl),
                                PrimaryOptionContent.first, 0L, 0L, composerImpl, 221232, 460);
                        // Read again for each option, so every comparison uses the state's current
                        // value.
                        boolean secondSelected = ((Number) selectedPrinterType.getValue()).intValue() == 1;
                        composerImpl.startReplaceGroup(5004770);
                        Object secondHandler = composerImpl.rememberedValue();
                        if (secondHandler == empty) {
                            secondHandler = new SelectionHandler(selectedPrinterType, 9);
                            composerImpl.updateRememberedValue(secondHandler);
                        }
                        Function0 onSecondClick = (Function0) secondHandler;
                        composerImpl.end(false);
                        RadioButtonWithTitleKt.RadioButtonWithTitle(secondSelected, onSecondClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(40579089, new InvoiceScreenContent2(epsonPrinters, 11), composerImpl),
                                PrimaryOptionContent.second, 0L, 0L, composerImpl, 221232, 460);
                        // With an empty printer list the third group, its handler and its button
                        // are not emitted at all, and a selection value of 2 then shows no option
                        // as selected.
                        if (!((PrinterListState) epsonPrinters.getValue()).printers.isEmpty()) {
                            boolean thirdSelected = ((Number) selectedPrinterType.getValue()).intValue() == 2;
                            composerImpl.startReplaceGroup(5004770);
                            Object thirdHandler = composerImpl.rememberedValue();
                            if (thirdHandler == empty) {
                                // Handler code 10 belongs to the third option here; codes run 8 to
                                // 10 in this branch and 11 to 13 in the other.
                                thirdHandler = new SelectionHandler(selectedPrinterType, 10);
                                composerImpl.updateRememberedValue(thirdHandler);
                            }
                            Function0 onThirdClick = (Function0) thirdHandler;
                            composerImpl.end(false);
                            RadioButtonWithTitleKt.RadioButtonWithTitle(thirdSelected, onThirdClick, null, false,
                                    ComposableLambdaKt.rememberComposableLambda(-958432459, new InvoiceScreenContent2(epsonPrinters, 12), composerImpl),
                                    PrimaryOptionContent.third, 0L, 0L, composerImpl, 221232, 460);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as kind 0, with SecondaryOptionContent, handler codes 11 to 13 and title
            // codes 13 to 15.
            default:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl skippingComposer;
                    // Same skip test as kind 0: low two bits equal to 2 together with a skipping
                    // composer bypass every option.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        State selectedPrinterType = this.selectedPrinterType;
                        boolean firstSelected = ((Number) selectedPrinterType.getValue()).intValue() == 0;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(5004770);
                        Object firstHandler = composerImpl.rememberedValue();
                        Sentinel empty = ComposerCompanion.Empty;
                        if (firstHandler == empty) {
                            firstHandler = new SelectionHandler(selectedPrinterType, 11);
                            composerImpl.updateRememberedValue(firstHandler);
                        }
                        Function0 onFirstClick = (Function0) firstHandler;
                        composerImpl.end(false);
                        State epsonPrinters = this.epsonPrinters;
                        // Title lambdas here use keys distinct from kind 0's, so each call site
                        // keeps its own remembered lambda.
                        RadioButtonWithTitleKt.RadioButtonWithTitle(firstSelected, onFirstClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(1235239385, new InvoiceScreenContent2(epsonPrinters, 13), composerImpl),
                                SecondaryOptionContent.first, 0L, 0L, composerImpl, 221232, 460);
                        boolean secondSelected = ((Number) selectedPrinterType.getValue()).intValue() == 1;
                        composerImpl.startReplaceGroup(5004770);
                        Object secondHandler = composerImpl.rememberedValue();
                        if (secondHandler == empty) {
                            secondHandler = new SelectionHandler(selectedPrinterType, 12);
                            composerImpl.updateRememberedValue(secondHandler);
                        }
                        Function0 onSecondClick = (Function0) secondHandler;
                        composerImpl.end(false);
                        RadioButtonWithTitleKt.RadioButtonWithTitle(secondSelected, onSecondClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(-1833542832, new InvoiceScreenContent2(epsonPrinters, 14), composerImpl),
                                SecondaryOptionContent.second, 0L, 0L, composerImpl, 221232, 460);
                        // As in kind 0, the third option depends on the printers list being
                        // non-empty at the time of composition.
                        if (!((PrinterListState) epsonPrinters.getValue()).printers.isEmpty()) {
                            boolean thirdSelected = ((Number) selectedPrinterType.getValue()).intValue() == 2;
                            composerImpl.startReplaceGroup(5004770);
                            Object thirdHandler = composerImpl.rememberedValue();
                            if (thirdHandler == empty) {
                                thirdHandler = new SelectionHandler(selectedPrinterType, 13);
                                composerImpl.updateRememberedValue(thirdHandler);
                            }
                            Function0 onThirdClick = (Function0) thirdHandler;
                            composerImpl.end(false);
                            RadioButtonWithTitleKt.RadioButtonWithTitle(thirdSelected, onThirdClick, null, false,
                                    ComposableLambdaKt.rememberComposableLambda(-1991294348, new InvoiceScreenContent2(epsonPrinters, 15), composerImpl),
                                    SecondaryOptionContent.third, 0L, 0L, composerImpl, 221232, 460);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
