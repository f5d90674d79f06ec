/*
 * Sends a generated invoice PDF to the system share sheet when the view model's state asks for it,
 * then clears the request. A missing file or any thrown error is reported as a toast.
 */
package com.melnotro.screens.invoice

import android.content.Intent
import androidx.compose.runtime.State
import com.melnotro.R
import java.io.File
import unnamed.Analytics
import unnamed.InvoiceUiState
import unnamed.ToastHelper

suspend fun sharePdfIfReady(
    state: State<InvoiceUiState>,
    context: android.content.Context,
    model: InvoiceViewModel
) {
    if (state.value.showSharePdf) {
        state.value.pdfPath?.let { path ->
            try {
                val file = File(path)
                if (file.exists()) {
                    // The authority must match this package's FileProvider; getUriForFile throws
                    // for a file outside its configured paths, which lands in the catch below.
                    val uri = androidx.core.content.FileProvider.getUriForFile(
                        context, "${context.packageName}.provider", file
                    )
                    val intent = android.content.Intent().apply {
                        `action` = Intent.ACTION_SEND
                        `type` = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "Invoice PDF")
                        `addFlags`(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    Analytics.logEvent("pdf_shared")
                    context.startActivity(Intent.createChooser(intent, "Share Invoice PDF"))
                } else {
                    ToastHelper.showToast(R.string.pdf_not_found)
                }
            } catch (e: Exception) {
                ToastHelper.showMessage(context.getString(R.string.share_pdf_failed, e.message))
            }
            // Runs after success, a missing file or an error alike, but only when pdfPath is
            // non-null.
            model.clearSharePdfFlag()
        }
    }
}
