/*
 * Opens the system share chooser for the combined invoices PDF once the share state is ready and
 * holds a path. The file becomes a content URI from the FileProvider whose authority is the
 * package name plus ".provider". A missing file or any thrown exception turns into an error
 * snackbar, and the PDF state is reset afterwards; unlike the single-invoice share, no analytics
 * event is logged.
 */
package com.calnelin.app.screens.invoices

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import com.melnotro.R
import unnamed.ShareState
import unnamed.SnackbarController
import java.io.File

/**
 * Side effect for sharing all PDF via intent.
 */
@Composable
fun ShareAllPdfEffect(
    uiState: State<ShareState>,
    context: Context,
    viewModel: InvoicesViewModel
) {
    // Relaunches when either ready or path changes, so a path arriving after ready still triggers
    // the share.
    LaunchedEffect(uiState.value.ready, uiState.value.path) {
        if (uiState.value.ready) {
            val pdfPath = uiState.value.path
            // A null path skips the reset, leaving ready set until a path comes.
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
                            putExtra(Intent.EXTRA_TEXT, "All Invoices PDF")
                            // The read grant lets the chosen receiving app open the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        
                        context.startActivity(Intent.createChooser(intent, "Share All Invoices PDF"))
                    } else {
                        SnackbarController.showErrorResource(R.string.pdf_not_found)
                    }
                } catch (e: Exception) {
                    SnackbarController.showErrorMessage(
                        context.getString(R.string.share_pdf_failed, e.message)
                    )
                }
                // Runs after success, a missing file or an exception alike.
                viewModel.clearPdfState()
            }
        }
    }
}
