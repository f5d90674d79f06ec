/*
 * Shows one invoice and relays the user's actions on it to an InvoiceViewModel, then redraws from
 * the UI state that the view model publishes. InvoiceScreen hands the caller's invoice to the view
 * model and shows the view model's copy once it exists. Button taps call view model methods such
 * as printInvoice, generatePdf, showDeleteConfirmation, connectAndPrint and deleteInvoice. Their
 * progress and results come back as state fields: the isPrinting, isLoading and isDeleting flags,
 * the dialog flags, the share fields and the messages. Keyed effects turn those fields into
 * one-off side effects, and InvoiceContent draws the read-only body from the invoice and state it
 * is given. The dialog and the body share one whole-number amount rule, and formatAmountText holds
 * the body's copy of it.
 */
package com.melnotro.screens.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.PrinterSelectionDialog
import com.melnotro.components.SoldOnPOSBadge
import com.melnotro.components.StyledScreen
import com.melnotro.models.Invoice
import unnamed.AppTheme
import unnamed.InvoiceUiState
import unnamed.formatAmount
import unnamed.formatQuantity
import unnamed.SpacingTokens
import unnamed.ToastHelper
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * Full-screen composable for displaying and managing a single invoice.
 *
 * While the invoice is not cancelled, an action row with print and share buttons is
 * shown, plus a cancel button for invoices with a transaction id created within the
 * last day. A cancelled invoice shows a "CANCELLED" label instead.
 *
 * The invoice body is delegated to [InvoiceContent]. A [PrinterSelectionDialog] and a
 * [DeleteConfirmationDialog] are shown when the UI state asks for them.
 *
 * @param invoice The [Invoice] to display until the view model provides its own copy.
 * @param onBack Callback to navigate back.
 * @param onNewSale Callback run from the printer selection dialog.
 * @param onEditSale Callback for the "New Sale" button.
 * @param onGoHome Callback for the "Home" button.
 * @param isNew True if the "Home" and "New Sale" buttons are shown.
 */
@Composable
fun InvoiceScreen(
    invoice: Invoice,
    onBack: () -> Unit,
    onNewSale: () -> Unit = {},
    onEditSale: () -> Unit = {},
    onGoHome: () -> Unit = {},
    isNew: Boolean = false,
    viewModel: InvoiceViewModel = hiltViewModel()
) {
    // The State object is kept as well as the delegated value because sharePdfIfReady below
    // receives the holder itself. Reading a State gives the value it holds at the moment of
    // reading, so the callee sees current state and not a snapshot taken when the effect launched.
    val uiStateHolder = viewModel.uiState.collectAsState()
    // Reading fields through this delegate subscribes the composable, so any change to the view
    // model's state recomposes the screen.
    val uiState by uiStateHolder
    // The Android context is needed by generatePdf and by the share step, which both run outside
    // composition.
    val context = LocalContext.current

    // Initialize invoice
    LaunchedEffect(invoice) {
        // The effect is keyed on the invoice argument, so it runs on first composition and again
        // only when the caller passes an invoice that is not equal to the previous one. Until the
        // view model fills uiState.invoice, the screen falls back to the argument.
        viewModel.setInvoice(invoice)
    }

    // The effect restarts whenever either the share flag or the PDF path changes. A new path
    // therefore triggers another share attempt even if the flag was already set. The decision to
    // share is left to sharePdfIfReady.
    LaunchedEffect(uiState.showSharePdf, uiState.pdfPath) {
        sharePdfIfReady(uiStateHolder, context, viewModel)
    }

    // Show success message
    LaunchedEffect(uiState.successMessage) {
        // A null message is skipped by ?.let, so the effect does nothing when the key goes back to
        // null. Each non-null change shows one toast, and clearMessages is called only after the
        // toast has been requested.
        uiState.successMessage?.let { message ->
            ToastHelper.showSuccess(message)
            viewModel.clearMessages()
        }
    }

    // Show error message
    LaunchedEffect(uiState.errorMessage) {
        // This mirrors the success effect but is keyed separately, so a change to one message does
        // not restart the other effect. Both effects call the same clearMessages.
        uiState.errorMessage?.let { error ->
            ToastHelper.showError(error)
            viewModel.clearMessages()
        }
    }

    // StyledScreen takes its arguments by position: the back callback, the title and a content
    // lambda that receives the scaffold padding. The padding is applied to the inner Column.
    StyledScreen(
        onBack,
        "Invoice",
        { paddingValues ->
            // Prefer the view model's copy of the invoice once it is set
            val currentInvoice = uiState.invoice ?: invoice

            // Cancelling is offered only for invoices with a transaction id created within the last day
            val canCancel = if (currentInvoice.txnId != null) {
                // Any exception thrown while converting or subtracting the creation time is caught
                // and treated as "cannot cancel", so a bad timestamp hides the button instead of
                // failing composition.
                try {
                    // Whatever type createdAt has, it must offer toDate for the age calculation
                    // below.
                    val createdDate = currentInvoice.createdAt.toDate()
                    // The age is measured against the device clock at composition time. It is
                    // recalculated only on recomposition, so the button does not appear or vanish
                    // on its own while the screen sits unchanged.
                    val ageMillis = Date().time - createdDate.time
                    // toDays truncates, so the limit is on whole days. An invoice 47 hours old
                    // gives 1 and can still be cancelled, while one 48 hours old gives 2 and
                    // cannot. A creation time in the future gives a negative age, which also
                    // passes the check.
                    TimeUnit.MILLISECONDS.toDays(ageMillis) <= 1L
                } catch (e: Exception) {
                    false
                }
            } else {
                // An invoice without a transaction id is never cancellable here. The same null
                // check makes InvoiceContent show the "Sold on POS" badge.
                false
            }

            // The scaffold padding goes on this Column, so both the action row and the invoice
            // body sit inside the screen's bars.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(paddingValues)
            ) {
                // Action buttons
                if (!currentInvoice.isCancelled) {
                    // SpaceBetween places the print and share group at the start and pushes the
                    // cancel button to the far end. When there is no cancel button, the group
                    // simply stays on the left.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SpacingTokens.medium)
                    ) {
                        // This inner Row groups print and share so that SpaceBetween treats them
                        // as one item.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Print button
                            IconButton(
                                onClick = { viewModel.printInvoice() },
                                enabled = !uiState.isPrinting && !uiState.isLoading && !uiState.isDeleting
                            ) {
                                // All three action buttons are disabled while any of isPrinting,
                                // isLoading or isDeleting is true, so only one operation can start
                                // from this row at a time. The button whose operation is running
                                // swaps its icon for a small spinner.
                                if (uiState.isPrinting) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Print,
                                        contentDescription = "Print invoice"
                                    )
                                }
                            }

                            // Share button
                            IconButton(
                                onClick = { viewModel.generatePdf(context) },
                                enabled = !uiState.isLoading && !uiState.isPrinting && !uiState.isDeleting
                            ) {
                                // The share button's spinner follows isLoading, the flag that
                                // InvoiceContent also labels "Generating PDF...". Sharing starts
                                // with generatePdf, and the result reaches the share effect
                                // through the state.
                                if (uiState.isLoading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Share,
                                        contentDescription = "Share invoice"
                                    )
                                }
                            }
                        }

                        // Cancel button
                        if (canCancel) {
                            // Tapping this button only asks the view model to raise
                            // showDeleteConfirmation. The actual deleteInvoice call happens only
                            // from the dialog's confirm button.
                            IconButton(
                                onClick = { viewModel.showDeleteConfirmation() },
                                enabled = !uiState.isPrinting && !uiState.isLoading && !uiState.isDeleting
                            ) {
                                // The spinner replaces the icon while isDeleting is true. At that
                                // time the confirmation dialog is also showing its own spinner.
                                if (uiState.isDeleting) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Delete,
                                        contentDescription = "Cancel invoice"
                                    )
                                }
                            }
                        }
                    }
                }

                // Cancelled badge
                if (currentInvoice.isCancelled) {
                    // The label is shown only when the action row is hidden, because both branches
                    // test isCancelled. A cancelled invoice therefore offers no print, share or
                    // cancel actions.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SpacingTokens.medium),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "CANCELLED",
                            color = AppTheme.danger,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge,
                            modifier = Modifier
                                .drawBehind {
                                    // drawBehind comes before padding in the modifier chain, so
                                    // the outline covers the padded area around the text and not
                                    // just the glyphs. No corner radius is passed, so the default
                                    // radius is used. The stroke width is converted from 1dp to
                                    // pixels inside the draw scope.
                                    drawRoundRect(
                                        color = AppTheme.danger,
                                        style = Stroke(width = 1.dp.toPx())
                                    )
                                }
                                .padding(horizontal = SpacingTokens.large, vertical = SpacingTokens.small)
                        )
                    }
                }

                // Details Display
                InvoiceContent(
                    invoice = currentInvoice,
                    uiState = uiState,
                    showHomeButton = isNew,
                    onNewSale = onEditSale,
                    onGoHome = onGoHome
                )
            }

            // Printer Selection Dialog
            if (uiState.showPrinterSelection) {
                // The dialog's callbacks are passed by position. The first connects to the chosen
                // printer and prints, the second only hides the dialog, and the third hides it and
                // then runs the caller's onNewSale. The dialog stays on screen only while
                // showPrinterSelection is true.
                PrinterSelectionDialog(
                    { printer -> viewModel.connectAndPrint(printer) },
                    { viewModel.hidePrinterSelection() },
                    {
                        // Hiding first clears showPrinterSelection before onNewSale runs, so the
                        // flag is reset even if that callback navigates away from this screen.
                        viewModel.hidePrinterSelection()
                        onNewSale()
                    }
                )
            }

            // Delete Confirmation Dialog
            if (uiState.showDeleteConfirmation) {
                // The flag is passed down so the dialog can lock itself during deletion. The
                // dialog never closes itself; it disappears only when the view model clears
                // showDeleteConfirmation.
                val isDeleting = uiState.isDeleting
                // The dialog gets the same currentInvoice as the body, so it shows the view
                // model's copy once one exists.
                DeleteConfirmationDialog(
                    invoice = currentInvoice,
                    isDeleting = isDeleting,
                    onConfirm = { viewModel.deleteInvoice() },
                    onDismiss = { viewModel.hideDeleteConfirmation() }
                )
            }
        }
    )
}

/**
 * Confirmation dialog for cancelling an invoice.
 */
@Composable
private fun DeleteConfirmationDialog(
    invoice: Invoice,
    isDeleting: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Outside taps and the back gesture are ignored while deleting. Both buttons are also disabled
    // then, so the dialog cannot be closed halfway through a deletion.
    AlertDialog(
        onDismissRequest = { if (!isDeleting) onDismiss() },
        title = {},
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Are you sure you want to cancel this invoice?",
                    color = AppTheme.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(SpacingTokens.medium))
                // The invoice number appears with a leading hash, matching the body header minus
                // the "Invoice" prefix.
                Text(
                    "#${invoice.invoiceNumber}",
                    color = AppTheme.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(SpacingTokens.small))
                Text(
                    "Buyer: ${invoice.buyerName}",
                    color = AppTheme.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The masked Aadhaar value is shown exactly as the invoice provides it. No masking
                // is done here.
                Text(
                    "" + invoice.maskedAadhaar,
                    color = AppTheme.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This repeats the rule in formatAmountText. If one is changed, change the other
                // too, or the dialog and the body will show the same amount differently.
                val amount = invoice.totalAmount
                // A whole value such as 1250.0 equals its floor and is shown as "1250". Negative
                // whole values match as well: -20.0 becomes "-20".
                val amountStr = if (amount == floor(amount)) {
                    amount.toInt().toString()
                } else {
                    "".format(amount).trimEnd('0').trimEnd(*charArrayOf())
                }
                // The amount line uses the string built just above and not formatAmount, so its
                // format can differ from the item rows.
                Text(
                    "Amount: " + "" + amountStr,
                    color = AppTheme.textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirm,
                enabled = !isDeleting,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.danger,
                    contentColor = Color.White
                )
            ) {
                // While deleting, the confirm button shows a white spinner instead of "Yes" and
                // stays disabled, which blocks a second deleteInvoice call.
                if (isDeleting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Yes")
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !isDeleting
            ) { Text("No") }
        }
    )
}

/**
 * Normal invoice content body.
 *
 * Layout (top to bottom):
 * 1. Progress card while printing or generating a PDF.
 * 2. Invoice header — number, date, "Sold on POS" badge when there is no transaction id.
 * 3. "BILL TO:" — buyer name, address, masked Aadhaar.
 * 4. Items table — column headers (Item | Qty | Price | Total) and item rows.
 * 5. Taxes section — per-tax rows and the tax-total row (if there are taxes).
 * 6. Subsidy row (if > 0).
 * 7. TOTAL AMOUNT row.
 * 8. "Home" and "New Sale" buttons below the scrolling area (only when `showHomeButton` is true).
 *
 * @param invoice The invoice being displayed.
 * @param uiState Current UI state (used for the printing / PDF progress card).
 * @param showHomeButton Whether to show the "Home" and "New Sale" buttons.
 * @param onNewSale Callback to start a new sale.
 * @param onGoHome Callback to navigate to the home screen.
 */
@Composable
private fun InvoiceContent(
    invoice: Invoice,
    uiState: InvoiceUiState,
    showHomeButton: Boolean = false,
    onNewSale: () -> Unit = {},
    onGoHome: () -> Unit = {}
) {
    // The outer Column fills the space it is given. The scrolling area below takes the leftover
    // height, so the progress card stays at the top and the Home/New Sale buttons stay pinned at
    // the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Show printer status if printing
        if (uiState.isPrinting || uiState.isLoading) {
            // The card appears for printing and for PDF generation, the same two flags that
            // disable the action buttons. Deletion progress is shown only in the dialog.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.statusBackground()
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.medium),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = AppTheme.accent,
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(SpacingTokens.small))
                    // The when checks isPrinting first, so "Printing..." wins if both flags are
                    // set. The card is shown only when at least one flag is true, so the else
                    // label never shows as the code stands.
                    Text(
                        text = when {
                            uiState.isPrinting -> "Printing..."
                            uiState.isLoading -> "Generating PDF..."
                            else -> "Processing..."
                        },
                        color = AppTheme.statusText,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // weight(1f) limits this column to the height left over, and verticalScroll lets a long
        // item list scroll inside that space without pushing the bottom buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = SpacingTokens.extraLarge)
                .padding(top = SpacingTokens.small, bottom = SpacingTokens.extraLarge),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.large),
            horizontalAlignment = Alignment.Start
        ) {
            // Invoice header
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The Box overlays the badge at the end of the row, so the title stays centered
                // whether or not the badge is shown.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Invoice #${invoice.invoiceNumber}",
                        color = AppTheme.accent,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // A null transaction id shows the badge. This is the same case in which
                    // InvoiceScreen never offers cancelling.
                    if (invoice.txnId == null) {
                        SoldOnPOSBadge(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 8.dp)
                        )
                    }
                }
                // The time string is shown as the invoice formats it. No date formatting happens
                // in this file.
                Text(
                    invoice.formattedInvoiceTime,
                    color = AppTheme.textMuted(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            HorizontalDivider(
                thickness = 2.dp,
                color = AppTheme.divider
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Name, address and masked Aadhaar are shown as given by the invoice, and each
                // Text wraps if it is long.
                Text(
                    "BILL TO:",
                    color = AppTheme.textDetail(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(modifier = Modifier.height(SpacingTokens.extraSmall))
                Text(
                    invoice.buyerName,
                    color = AppTheme.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    invoice.buyerAddress,
                    color = AppTheme.textDetail(),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "" + invoice.maskedAadhaar,
                    color = AppTheme.textDetail(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = AppTheme.divider
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Table Header
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The header weights are 3, 1, 1.5 and 1.5, out of 7 in total. The item column
                    // gets about 43% of the width, quantity about 14%, and price and total about
                    // 21% each. The item rows use the same weights so the columns line up.
                    Text(
                        "Item",
                        modifier = Modifier.weight(3f),
                        color = AppTheme.textDefault(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        "Qty",
                        modifier = Modifier.weight(1f),
                        color = AppTheme.textDefault(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        "Price",
                        modifier = Modifier.weight(1.5f),
                        color = AppTheme.textDefault(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        "Total",
                        modifier = Modifier.weight(1.5f),
                        color = AppTheme.textDefault(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = SpacingTokens.small),
                    color = AppTheme.divider
                )

                // Table Items
                invoice.itemsList.forEach { item ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = SpacingTokens.extraSmall)
                    ) {
                        // Items are drawn one row each in the order of itemsList, with no keys. An
                        // empty list leaves only the header and its dividers.
                        Text(
                            item.bagName,
                            modifier = Modifier.weight(3f),
                            color = AppTheme.textDefault(),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The item cells use the shared formatQuantity and formatAmount helpers.
                        // The tax, subsidy and grand total rows below use formatAmountText
                        // instead.
                        Text(
                            formatQuantity(item.quantity),
                            modifier = Modifier.weight(1f),
                            color = AppTheme.textDefault(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            formatAmount(item.price),
                            modifier = Modifier.weight(1.5f),
                            color = AppTheme.textDefault(),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            formatAmount(item.total),
                            modifier = Modifier.weight(1.5f),
                            color = AppTheme.textDefault(),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // This stronger divider separates the items from the totals, and it is drawn even
                // when there are no items.
                HorizontalDivider(
                    thickness = 2.dp,
                    color = AppTheme.dividerStrong(),
                    modifier = Modifier.padding(vertical = SpacingTokens.gutter())
                )

                // Taxes
                if (invoice.taxes.isNotEmpty()) {
                    // Each tax row shows the uppercased name followed by the percentage as it
                    // converts to a string, so a tax named "cgst" reads "CGST (...%):". The whole
                    // section, including the tax total row, is skipped when the list is empty.
                    invoice.taxes.forEach { tax ->
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                "${tax.name.uppercase()} (${tax.percentage}%):",
                                color = AppTheme.textDetail(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                "" + formatAmountText(tax.amount),
                                color = AppTheme.textDetail(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(modifier = Modifier.height(SpacingTokens.small))
                    }

                    // The tax total comes straight from totalTaxAmount and is not summed from the
                    // rows above. It matches them only if the invoice keeps the two consistent.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            "Total Tax Amount:",
                            color = AppTheme.textDefault(),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            "" + formatAmountText(invoice.totalTaxAmount),
                            color = AppTheme.textDefault(),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // This divider belongs to the tax section, so it is also left out when there
                    // are no taxes.
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = SpacingTokens.small),
                        thickness = 1.dp,
                        color = AppTheme.divider
                    )
                }

                // Subsidy Amount (if > 0)
                if ((invoice.subsidyPaid ?: 0.0) > 0.0) {
                    // A null subsidyPaid counts as 0.0, so both null and non-positive values hide
                    // the row. The 0.65 and 0.35 weights let the long label wrap instead of
                    // squeezing the amount.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            "Subsidy amount beared by Government of India:",
                            color = AppTheme.textDetail(),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.weight(0.65f)
                        )
                        // The amount repeats the null-to-zero default. Because of the check above,
                        // this branch only runs with a positive value.
                        Text(
                            "" + formatAmountText(invoice.subsidyPaid ?: 0.0),
                            color = AppTheme.accent,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.weight(0.35f)
                        )
                    }

                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = SpacingTokens.small),
                        thickness = 1.dp,
                        color = AppTheme.divider
                    )
                }

                // The grand total is always shown and is read from totalAmount as given. It is not
                // recomputed from the items, taxes or subsidy.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        "TOTAL AMOUNT:",
                        color = AppTheme.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        "" + formatAmountText(invoice.totalAmount),
                        color = AppTheme.accent,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }

        // Action buttons
        if (showHomeButton) {
            // The Row is fixed at 64dp with the gutter padding inside that height, so each half is
            // 64dp minus the bottom gutter tall. The two halves share the width equally with a 2dp
            // gap between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(horizontal = SpacingTokens.gutter())
                    .padding(bottom = SpacingTokens.gutter())
            ) {
                // clip comes before background and clickable, so both the fill and the touch
                // ripple follow the rounded outer corners. The two halves together form one
                // pill-shaped split button.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(topStart = 32.dp, bottomStart = 32.dp))
                        .background(MaterialTheme.colorScheme.tertiary)
                        .clickable(onClick = onGoHome),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Home",
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }

                // This box calls the onNewSale it was given, which InvoiceScreen wires to its own
                // onEditSale and not to its onNewSale.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(topEnd = 32.dp, bottomEnd = 32.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable(onClick = onNewSale),
                    contentAlignment = Alignment.Center
                ) {
                    // The label uses the secondary color on the primary background, unlike the
                    // Home half, which uses its on-color.
                    Text(
                        text = "New Sale",
                        color = MaterialTheme.colorScheme.secondary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}

/**
 * Whole amounts are shown without decimals; other amounts are formatted and
 * stripped of trailing zeros.
 */
private fun formatAmountText(amount: Double): String =
    if (amount == floor(amount)) {
        // Whole values take this branch. For example, 500.0 equals floor(500.0), so the result is
        // "500", and 0.0 becomes "0".
        amount.toInt().toString()
    } else {
        "".format(amount).trimEnd('0').trimEnd(*charArrayOf())
    }
