package unnamed

/**
 * State of the all-invoices PDF: generating, ready at pdfPath, or failed with error.
 */
data class InvoiceShareState(
    val isLoading: Boolean = false,
    val pdfPath: String? = null,
    val error: String? = null
) {
    /** The PDF has been written and can be shared. */
    val isReady: Boolean
        get() = !isLoading && pdfPath != null

    /** The message to show the user, if any. */
    val message: String?
        get() = error
}
