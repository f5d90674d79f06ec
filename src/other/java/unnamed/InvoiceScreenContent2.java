/*
 * Renders one of several small composable bodies chosen by an integer tag, all tied to one shared
 * state holder. The bodies are buttons with cached click handlers, a user confirmation text, an
 * optional text, invoice action icons coloured by the busy flags of the invoice state, printer-tab
 * labels with device counts, and a hand-built box layout node hosting content taken from the
 * state. A caller constructs it with the tag and state, then invokes it as a two-argument content
 * function with a composer and change flags. Each call either skips or emits its body, and always
 * returns Unit.INSTANCE.
 */
package unnamed;

import com.melnotro.R;
import com.calnelin.app.models.ActiveDBTUser;

/**
 * A tag must be paired with a state of the matching value type, because each display branch casts
 * the value unchecked and fails with ClassCastException otherwise. Case 2 needs ActiveDBTUser,
 * case 5 a String, cases 6 to 8 InvoiceUiState, case 9 a BinaryFunction, and cases 10 to 15
 * PrinterConnectionState.
 */
public final class InvoiceScreenContent2 implements BinaryFunction {
    /**
     * Chooses the branch in invoke; 0 to 16 have their own case, and any other value, negatives
     * included, falls to the default button.
     */
    public final int classId;
    /**
     * Display branches read its value on each run; the button branches only hand the holder to the
     * handler they create.
     */
    public final ComposeState state;

    public InvoiceScreenContent2(ComposeState composeState, int i) {
        this.classId = i;
        this.state = composeState;
    }

    /**
     * p1 must be a ComposerImpl and p2 a Number carrying the change flags; both are cast without
     * checks.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer $composer = (Composer) p1;
                // When the low two bits of the flags equal 2 and the composer reports it is
                // skipping, the body is skipped to the group end. For example, flags 2 with
                // skipping on skip the body, while flags 3 give 3 after masking and always run it.
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    // The replace group wraps only the remembered slot, giving the cached handler
                    // a stable place in the composition.
                    composerImpl.startReplaceGroup(5004770);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // Empty marks a slot with nothing stored yet, so the handler is built on first
                    // composition only and the same instance is reused on later passes.
                    if (objRememberedValue == ComposerStatics.Empty) {
                        objRememberedValue = new ClickActionHandler(this.state, 2);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // Closes the slot's group before the button is emitted, so the button's own
                    // groups sit outside it.
                    composerImpl.end(false);
                    // The cached handler is passed as the ClickAction, with
                    // InvoiceScreenLambdas.buttonContent as the content.
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue, null, false, null, null, null, InvoiceScreenLambdas.buttonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            // Same button pattern as case 0, differing only in the handler's second argument, 5,
            // and the content lambda.
            case 1:
                Composer $composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer2).getSkipping()) {
                    ((ComposerImpl) $composer2).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) $composer2;
                    composerImpl2.startReplaceGroup(5004770);
                    Object objRememberedValue2 = composerImpl2.rememberedValue();
                    if (objRememberedValue2 == ComposerStatics.Empty) {
                        objRememberedValue2 = new ClickActionHandler(this.state, 5);
                        composerImpl2.updateRememberedValue(objRememberedValue2);
                    }
                    composerImpl2.end(false);
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue2, null, false, null, null, null, InvoiceDialogLambdas.buttonContent, composerImpl2, 805306374, 510);
                }
                return Unit.INSTANCE;
            // Builds the confirmation text from the string resource with the state user's name as
            // its single format argument.
            case 2:
                Composer $composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer3).getSkipping()) {
                    ((ComposerImpl) $composer3).skipToGroupEnd();
                } else {
                    TextBlock.show(StringResources.stringWithArgs(R.string.deleteSalesPersonConfirmation, new Object[]{((ActiveDBTUser) this.state.getValue()).getName()}, $composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 3 and 4 repeat the button pattern with handler values 26 and 27 and the two
            // BinOpsLambdas contents.
            case 3:
                Composer $composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer4).getSkipping()) {
                    ((ComposerImpl) $composer4).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl3 = (ComposerImpl) $composer4;
                    composerImpl3.startReplaceGroup(5004770);
                    Object objRememberedValue3 = composerImpl3.rememberedValue();
                    if (objRememberedValue3 == ComposerStatics.Empty) {
                        objRememberedValue3 = new ClickActionHandler(this.state, 26);
                        composerImpl3.updateRememberedValue(objRememberedValue3);
                    }
                    composerImpl3.end(false);
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue3, null, false, null, null, null, BinOpsLambdas.firstButtonContent, composerImpl3, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer5).getSkipping()) {
                    ((ComposerImpl) $composer5).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl4 = (ComposerImpl) $composer5;
                    composerImpl4.startReplaceGroup(5004770);
                    Object objRememberedValue4 = composerImpl4.rememberedValue();
                    if (objRememberedValue4 == ComposerStatics.Empty) {
                        objRememberedValue4 = new ClickActionHandler(this.state, 27);
                        composerImpl4.updateRememberedValue(objRememberedValue4);
                    }
                    composerImpl4.end(false);
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue4, null, false, null, null, null, BinOpsLambdas.secondButtonContent, composerImpl4, 805306374, 510);
                }
                return Unit.INSTANCE;
            // Here the skip decision goes through the composer's T method, given the lowest flag
            // bit and whether the low two bits differ from 2. The body runs only when that call
            // returns true.
            case 5:
                Composer $composer6 = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                if (((ComposerImpl) $composer6).T($changed & 1, ($changed & 3) != 2)) {
                    // Text that isBlank rejects is shown in its own keyed group. Otherwise an
                    // empty group with a different key is still emitted, so the shown and hidden
                    // branches stay separate groups and switching between them replaces one with
                    // the other.
                    if (!StringSplitter.isBlank((CharSequence) this.state.getValue())) {
                        ((ComposerImpl) $composer6).startReplaceGroup(-327061465);
                        TextBlock.show((String) this.state.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer6, 0, 0, 262142);
                        ((ComposerImpl) $composer6).end(false);
                    } else {
                        ((ComposerImpl) $composer6).startReplaceGroup(-1548950640);
                        ((ComposerImpl) $composer6).end(false);
                    }
                } else {
                    ((ComposerImpl) $composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Print action: a DividerBlock stands in for the icon while printing, each branch in
            // its own keyed group.
            case 6:
                Composer $composer7 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer7).getSkipping()) {
                    ((ComposerImpl) $composer7).skipToGroupEnd();
                } else {
                    if (((InvoiceUiState) this.state.getValue()).isPrinting) {
                        ((ComposerImpl) $composer7).startReplaceGroup(1032301558);
                        DividerBlock.divider(SizeModifier.size(FillMaxWidth.INSTANCE, 20), ThemeColors.primary, 2, 0L, 0, 0.0f, (ComposerImpl) $composer7, 438, 56);
                        ((ComposerImpl) $composer7).end(false);
                    } else {
                        ((ComposerImpl) $composer7).startReplaceGroup(1032658709);
                        // Only reached when isPrinting is false, so in practice PDF generation or
                        // deletion in progress picks the disabled colour. Otherwise the icon uses
                        // the primary colour.
                        TextComposable.render(PrintIcons.getPrintIcon(), "Print Invoice", null, (((InvoiceUiState) this.state.getValue()).isPrinting || ((InvoiceUiState) this.state.getValue()).isGeneratingPdf || ((InvoiceUiState) this.state.getValue()).isDeletingInvoice) ? ColorValue.disabled : ThemeColors.primary, (ComposerImpl) $composer7, 48, 4);
                        ((ComposerImpl) $composer7).end(false);
                    }
                }
                return Unit.INSTANCE;
            // Share action, the same pattern as case 6 but keyed on isGeneratingPdf; printing or
            // deletion in progress turn its icon the disabled colour.
            case 7:
                Composer $composer8 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer8).getSkipping()) {
                    ((ComposerImpl) $composer8).skipToGroupEnd();
                } else {
                    if (((InvoiceUiState) this.state.getValue()).isGeneratingPdf) {
                        ((ComposerImpl) $composer8).startReplaceGroup(-778094131);
                        DividerBlock.divider(SizeModifier.size(FillMaxWidth.INSTANCE, 20), ThemeColors.primary, 2, 0L, 0, 0.0f, (ComposerImpl) $composer8, 438, 56);
                        ((ComposerImpl) $composer8).end(false);
                    } else {
                        ((ComposerImpl) $composer8).startReplaceGroup(-777737104);
                        TextComposable.render(ShareIcons.getShareIcon(), "Share PDF", null, (((InvoiceUiState) this.state.getValue()).isGeneratingPdf || ((InvoiceUiState) this.state.getValue()).isPrinting || ((InvoiceUiState) this.state.getValue()).isDeletingInvoice) ? ColorValue.disabled : ThemeColors.primary, (ComposerImpl) $composer8, 48, 4);
                        ((ComposerImpl) $composer8).end(false);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Composer $composer9 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer9).getSkipping()) {
                    ((ComposerImpl) $composer9).skipToGroupEnd();
                } else {
                    TextComposable.render(BookingProductRow.getDeleteIcon(), "Delete Invoice", null, (((InvoiceUiState) this.state.getValue()).isPrinting || ((InvoiceUiState) this.state.getValue()).isGeneratingPdf || ((InvoiceUiState) this.state.getValue()).isDeletingInvoice) ? ColorValue.disabled : ThemeColors.error, $composer9, 48, 4);
                }
                return Unit.INSTANCE;
            // Emits one layout node with a semantics modifier on full width and a top-start box
            // policy, then composes the state's content inside it.
            case 9:
                Composer $composer10 = (Composer) p1;
                int $changed2 = ((Number) p2).intValue();
                ComposerImpl composerImpl7 = (ComposerImpl) $composer10;
                if (composerImpl7.T($changed2 & 1, ($changed2 & 3) != 2)) {
                    FillMaxWidth companion = FillMaxWidth.INSTANCE;
                    Object objRememberedValue7 = composerImpl7.rememberedValue();
                    if (objRememberedValue7 == ComposerStatics.Empty) {
                        // The semantics lambda is remembered so the modifier gets the same
                        // instance on every pass; unlike the button branches, no replace group
                        // wraps this slot.
                        objRememberedValue7 = new SemanticsLambda(5);
                        composerImpl7.updateRememberedValue(objRememberedValue7);
                    }
                    UiModifier modifier = SemanticsModifiers.semantics(companion, false, (UnaryFunction) objRememberedValue7);
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(AlignmentValues.topStart, false);
                    // The composite key hash is Long.hashCode of the composer's T field.
                    int compositeKeyHash = Long.hashCode(composerImpl7.T);
                    CompositionLocalMap localMap = composerImpl7.getCurrentCompositionLocalMap();
                    UiModifier materializedModifier = androidx.compose.ui.b.c(composerImpl7, modifier);
                    ClickAction nodeFactory = androidx.compose.ui.node.d.b;
                    // The node is opened first because every NodeUpdater.set below targets it; on
                    // first insertion it is created from the factory, otherwise the existing one
                    // is reused.
                    composerImpl7.startReusableNode();
                    if (composerImpl7.inserting) {
                        composerImpl7.createNode(nodeFactory);
                    } else {
                        composerImpl7.useNode();
                    }
                    NodeUpdater.set(composerImpl7, androidx.compose.ui.node.d.f, measurePolicy);
                    NodeUpdater.set(composerImpl7, androidx.compose.ui.node.d.e, localMap);
                    BinaryFunction setCompositeKeyHash = androidx.compose.ui.node.d.g;
                    // Only re-apply the key hash when the node is new or the remembered hash changed
                    if (composerImpl7.inserting || !Checks.valueEquals(composerImpl7.rememberedValue(), compositeKeyHash)) {
                        CompositeHashHelper.applyCompositeHash(compositeKeyHash, composerImpl7, compositeKeyHash, setCompositeKeyHash);
                    }
                    // The modifier is set last. The state's content then runs with flags 0 so it
                    // composes as a child of this node, and end(true) afterwards closes the node.
                    NodeUpdater.set(composerImpl7, androidx.compose.ui.node.d.d, materializedModifier);
                    ((BinaryFunction) this.state.getValue()).invoke(composerImpl7, 0);
                    composerImpl7.end(true);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it).getSkipping()) {
                    ((ComposerImpl) it).skipToGroupEnd();
                } else {
                    // Tab label from the localized Bluetooth printers string plus the device
                    // count; with 2 devices it reads that string followed by " (2)".
                    TextBlock.show(StringResources.string(it, R.string.bluetoothPrinters) + " (" + ((PrinterConnectionState) this.state.getValue()).bluetoothDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 11 to 15 use fixed English labels; with 3 network devices case 11 shows
            // "Network (3)".
            case 11:
                Composer it2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it2).getSkipping()) {
                    ((ComposerImpl) it2).skipToGroupEnd();
                } else {
                    TextBlock.show("Network (" + ((PrinterConnectionState) this.state.getValue()).networkDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                Composer it3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it3).getSkipping()) {
                    ((ComposerImpl) it3).skipToGroupEnd();
                } else {
                    TextBlock.show("POS (" + ((PrinterConnectionState) this.state.getValue()).posDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Counts the same Bluetooth list as case 10 under a literal label, and cases 14 and 15
            // repeat the labels of 11 and 12.
            case 13:
                Composer it4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it4).getSkipping()) {
                    ((ComposerImpl) it4).skipToGroupEnd();
                } else {
                    TextBlock.show("Bluetooth (" + ((PrinterConnectionState) this.state.getValue()).bluetoothDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                Composer it5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it5).getSkipping()) {
                    ((ComposerImpl) it5).skipToGroupEnd();
                } else {
                    TextBlock.show("Network (" + ((PrinterConnectionState) this.state.getValue()).networkDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                Composer it6 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) it6).getSkipping()) {
                    ((ComposerImpl) it6).skipToGroupEnd();
                } else {
                    TextBlock.show("POS (" + ((PrinterConnectionState) this.state.getValue()).posDevices.size() + ")", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, it6, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 16 and default follow the button pattern but cache a StateActionHandler, with
            // values 19 and 23.
            case 16:
                Composer $composer11 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer11).getSkipping()) {
                    ((ComposerImpl) $composer11).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl5 = (ComposerImpl) $composer11;
                    composerImpl5.startReplaceGroup(5004770);
                    Object objRememberedValue5 = composerImpl5.rememberedValue();
                    if (objRememberedValue5 == ComposerStatics.Empty) {
                        objRememberedValue5 = new StateActionHandler(this.state, 19);
                        composerImpl5.updateRememberedValue(objRememberedValue5);
                    }
                    composerImpl5.end(false);
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue5, null, false, null, null, null, InvoiceActionLambdas.buttonContent, composerImpl5, 805306374, 510);
                }
                return Unit.INSTANCE;
            // Handles every tag not matched above.
            default:
                Composer $composer12 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer12).getSkipping()) {
                    ((ComposerImpl) $composer12).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl6 = (ComposerImpl) $composer12;
                    composerImpl6.startReplaceGroup(5004770);
                    Object objRememberedValue6 = composerImpl6.rememberedValue();
                    if (objRememberedValue6 == ComposerStatics.Empty) {
                        objRememberedValue6 = new StateActionHandler(this.state, 23);
                        composerImpl6.updateRememberedValue(objRememberedValue6);
                    }
                    composerImpl6.end(false);
                    androidx.compose.material3.a.f((ClickAction) objRememberedValue6, null, false, null, null, null, InvoiceMenuLambdas.buttonContent, composerImpl6, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
