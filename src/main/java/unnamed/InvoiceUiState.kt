package unnamed

import com.melnotro.models.Invoice
import com.melnotro.models.Shop

/**
 * State of the invoice screen. isLoading is true while the PDF for sharing is being generated;
 * showSharePdf asks the screen to share the PDF at pdfPath.
 */
data class InvoiceUiState(
    val invoice: Invoice? = null,
    val shop: Shop? = null,
    val isLoading: Boolean = false,
    val isPrinting: Boolean = false,
    val isDeleting: Boolean = false,
    val pdfPath: String? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val showSharePdf: Boolean = false,
    val showPrinterSelection: Boolean = false,
    val showDeleteConfirmation: Boolean = false
)
