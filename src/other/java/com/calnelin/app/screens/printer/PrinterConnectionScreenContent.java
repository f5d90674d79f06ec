/*
 * Builds the body of the printer connection screen as a composable callback that receives scaffold
 * padding, the composer and a change mask. It opens a vertically scrolling column and then emits,
 * top to bottom: the status, auto-print and paper width sections, the printer action section, a
 * row with the scan button and an optional spinner, a tabbed printer list, and an empty-state
 * message. All data comes from the PrinterConnectionUiState held in stateProvider, and the
 * selected tab index comes from selectedTabState, which is also handed to the tab row content.
 * Every callback passed to a section is remembered in its own replace group and rebuilt only when
 * the view model, the screen callbacks or the printer it captures changes. Every startNode or
 * startReplaceGroup has a matching endGroup in the same branch, so adding or removing a section
 * must keep that nesting balanced.
 */
package com.calnelin.app.screens.printer;

import androidx.compose.ui.node.d;

import com.google.protobuf.w;
import com.melnotro.R;
import com.calnelin.app.util.PrinterPaperWidth;
import com.calnelin.app.util.PrinterStatus;

import java.util.List;

import unnamed.Alignments;
import unnamed.AppButtons;
import unnamed.AppColors;
import unnamed.Arrangements;
import unnamed.BoundFunctionReference;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.Callback;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeHelpers;
import unnamed.ComposerSentinels;
import unnamed.CompositionLocalKey;
import unnamed.ContentPadding;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.EmptyStates;
import unnamed.Equality;
import unnamed.ErrorHelper;
import unnamed.HorizontalAlignment;
import unnamed.LayoutWeight;
import unnamed.LocalValues;
import unnamed.MutableValueHolder;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PrinterConnectionUiState;
import unnamed.PrinterDevice;
import unnamed.PrinterScreenCallbacks;
import unnamed.PrinterScreenSingletons;
import unnamed.PrinterSelectAction;
import unnamed.PrinterTabsContent;
import unnamed.ProgressIndicators;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.ScanAction;
import unnamed.ScrollModifiers;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.TextStyles;
import unnamed.ThemeLocals;
import unnamed.TriFunction;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValueCallback;
import unnamed.ValueHolder;
import unnamed.ViewModelAction;

/**
 * Scaffold body of the printer connection screen. It draws, in order: status, auto-print, paper
 * width, the action section, the scan row, the printer tabs, and the empty state. State is re-read
 * from stateProvider at each use.
 */
public final class PrinterConnectionScreenContent implements TriFunction {
    /**
     * Captured by every remembered action and bound reference except the scan action, and used as
     * the changedInstance key that decides when those callbacks are rebuilt.
     */
    public final PrinterConnectionViewModel $viewModel;
    /**
     * Holds the selected tab index as a Number. It is read for the tab row and again to choose
     * which list to draw, and is also handed to PrinterTabsContent.
     */
    public final MutableValueHolder $selectedTabState;
    /**
     * Holder of the PrinterConnectionUiState. The body calls getValue again at each use instead of
     * caching one snapshot.
     */
    public final MutableValueHolder $stateProvider;
    /**
     * Used only to build the scan button action, which is keyed on this instance rather than on
     * the view model.
     */
    public final PrinterScreenCallbacks $callbacks;

    /**
     * The parameter order differs from the field order: stateProvider comes second and
     * selectedTabState comes last, so callers must pass the arguments in this order.
     */
    public PrinterConnectionScreenContent(PrinterConnectionViewModel viewModel, MutableValueHolder stateProvider, PrinterScreenCallbacks callbacks, MutableValueHolder selectedTabState) {
        this.$viewModel = viewModel;
        this.$stateProvider = stateProvider;
        this.$callbacks = callbacks;
        this.$selectedTabState = selectedTabState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding paddingValues = (ContentPadding) obj;
        UiComposer composer = (UiComposer) obj2;
        int dirty = ((Number) obj3).intValue();
        UiComposerImpl skippingComposer;
        // The low bits of dirty describe paddingValues. If the caller left them unset, the
        // composer is asked (4 means changed, 2 means same). The body is skipped only when the
        // masked value is 18, for example dirty 16 plus unchanged padding, and the composer
        // permits skipping.
        if ((((dirty & 6) == 0 ? dirty | (((UiComposerImpl) composer).changed(paddingValues) ? 4 : 2) : dirty) & 0x13) == 18
                && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
            // When skipping, the previously emitted nodes stay as they are and no state is read,
            // so nothing below runs on this pass.
            skippingComposer.skipToGroupEnd();
        } else {
            // Base modifier chain from which the row, spinner box, list column, spinner and
            // empty-state modifiers are each built.
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The chain is built in order: fill the maximum size, apply the scaffold padding, add
            // 16 on every side, then add vertical scrolling with a remembered scroll state.
            UiModifier paddedModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, paddingValues);
            // The same 16 serves as both the outer padding and the spacing between sections.
            float spacing = 16;
            UiModifier columnModifier = ScrollModifiers.verticalScroll(PaddingModifiers.paddingAll(paddedModifier, spacing),
                    ScrollModifiers.rememberScrollState(composer), true);
            SpacedArrangement columnArrangement = Arrangements.spacedBy(spacing);
            HorizontalAlignment start = Alignments.START;
            // The outer column uses 16 spacing between sections and start alignment. The same
            // start alignment is reused later for the list column.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer, 6);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // Long.hashCode folds the 64-bit key into an int by XORing its high and low halves.
            // For example, 0x1_00000002 becomes 1 ^ 2 = 3.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            // Locals and the materialized modifier are captured before startNode, so the node
            // receives the values in effect at this point of the composition.
            LocalValues columnLocals = composerImpl.currentLocals();
            UiModifier columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
            // This one constructor is reused for the column, row, spinner box and list column
            // nodes.
            Callback constructor = d.b;
            // Every node opened here is created while inserting and reused on recomposition. Its
            // measure policy, locals, key hash and modifier are then set before its children. The
            // column closes at the final endGroup(true).
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters fetched here for the column are reused by every later node, so they must
            // be declared before the row, box and list nodes.
            NodeSetter setMeasurePolicy = d.f;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = d.e;
            NodeUpdater.set(composer, setLocals, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setKeyHash = d.g;
            // The column sets the key hash and applies the deferred callback in two calls. The
            // later nodes pass the same setter and callback together to
            // ComposeHelpers.updateKeyHashAndApply.
            NodeUpdater.setKeyHash(composer, columnKeyHashValue, setKeyHash);
            ValueCallback applyDeferred = d.h_2;
            NodeUpdater.applyDeferred(composer, applyDeferred);
            NodeSetter setModifier = d.d;
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            MutableValueHolder stateProvider = this.$stateProvider;
            // The connected printer and its status are both read before the first remember group
            // and passed straight to the status section.
            PrinterDevice connectedPrinter = ((PrinterConnectionUiState) stateProvider.getValue()).connectedPrinter;
            PrinterStatus printerStatus = ((PrinterConnectionUiState) stateProvider.getValue()).printerStatus;
            // Each callback sits in its own replace group and is remembered. It is rebuilt only
            // when the view model instance changes, so sections receive a stable callback and can
            // skip.
            composerImpl.startReplaceGroup(5004770);
            PrinterConnectionViewModel viewModel = $viewModel;
            boolean statusChanged = composerImpl.changedInstance(viewModel);
            Object statusRemembered = composerImpl.rememberedValue();
            // EMPTY means nothing has been remembered in this slot yet. That is true on first
            // composition.
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The callback is rebuilt when the view model instance differs from the last
            // composition or when the slot is still empty. Otherwise the stored object is reused
            // unchanged.
            if (statusChanged || statusRemembered == empty) {
                statusRemembered = new ViewModelAction(viewModel, 0);
                composerImpl.updateRememberedValue(statusRemembered);
            }
            Callback statusAction = (Callback) statusRemembered;
            composerImpl.endGroup(false);
            // Each section is called with 0 as its change mask, so the section itself decides what
            // changed.
            PrinterConnectionSections.connectionStatusSection(connectedPrinter, printerStatus, statusAction, composer, 0);
            // Each setting is read from the state holder just before its own section, not once at
            // the top of the body.
            boolean autoPrintAfterSale = ((PrinterConnectionUiState) stateProvider.getValue()).autoPrintAfterSale;
            composerImpl.startReplaceGroup(5004770);
            boolean autoPrintChanged = composerImpl.changedInstance(viewModel);
            Object autoPrintRemembered = composerImpl.rememberedValue();
            if (autoPrintChanged || autoPrintRemembered == empty) {
                // Bound reference to toggleAutoPrintAfterSale, which takes the new boolean
                // (signature (Z)V).
                autoPrintRemembered = new PrinterConnectionScreenKt$PrinterConnectionScreen$3$1$2$1(1, viewModel,
                        PrinterConnectionViewModel.class, "toggleAutoPrintAfterSale", "toggleAutoPrintAfterSale(Z)V", 0);
                composerImpl.updateRememberedValue(autoPrintRemembered);
            }
            BoundFunctionReference autoPrintReference = (BoundFunctionReference) autoPrintRemembered;
            composerImpl.endGroup(false);
            // The remembered bound reference is cast to ValueCallback, so it must implement both
            // types for this call to succeed.
            PrinterConnectionSections.autoPrintSection(autoPrintAfterSale, (ValueCallback) autoPrintReference, composer, 0);
            PrinterPaperWidth paperWidth = ((PrinterConnectionUiState) stateProvider.getValue()).paperWidth;
            composerImpl.startReplaceGroup(5004770);
            boolean paperWidthChanged = composerImpl.changedInstance(viewModel);
            Object paperWidthRemembered = composerImpl.rememberedValue();
            if (paperWidthChanged || paperWidthRemembered == empty) {
                // Same pattern as the auto-print reference. Here the view model method takes a
                // PrinterPaperWidth instead of a boolean.
                paperWidthRemembered = new PrinterConnectionScreenKt$PrinterConnectionScreen$3$1$3$1(1, viewModel,
                        PrinterConnectionViewModel.class, "setPrinterPaperWidth",
                        "setPrinterPaperWidth(Lcom/calnelin/app/util/PrinterPaperWidth;)V", 0);
                composerImpl.updateRememberedValue(paperWidthRemembered);
            }
            BoundFunctionReference paperWidthReference = (BoundFunctionReference) paperWidthRemembered;
            composerImpl.endGroup(false);
            PrinterConnectionSections.paperWidthSection(paperWidth, (ValueCallback) paperWidthReference, composer, 0);
            // Both flags go to the action section unchanged, so enabling and progress display are
            // decided inside that section.
            boolean actionEnabled = ((PrinterConnectionUiState) stateProvider.getValue()).actionEnabled;
            boolean actionInProgress = ((PrinterConnectionUiState) stateProvider.getValue()).actionInProgress;
            composerImpl.startReplaceGroup(5004770);
            boolean actionChanged = composerImpl.changedInstance(viewModel);
            Object actionRemembered = composerImpl.rememberedValue();
            if (actionChanged || actionRemembered == empty) {
                // Built from the same class as the status action but with 1 instead of 0, so it is
                // a separate remembered object in its own slot.
                actionRemembered = new ViewModelAction(viewModel, 1);
                composerImpl.updateRememberedValue(actionRemembered);
            }
            Callback printerAction = (Callback) actionRemembered;
            composerImpl.endGroup(false);
            PrinterConnectionSections.printerActionSection(actionEnabled, actionInProgress, printerAction, composer, 0);
            // The row holds the scan button and, while scanning, a progress box.
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float smallSpacing = 8;
            // Row children are 8 apart and vertically centered, so the button lines up with the
            // 48-high spinner box.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), Alignments.CENTER_VERTICALLY, composer, 6);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues rowLocals = composerImpl.currentLocals();
            UiModifier rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            ComposeHelpers.updateKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // The weight must be positive. 1.0 always passes this check.
            if (!(1.0F > 0.0)) {
                ErrorHelper.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the button take whatever width the progress box leaves.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            int labelGroupKey;
            int labelResId;
            // Each branch uses a distinct group key, so switching labels replaces the group
            // instead of reusing the other branch's slots.
            if (((PrinterConnectionUiState) stateProvider.getValue()).isScanning) {
                labelGroupKey = -690306386;
                labelResId = R.string.searchingForPrinters;
            } else {
                labelGroupKey = -690304759;
                labelResId = R.string.scanForPrinters;
            }
            // The label string is resolved inside a group under the key chosen above. The branch
            // is picked from isScanning as read at this point.
            String scanLabel = ComposeHelpers.stringResourceInGroup(composerImpl, labelGroupKey, labelResId, composer, false);
            // The button is disabled during a scan, so a second scan cannot be started from here.
            boolean scanEnabled = !((PrinterConnectionUiState) stateProvider.getValue()).isScanning;
            composerImpl.startReplaceGroup(5004770);
            PrinterScreenCallbacks callbacks = this.$callbacks;
            boolean callbacksChanged = composerImpl.changedInstance(callbacks);
            Object scanRemembered = composerImpl.rememberedValue();
            if (callbacksChanged || scanRemembered == empty) {
                // Keyed on the callbacks instance rather than the view model, because the scan
                // action comes from the screen callbacks.
                scanRemembered = new ScanAction(callbacks, 0);
                composerImpl.updateRememberedValue(scanRemembered);
            }
            Callback scanAction = (Callback) scanRemembered;
            composerImpl.endGroup(false);
            // The weight serves as the button's modifier, and the remembered scan action is its
            // click handler.
            AppButtons.primaryButton(weight, scanLabel, false, scanEnabled, scanAction, composer, 0, 4);
            // This group wraps the optional spinner so its slots are inserted or removed when
            // scanning toggles.
            composerImpl.startReplaceGroup(-690265766);
            if (((PrinterConnectionUiState) stateProvider.getValue()).isScanning) {
                // 48 minus 12 padding on each side leaves exactly 24, the spinner's size.
                UiModifier boxModifier = PaddingModifiers.paddingAll(SizeModifiers.size(modifier, 48), 12);
                // The box centers its content, so the 24-size spinner sits in the middle of the
                // padded area.
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues boxLocals = composerImpl.currentLocals();
                UiModifier boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, boxLocals);
                ComposeHelpers.updateKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                // The spinner is sized from the base modifier, not from the box modifier, so it
                // takes only the 24 left inside the box padding.
                ProgressIndicators.circular(SizeModifiers.size(modifier, 24), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                // Closes the box node. The replace group around it stays open until the
                // endGroup(false) below.
                composerImpl.endGroup(true);
            }
            // Closes the spinner group, then the row node.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            // Wraps the whole tabs-and-list block, so the block can appear or disappear as the
            // three lists fill or empty.
            composerImpl.startReplaceGroup(-2047923854);
            // Tabs and the list appear when at least one of the three lists has entries.
            if (!((PrinterConnectionUiState) stateProvider.getValue()).discoveredPrinters.isEmpty()
                    || !((PrinterConnectionUiState) stateProvider.getValue()).networkPrinters.isEmpty()
                    || !((PrinterConnectionUiState) stateProvider.getValue()).otherPrinters.isEmpty()) {
                MutableValueHolder selectedTabState = this.$selectedTabState;
                // The index is read here for the tab row and read again below from the same holder
                // to choose the list, so both reads see the same tab within one pass.
                int selectedTabIndex = ((Number) selectedTabState.getValue()).intValue();
                // The tab content lambda is remembered under a fixed key and captures both state
                // holders.
                androidx.compose.runtime.internal.a tabsContent = ComposableLambdaFactory.rememberLambda(-1567423564,
                        new PrinterTabsContent(selectedTabState, stateProvider, 0), composer);
                ValueHolder selectedTab = selectedTabState;
                w.b(selectedTabIndex, null, 0L, 0L, null, null, tabsContent, composer, 1572864, 62);
                UiModifier listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                // The list column stacks its items 8 apart with start alignment across the full
                // width.
                ColumnMeasurePolicy listPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), start, composer, 6);
                int listKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues listLocals = composerImpl.currentLocals();
                UiModifier listMaterialized = androidx.compose.ui.b.c(composer, listModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
                NodeUpdater.set(composer, setLocals, listLocals);
                ComposeHelpers.updateKeyHashAndApply(listKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, listMaterialized);
                // Tab 0 lists discovered printers, tab 1 the manual network form plus network
                // printers, and tab 2 other printers. Any other index renders an empty group.
                int tab = ((Number) selectedTab.getValue()).intValue();
                if (tab != 0) {
                    if (tab != 1) {
                        if (tab != 2) {
                            // An index outside 0 to 2 still opens and closes a group, so the group
                            // structure stays balanced and nothing is drawn.
                            composerImpl.startReplaceGroup(-1661065394);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-1661906114);
                            // Printer rows are not individually keyed, so their slots match by
                            // position. Reordering the list makes changed(printer) report a change
                            // and rebuilds the affected select actions.
                            for (PrinterDevice printer : (List<PrinterDevice>) ((PrinterConnectionUiState) stateProvider.getValue()).otherPrinters) {
                                // The connecting and connected printers are read again for every
                                // row, from the current state at that point.
                                PrinterDevice connectingPrinter = ((PrinterConnectionUiState) stateProvider.getValue()).connectingPrinter;
                                PrinterDevice connected = ((PrinterConnectionUiState) stateProvider.getValue()).connectedPrinter;
                                // When no printer is connected, the connected id on the left is
                                // null, so a row is marked selected only when its id matches that
                                // null through Equality.areEqual.
                                boolean isSelected = Equality.areEqual(connected != null ? connected.id : null, printer.id);
                                // Every row uses this same group key, so the remember slot for
                                // each row is found by its position in the loop.
                                composerImpl.startReplaceGroup(-1633490746);
                                // Uses | rather than || so both changed checks always run and each
                                // consumes its slot. The action is rebuilt when either the view
                                // model or this printer changes.
                                boolean selectChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(printer);
                                Object selectRemembered = composerImpl.rememberedValue();
                                if (selectChanged || selectRemembered == empty) {
                                    // The last argument matches the tab that builds the action: 0
                                    // in the discovered tab, 1 in the network tab and 2 here in
                                    // the other tab.
                                    selectRemembered = new PrinterSelectAction(viewModel, printer, 2);
                                    composerImpl.updateRememberedValue(selectRemembered);
                                }
                                Callback selectAction = (Callback) selectRemembered;
                                composerImpl.endGroup(false);
                                String connectingId = connectingPrinter != null ? connectingPrinter.id : null;
                                String printerId = printer.id;
                                // For example, with connecting id "A": row "A" gets isConnecting
                                // true and isDisabled false, and row "B" gets false and true. With
                                // no connecting printer, no row is disabled.
                                boolean isConnecting = Equality.areEqual(connectingId, printerId);
                                boolean isDisabled;
                                // While one printer is connecting, every other row is disabled.
                                // The connecting row stays enabled and shows its connecting state.
                                if (connectingPrinter != null && !Equality.areEqual(connectingPrinter.id, printerId)) {
                                    isDisabled = true;
                                } else {
                                    isDisabled = false;
                                }
                                PrinterConnectionSections.printerItem(printer, isSelected, selectAction, isConnecting, isDisabled, composer, 0, 0);
                            }
                            composerImpl.endGroup(false);
                        }
                    } else {
                        // The network tab draws the manual entry form first and the network
                        // printer rows below it.
                        composerImpl.startReplaceGroup(-1663192366);
                        // The current text of both form fields comes from state, so each keystroke
                        // goes through the update references and returns as new state.
                        String manualAddress = ((PrinterConnectionUiState) stateProvider.getValue()).manualNetworkAddress;
                        String manualName = ((PrinterConnectionUiState) stateProvider.getValue()).manualNetworkName;
                        composerImpl.startReplaceGroup(5004770);
                        boolean addressChanged = composerImpl.changedInstance(viewModel);
                        Object addressRemembered = composerImpl.rememberedValue();
                        if (addressChanged || addressRemembered == empty) {
                            addressRemembered = new PrinterConnectionScreenKt$PrinterConnectionScreen$3$1$7$2$1(1, viewModel,
                                    PrinterConnectionViewModel.class, "updateManualNetworkAddress",
                                    "updateManualNetworkAddress(Ljava/lang/String;)V", 0);
                            composerImpl.updateRememberedValue(addressRemembered);
                        }
                        BoundFunctionReference addressReference = (BoundFunctionReference) addressRemembered;
                        composerImpl.endGroup(false);
                        ValueCallback onAddressChange = (ValueCallback) addressReference;
                        // The name updater has its own group and slot, separate from the address
                        // updater, even though both are keyed only on the view model.
                        composerImpl.startReplaceGroup(5004770);
                        boolean nameChanged = composerImpl.changedInstance(viewModel);
                        Object nameRemembered = composerImpl.rememberedValue();
                        if (nameChanged || nameRemembered == empty) {
                            nameRemembered = new PrinterConnectionScreenKt$PrinterConnectionScreen$3$1$7$3$1(1, viewModel,
                                    PrinterConnectionViewModel.class, "updateManualNetworkName",
                                    "updateManualNetworkName(Ljava/lang/String;)V", 0);
                            composerImpl.updateRememberedValue(nameRemembered);
                        }
                        BoundFunctionReference nameReference = (BoundFunctionReference) nameRemembered;
                        composerImpl.endGroup(false);
                        ValueCallback onNameChange = (ValueCallback) nameReference;
                        composerImpl.startReplaceGroup(5004770);
                        boolean addChanged = composerImpl.changedInstance(viewModel);
                        Object addRemembered = composerImpl.rememberedValue();
                        if (addChanged || addRemembered == empty) {
                            // Arity 0 here because addManualNetworkPrinter takes no argument; the
                            // field updaters above take the new string.
                            addRemembered = new PrinterConnectionScreenKt$PrinterConnectionScreen$3$1$7$4$1(0, viewModel,
                                    PrinterConnectionViewModel.class, "addManualNetworkPrinter",
                                    "addManualNetworkPrinter()V", 0);
                            composerImpl.updateRememberedValue(addRemembered);
                        }
                        BoundFunctionReference addReference = (BoundFunctionReference) addRemembered;
                        composerImpl.endGroup(false);
                        // The add reference is cast to Callback, which matches its zero-argument
                        // target.
                        PrinterConnectionSections.manualNetworkPrinterForm(manualAddress, manualName, onAddressChange, onNameChange, (Callback) addReference, composer, 0);
                        // The network rows compute isConnecting and isDisabled inline inside the
                        // printerItem call, using the same comparisons as the other two tabs.
                        for (PrinterDevice printer : (List<PrinterDevice>) ((PrinterConnectionUiState) stateProvider.getValue()).networkPrinters) {
                            PrinterDevice connected = ((PrinterConnectionUiState) stateProvider.getValue()).connectedPrinter;
                            boolean isSelected = Equality.areEqual(connected != null ? connected.id : null, printer.id);
                            composerImpl.startReplaceGroup(-1633490746);
                            boolean selectChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(printer);
                            Object selectRemembered = composerImpl.rememberedValue();
                            if (selectChanged || selectRemembered == empty) {
                                // The last argument is 1 because this action is built in the
                                // network tab, which is tab 1.
                                selectRemembered = new PrinterSelectAction(viewModel, printer, 1);
                                composerImpl.updateRememberedValue(selectRemembered);
                            }
                            Callback selectAction = (Callback) selectRemembered;
                            composerImpl.endGroup(false);
                            // Network rows, like the other tabs, mark only the connecting printer
                            // and disable every other row while it connects.
                            PrinterDevice connectingPrinter = ((PrinterConnectionUiState) stateProvider.getValue()).connectingPrinter;
                            PrinterConnectionSections.printerItem(printer, isSelected, selectAction,
                                    Equality.areEqual(connectingPrinter != null ? connectingPrinter.id : null, printer.id),
                                    connectingPrinter != null && !Equality.areEqual(connectingPrinter.id, printer.id), composer, 0, 0);
                        }
                        composerImpl.endGroup(false);
                    }
                } else {
                    // Tab 0 shows only discovered printers, with no form above them.
                    composerImpl.startReplaceGroup(-1664092110);
                    for (PrinterDevice printer : (List<PrinterDevice>) ((PrinterConnectionUiState) stateProvider.getValue()).discoveredPrinters) {
                        PrinterDevice connectingPrinter = ((PrinterConnectionUiState) stateProvider.getValue()).connectingPrinter;
                        PrinterDevice connected = ((PrinterConnectionUiState) stateProvider.getValue()).connectedPrinter;
                        boolean isSelected = Equality.areEqual(connected != null ? connected.id : null, printer.id);
                        composerImpl.startReplaceGroup(-1633490746);
                        boolean selectChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(printer);
                        Object selectRemembered = composerImpl.rememberedValue();
                        if (selectChanged || selectRemembered == empty) {
                            // The last argument is 0 because this action is built in the
                            // discovered tab, which is tab 0.
                            selectRemembered = new PrinterSelectAction(viewModel, printer, 0);
                            composerImpl.updateRememberedValue(selectRemembered);
                        }
                        Callback selectAction = (Callback) selectRemembered;
                        composerImpl.endGroup(false);
                        String connectingId = connectingPrinter != null ? connectingPrinter.id : null;
                        String printerId = printer.id;
                        boolean isConnecting = Equality.areEqual(connectingId, printerId);
                        boolean isDisabled;
                        if (connectingPrinter != null && !Equality.areEqual(connectingPrinter.id, printerId)) {
                            isDisabled = true;
                        } else {
                            isDisabled = false;
                        }
                        PrinterConnectionSections.printerItem(printer, isSelected, selectAction, isConnecting, isDisabled, composer, 0, 0);
                    }
                    composerImpl.endGroup(false);
                }
                // Closes the list column node that holds whichever tab's rows were drawn.
                composerImpl.endGroup(true);
            }
            // Closes the group that wraps the tabs block. This runs whether or not the block was
            // drawn, which keeps the nesting balanced.
            composerImpl.endGroup(false);
            // The empty-state block has its own group, so its presence toggles independently of
            // the tabs group above.
            composerImpl.startReplaceGroup(-2047768097);
            // Shown only when all three lists are empty and no scan is running. While scanning
            // with nothing found, only the spinner appears.
            if (((PrinterConnectionUiState) stateProvider.getValue()).discoveredPrinters.isEmpty()
                    && ((PrinterConnectionUiState) stateProvider.getValue()).networkPrinters.isEmpty()
                    && ((PrinterConnectionUiState) stateProvider.getValue()).otherPrinters.isEmpty()
                    && !((PrinterConnectionUiState) stateProvider.getValue()).isScanning) {
                UiModifier emptyModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                // The theme colors are read from the composition locals, and their hint color
                // styles the empty-state text.
                CompositionLocalKey colorsKey = ThemeLocals.COLORS;
                // The empty-state content comes from a shared singleton in PrinterScreenSingletons
                // rather than being built here.
                EmptyStates.show(emptyModifier, null,
                        TextStyles.styled(((AppColors) ((UiComposerImpl) composer).consume(colorsKey)).hintColor, 0L, composer, 0, 14),
                        null, PrinterScreenSingletons.emptyListContent, composer, 196614, 26);
            }
            composerImpl.endGroup(false);
            // Closes the outer column node opened at the start of the body.
            composerImpl.endGroup(true);
        }
        // Reached after either branch, so callers always receive the same unit result.
        return UnitValue.INSTANCE;
    }
}
