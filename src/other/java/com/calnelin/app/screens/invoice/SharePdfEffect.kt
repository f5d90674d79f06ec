/*
 * Opens the system share chooser for a generated invoice PDF once the UI state asks for sharing
 * and holds a path. The file is exposed as a content URI from the FileProvider whose authority is
 * the package name plus ".provider", and a share event is logged. A missing file or any thrown
 * exception becomes an error snackbar, and the view model's share flag is cleared afterwards.
 */
package com.calnelin.app.screens.invoice

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import com.melnotro.R
import unnamed.Analytics
import unnamed.InvoiceUiState
import unnamed.SnackbarController
import java.io.File

/**
 * Side effect for sharing PDF via intent.
 */
@Composable
fun SharePdfEffect(
    uiState: State<InvoiceUiState>,
    context: Context,
    viewModel: InvoiceViewModel
) {
    // Keyed on both flag and path, so the effect relaunches when either changes, for example when
    // the path arrives after the flag is set.
    LaunchedEffect(uiState.value.shouldSharePdf, uiState.value.generatedPdfPath) {
        if (uiState.value.shouldSharePdf) {
            val pdfPath = uiState.value.generatedPdfPath
            // With a null path nothing runs and the flag is not cleared, so sharing waits for a
            // path key change.
            if (pdfPath != null) {
                try {
                    val file = File(pdfPath)
                    if (file.exists()) {
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            file
                        )
                        
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "Invoice PDF")
                        // The read grant lets the chosen receiving app open the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                        
                        // Log analytics event
                        Analytics.logEvent(Analytics.instance, "pdf_shared")
                        
                        context.startActivity(Intent.createChooser(intent, "Share Invoice PDF"))
                    } else {
                        SnackbarController.showErrorResource(R.string.pdf_not_found)
                    }
                } catch (e: Exception) {
                    SnackbarController.showErrorMessage(
                        context.getString(R.string.share_pdf_failed, e.message)
                    )
                }
                // Reached after success, a missing file or an exception alike.
                viewModel.clearSharePdfFlag()
            }
        }
    }
}
