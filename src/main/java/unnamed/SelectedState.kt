package unnamed

import com.melnotro.models.Invoice
import com.melnotro.util.NavigationSource

/**
 * The invoice the invoice screen shows and where it was opened from. InvoiceRoute carries no
 * argument, so the opener stores them here before navigating.
 */
object SelectedState {
    var invoice: Invoice? = null
    var navigationSource: NavigationSource = NavigationSource.HOME

    fun getSelectedInvoice(): Invoice? = invoice

    fun getSource(): NavigationSource = navigationSource

    fun setSource(source: NavigationSource) {
        navigationSource = source
    }
}

/** The same holder under the name the make-sale screen uses. */
typealias InvoiceStore = SelectedState
