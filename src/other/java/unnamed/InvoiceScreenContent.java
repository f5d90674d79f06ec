/*
 * Composable content lambda for the body of the invoice screen, called with the scaffold's content
 * padding, the composer and change flags. It shows the invoice from the current UI state, or the
 * one given at construction when the state holds none, inside a padded column. For invoices that
 * are not cancelled, the column starts with a row of action buttons; the success content always
 * follows. After the column, it shows the printer selection dialog, the delete confirmation and
 * the cancel auth sheet, each only while its UI state flag is set. Each callback passed to these
 * children is remembered and rebuilt only when the view model or another captured input changes.
 */
package unnamed;

import android.content.Context;

import com.calnelin.app.components.ComposeScreens;
import com.calnelin.app.models.Invoice;
import com.calnelin.app.screens.invoice.InvoiceScreenKt;
import com.calnelin.app.screens.invoice.InvoiceViewModel;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class InvoiceScreenContent implements ComposableContent {
    public final Invoice invoice;
    public final InvoiceViewModel viewModel;
    public final NullaryFunction onCancelClick;
    /**
     * Its current InvoiceUiState decides which invoice is shown, which buttons are enabled and
     * which overlays appear; it is read again at each decision point.
     */
    public final StateValue uiState;
    /**
     * Used only by the success content; the action buttons and overlays ignore it.
     */
    public final boolean isReadOnly;
    public final NullaryFunction onEdit;
    public final NullaryFunction onShare;
    public final Context context;

    public InvoiceScreenContent(Invoice invoice, InvoiceViewModel invoiceViewModel, NullaryFunction onCancelClick,
                                StateValue uiState, boolean z, NullaryFunction onEdit, NullaryFunction onShare,
                                Context context) {
        this.invoice = invoice;
        this.viewModel = invoiceViewModel;
        this.onCancelClick = onCancelClick;
        this.uiState = uiState;
        this.isReadOnly = z;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding contentPadding = (ContentPadding) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = ((Number) obj3).intValue();
        // Bits 2 and 4 record whether the padding changed. When the caller set neither bit, the
        // padding is compared here, adding 4 if it changed or 2 if not, so that the skip test
        // below always has an answer.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposeContextImpl) composer).changed(contentPadding) ? 4 : 2;
        }
        // The mask 19 keeps bits 16, 2 and 1, and skipping is possible only for the pattern 18:
        // bit 16 set, padding unchanged and bit 1 clear. For example, flags of 16 become 18 when
        // the padding is unchanged, so the body may skip. They become 20 when it changed, and 20 &
        // 19 = 16, so the body runs.
        if ((intValue & 19) == 18) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
        StateValue uiState = this.uiState;
        Invoice stateInvoice = ((InvoiceUiState) uiState.getValue()).invoice;
        // The invoice in the UI state takes precedence; the constructor's invoice is only a
        // fallback for when the state holds null.
        Invoice invoice = stateInvoice == null ? this.invoice : stateInvoice;
        // Invoices created within the last day get an extra action button
        boolean isRecent = false;
        try {
            Date createdAt = invoice.getCreatedAt().toDate();
            long age = new Date().getTime() - createdAt.getTime();
            // toDays truncates, so any age under 48 hours yields at most 1 and counts as recent;
            // for example, 47 hours gives 1. A creation time in the future gives a negative age,
            // which also counts.
            isRecent = TimeUnit.MILLISECONDS.toDays(age) <= 1L;
        } catch (Exception e) {
            isRecent = false;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UiModifier paddedModifier = ModifierUtils.withPadding(modifierCompanion, contentPadding);
        // The column uses top arrangement with the column alignment, and its modifier applies the
        // caller's padding.
        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0);
        ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer;
        // The compound key hash and current locals are captured before the node opens and are
        // written onto it just after.
        int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
        LocalValues locals = composerImpl2.currentLocals();
        UiModifier materialized = androidx.compose.ui.b.c(composer, paddedModifier);
        UiNodeFactory.INSTANCE.getClass();
        NullaryFunction function0 = androidx.compose.ui.node.d.b;
        // Opens a reusable layout node. While inserting, a new node is created with the node
        // factory; otherwise the existing node at this position is reused. The setters that follow
        // then update its measure policy, locals, key hash and modifier.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(function0);
        } else {
            composerImpl2.useNode();
        }
        BinaryFunction setMeasurePolicy = androidx.compose.ui.node.d.f;
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
        BinaryFunction setLocals = androidx.compose.ui.node.d.e;
        NodeUpdater.set(composer, setLocals, locals);
        Integer keyHash = hashCode;
        BinaryFunction setKeyHash = androidx.compose.ui.node.d.g;
        NodeUpdater.setKey(composer, keyHash, setKeyHash);
        UnaryFunction onAttach = androidx.compose.ui.node.d.h_2;
        NodeUpdater.apply(composer, onAttach);
        BinaryFunction setModifier = androidx.compose.ui.node.d.d;
        NodeUpdater.set(composer, setModifier, materialized);
        // Every startGroup in this method is matched by an endGroup in the same branch, so the
        // groups stay balanced whether a conditional branch runs or not.
        composerImpl2.startGroup(2132942078);
        boolean cancelled = invoice.isCancelled();
        EmptyMarker empty = RememberDefaults.EMPTY;
        InvoiceViewModel viewModel = this.viewModel;
        // A cancelled invoice gets no action row; only the success content and the overlays are
        // composed for it.
        if (!cancelled) {
            // The outer row fills the full width and uses the receipt spacing padding.
            UiModifier rowModifier = ModifierUtils.withSpacing(SizeModifiers.fillWidth(modifierCompanion, 1.0F),
                    ReceiptSpacing.padding);
            SpacedArrangement spaced = Arrangements.spaced;
            VerticalAlignment rowAlignment = Alignments.rowAlignment;
            RowPolicy rowPolicy = RowLayout.measurePolicy(spaced, rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
            LocalValues rowLocals = composerImpl2.currentLocals();
            UiModifier rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(function0);
            } else {
                composerImpl2.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            ComposeHelpers.setKeyAndApply(rowKeyHash, composer, setKeyHash, composer, onAttach);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // The inner row, with start arrangement and a plain modifier, holds the two buttons
            // that are always present.
            RowPolicy buttonRowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer, 0);
            int buttonRowKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
            LocalValues buttonRowLocals = composerImpl2.currentLocals();
            UiModifier buttonRowMaterialized = androidx.compose.ui.b.c(composer, modifierCompanion);
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(function0);
            } else {
                composerImpl2.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composer, setLocals, buttonRowLocals);
            ComposeHelpers.setKeyAndApply(buttonRowKeyHash, composer, setKeyHash, composer, onAttach);
            NodeUpdater.set(composer, setModifier, buttonRowMaterialized);
            // This remember pattern is used for every callback here. The stored action is reused
            // unless the view model instance changed or nothing is stored yet (the empty marker),
            // so the button receives the same callback object across recompositions.
            composerImpl2.startGroup(5004770);
            boolean primaryChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedPrimary = composerImpl2.rememberedValue();
            if (primaryChanged || rememberedPrimary == empty) {
                rememberedPrimary = new InvoiceViewModelAction(viewModel, 0);
                composerImpl2.updateRememberedValue(rememberedPrimary);
            }
            NullaryFunction primaryAction = (NullaryFunction) rememberedPrimary;
            composerImpl2.endGroup(false);
            // The button is disabled while printing, generating a PDF or deleting. The three
            // buttons share this rule, so none of them can start another action while one of those
            // is in progress.
            boolean primaryEnabled = !((InvoiceUiState) uiState.getValue()).isPrinting
                    && !((InvoiceUiState) uiState.getValue()).isGeneratingPdf
                    && !((InvoiceUiState) uiState.getValue()).isDeletingInvoice;
            // The button content lambda is remembered under its own key and wraps uiState in
            // StateLabel variant 6; the later buttons use variants 7 and 8.
            ActionButtonGroup.button(primaryAction, null, primaryEnabled, null, null,
                    ComposableLambdas.remember(-409119699, new StateLabel(uiState, 6), composer), composer, 1572864, 58);
            composerImpl2.startGroup(-1633490746);
            boolean viewModelChanged = composerImpl2.changedInstance(viewModel);
            Context context = this.context;
            // The non-short-circuit | makes both change checks run on every pass. The action is
            // rebuilt when either the view model or the context instance changed.
            boolean contextChanged = viewModelChanged | composerImpl2.changedInstance(context);
            Object rememberedContext = composerImpl2.rememberedValue();
            if (contextChanged || rememberedContext == empty) {
                rememberedContext = new BoundAction(17, viewModel, context);
                composerImpl2.updateRememberedValue(rememberedContext);
            }
            NullaryFunction contextAction = (NullaryFunction) rememberedContext;
            composerImpl2.endGroup(false);
            ActionButtonGroup.button(contextAction, null, !((InvoiceUiState) uiState.getValue()).isGeneratingPdf
                            && !((InvoiceUiState) uiState.getValue()).isPrinting
                            && !((InvoiceUiState) uiState.getValue()).isDeletingInvoice, null, null,
                    ComposableLambdas.remember(-581319402, new StateLabel(uiState, 7), composer), composer, 1572864, 58);
            // Closes the inner button row node, so the recent-invoice button below lands in the
            // outer row after it.
            composerImpl2.endGroup(true);
            composerImpl2.startGroup(1710227693);
            // This button appears only for invoices judged recent above, and it follows the same
            // enable rule as the other buttons.
            if (isRecent) {
                composerImpl2.startGroup(5004770);
                boolean recentChanged = composerImpl2.changedInstance(viewModel);
                Object rememberedRecent = composerImpl2.rememberedValue();
                if (recentChanged || rememberedRecent == empty) {
                    rememberedRecent = new InvoiceViewModelAction(viewModel, 1);
                    composerImpl2.updateRememberedValue(rememberedRecent);
                }
                NullaryFunction recentInvoiceAction = (NullaryFunction) rememberedRecent;
                composerImpl2.endGroup(false);
                ActionButtonGroup.button(recentInvoiceAction, null, !((InvoiceUiState) uiState.getValue()).isPrinting
                                && !((InvoiceUiState) uiState.getValue()).isGeneratingPdf
                                && !((InvoiceUiState) uiState.getValue()).isDeletingInvoice, null, null,
                        ComposableLambdas.remember(1941551254, new StateLabel(uiState, 8), composer), composer, 1572864,
                        58);
            }
            composerImpl2.endGroup(false);
            // Closes the outer row node that was opened only for invoices that are not cancelled.
            composerImpl2.endGroup(true);
        }
        // Closes the column content group on both the cancelled and the non-cancelled path.
        composerImpl2.endGroup(false);
        InvoiceUiState state = (InvoiceUiState) uiState.getValue();
        NullaryFunction onEdit = this.onEdit;
        NullaryFunction onShare = this.onShare;
        // The success content is always composed inside the column, after the optional action row.
        // It receives the state snapshot, the read-only flag and the edit and share callbacks
        // given at construction.
        InvoiceScreenKt.InvoiceSuccessContent(invoice, state, this.isReadOnly, onEdit, onShare, composer, 0);
        // Closes the column node, so the overlays below are emitted after the column, not inside
        // it.
        composerImpl2.endGroup(true);
        composerImpl2.startGroup(-1555400717);
        // The printer selection dialog gets a one-argument select callback plus dismiss and cancel
        // actions, all built from the view model.
        if (((InvoiceUiState) uiState.getValue()).showPrinterSelection) {
            composerImpl2.startGroup(5004770);
            boolean selectChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedSelect = composerImpl2.rememberedValue();
            if (selectChanged || rememberedSelect == empty) {
                rememberedSelect = new InvoiceViewModelCallback(viewModel, 2);
                composerImpl2.updateRememberedValue(rememberedSelect);
            }
            UnaryFunction onSelect = (UnaryFunction) rememberedSelect;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(5004770);
            boolean dismissChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedDismiss = composerImpl2.rememberedValue();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new InvoiceViewModelAction(viewModel, 2);
                composerImpl2.updateRememberedValue(rememberedDismiss);
            }
            NullaryFunction onDismiss = (NullaryFunction) rememberedDismiss;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-1633490746);
            boolean cancelViewModelChanged = composerImpl2.changedInstance(viewModel);
            NullaryFunction onCancelClick = this.onCancelClick;
            // The cancel action also captures onCancelClick, checked with changed instead of
            // changedInstance, so it is rebuilt when either captured input changes.
            boolean cancelChanged = cancelViewModelChanged | composerImpl2.changed(onCancelClick);
            Object rememberedCancel = composerImpl2.rememberedValue();
            if (cancelChanged || rememberedCancel == empty) {
                rememberedCancel = new BoundAction(18, viewModel, onCancelClick);
                composerImpl2.updateRememberedValue(rememberedCancel);
            }
            NullaryFunction onCancel = (NullaryFunction) rememberedCancel;
            composerImpl2.endGroup(false);
            ComposeScreens.PrinterSelectionDialog(onSelect, onDismiss, onCancel, composer, 0);
        }
        composerImpl2.endGroup(false);
        composerImpl2.startGroup(-1555381846);
        if (((InvoiceUiState) uiState.getValue()).showDeleteConfirmation) {
            // The deleting flag is read before the callbacks are built and passed in as a plain
            // value, so the confirmation can reflect a delete that is already running.
            boolean isDeleting = ((InvoiceUiState) uiState.getValue()).isDeletingInvoice;
            composerImpl2.startGroup(5004770);
            boolean confirmChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedConfirm = composerImpl2.rememberedValue();
            if (confirmChanged || rememberedConfirm == empty) {
                rememberedConfirm = new InvoiceViewModelAction(viewModel, 3);
                composerImpl2.updateRememberedValue(rememberedConfirm);
            }
            NullaryFunction onConfirm = (NullaryFunction) rememberedConfirm;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(5004770);
            boolean dismissChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedDismiss = composerImpl2.rememberedValue();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new InvoiceViewModelAction(viewModel, 4);
                composerImpl2.updateRememberedValue(rememberedDismiss);
            }
            NullaryFunction onDismiss = (NullaryFunction) rememberedDismiss;
            composerImpl2.endGroup(false);
            InvoiceScreenKt.InvoiceActionButtons(invoice, isDeleting, onConfirm, onDismiss, composer, 0);
        }
        composerImpl2.endGroup(false);
        // The cancel auth sheet receives a state snapshot plus a close action and two one-argument
        // callbacks, for value changes and for submit.
        if (((InvoiceUiState) uiState.getValue()).showCancelAuthSheet) {
            InvoiceUiState sheetState = (InvoiceUiState) uiState.getValue();
            composerImpl2.startGroup(5004770);
            boolean closeChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedClose = composerImpl2.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new InvoiceViewModelAction(viewModel, 5);
                composerImpl2.updateRememberedValue(rememberedClose);
            }
            NullaryFunction onClose = (NullaryFunction) rememberedClose;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(5004770);
            boolean valueChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedValueChange = composerImpl2.rememberedValue();
            if (valueChanged || rememberedValueChange == empty) {
                rememberedValueChange = new InvoiceViewModelCallback(viewModel, 0);
                composerImpl2.updateRememberedValue(rememberedValueChange);
            }
            UnaryFunction onValueChange = (UnaryFunction) rememberedValueChange;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(5004770);
            boolean submitChanged = composerImpl2.changedInstance(viewModel);
            Object rememberedSubmit = composerImpl2.rememberedValue();
            if (submitChanged || rememberedSubmit == empty) {
                rememberedSubmit = new InvoiceViewModelCallback(viewModel, 1);
                composerImpl2.updateRememberedValue(rememberedSubmit);
            }
            UnaryFunction onSubmit = (UnaryFunction) rememberedSubmit;
            composerImpl2.endGroup(false);
            InvoiceScreenKt.InvoiceSummarySheet(sheetState, onClose, onValueChange, onSubmit, composer, 0);
        }
        return UnitValue.INSTANCE;
    }
}
