/*
 * Shows a shop's invoices for a chosen date and shares an all-invoices PDF through the system
 * share sheet. It reads shop and config from GlobalViewModel and collects three state flows from
 * InvoicesViewModel. One effect loads invoices when the retailer id changes. The other effects
 * react to the PDF state: a ready path opens a share chooser, and a message shows a toast, with
 * clearPdfState called afterwards. Changing the date stores the new date and reloads invoices,
 * while the view-all action asks the view model to build the PDF.
 */
package com.melnotro.screens.invoices

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.StyledScreen
import com.melnotro.screens.invoices.components.InvoicesContent
import com.melnotro.viewModels.GlobalViewModel
import java.io.File
import unnamed.ToastHelper

@Composable
fun InvoicesScreen(
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: InvoicesViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel()
) {
    // Ensure shop and config data are available before proceeding
    val shopData = globalViewModel.getShop()
    // Returning here draws nothing at all, not even the StyledScreen scaffold, for as long as shop
    // or config is null.
    if (shopData == null) {
        return
    }
    val configData = globalViewModel.getConfig()
    if (configData == null) {
        return
    }

    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val pdfState by viewModel.pdfState.collectAsState()
    val selectedDate by viewModel.selectedDate.collectAsState()

    // Load data when screen starts
    LaunchedEffect(shopData.retailerId) {
        // The effect is keyed only on retailerId and reads selectedDate.value directly, so a date
        // change does not rerun it; onDateChange reloads the invoices instead.
        viewModel.loadInvoices(shopData.retailerId, viewModel.selectedDate.value)
    }

    // Handle PDF generation success - this just shares the already generated PDF
    LaunchedEffect(pdfState.isReady, pdfState.pdfPath) {
        if (pdfState.isReady) {
            val pdfPath = pdfState.pdfPath
            if (pdfPath != null) {
                // PDF was already generated and saved, just share it
                try {
                    val pdfFile = File(pdfPath)
                    if (pdfFile.exists()) {
                        // The authority is packageName plus ".provider" and must match the app's
                        // declared FileProvider; otherwise getUriForFile throws and the catch
                        // shows the share_pdf_failed toast.
                        val uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".provider",
                            pdfFile
                        )
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            putExtra(Intent.EXTRA_TEXT, "All Invoices PDF")
                            // This flag lets the app chosen in the share sheet read the content
                            // URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context.startActivity(Intent.createChooser(shareIntent, "Share All Invoices PDF"))
                    } else {
                        ToastHelper.showToast(R.string.pdf_not_found)
                    }
                } catch (e: Exception) {
                    ToastHelper.showToast(context.getString(R.string.share_pdf_failed, e.message))
                }
                // This runs after any outcome whenever a path was present, whether the share
                // succeeded, the file was missing or an exception was caught.
                viewModel.clearPdfState()
            }
        }
    }

    // Handle PDF messages
    LaunchedEffect(pdfState.message) {
        // A toast appears once for each distinct message value, and the PDF state is then cleared.
        val message = pdfState.message
        if (message != null) {
            ToastHelper.showToast(message)
            viewModel.clearPdfState()
        }
    }

    StyledScreen(onBackClick = onBack, title = "Invoices", { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The unnamed trailing lambda is passed by position and forwards to onSuccess.
            InvoicesContent(
                uiState, pdfState, selectedDate, configData.storeInvoicesForLastNDays,
                onDateChange = { date ->
                    viewModel.updateSelectedDate(date)
                    viewModel.loadInvoices(shopData.retailerId, date)
                },
                onViewAllInvoices = {
                    viewModel.generateAllInvoicesPdf(context, shopData.agencyName, shopData.retailerId)
                },
                { onSuccess() },
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp)
            )
        }
    })
}
