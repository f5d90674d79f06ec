package com.calnelin.app.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.PairMapHolder

@Keep
data class Invoice(
    val invoiceNumber: String,
    val createdAt: Timestamp,
    val updatedAt: Timestamp? = null,
    val buyerName: String,
    val buyerAadhaarNo: String,
    val buyerAddress: String,
    val items: Map<String, InvoiceItem>,
    val expiresOn: Timestamp,
    val buyerId: String? = null,
    val txnId: Long? = null,
    val isCancelled: Boolean = false,
    val invoiceTime: String? = null,
    val subsidyPaid: Double? = null
) {
    /**
     * No-arg constructor for reflection-based deserialization; both timestamps default to the
     * current time.
     */
    constructor() : this("", Timestamp(Date()), null, "", "", "", emptyMap(), Timestamp(Date()), null, null, false, null, null)

    // --- DERIVED PROPERTIES ---
    // These properties are recalculated on every access.

    /**
     * Calculates the total tax percentage from the shared tax rate map.
     */
    private val totalTaxPercentage: Double
        get() = PairMapHolder.defaultPairs.values.sum()

    /**
     * Calculates the base amount from the total amount, using the total tax percentage.
     *
     * Formula: BaseAmount = TotalAmount / (1 + (TotalTaxPercentage / 100))
     */
    private val baseAmount: Double
        get() {
            if (totalTaxPercentage > 0) {
                // Tax-inclusive total with rates summing to 18: 1180 / 1.18 = 1000.
                return totalAmount / (1 + (totalTaxPercentage / 100))
            }
            // If there are no taxes, the base amount is the total amount.
            return totalAmount
        }

    /**
     * A new formatter on each access, using the device locale and time zone.
     */
    val formattedDate: String
        get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(createdAt.toDate())

    // Falls back to the creation time when no invoice time is stored
    val formattedInvoiceTime: String
        get() = invoiceTime ?: SimpleDateFormat("hh:mm a", Locale.getDefault()).format(createdAt.toDate())

    /**
     * Order follows the map's iteration order, not insertion by caller.
     */
    val itemsList: List<InvoiceItem>
        get() = items.values.toList()

    /**
     * Shorter numbers are shown whole after the mask; an empty one leaves only the mask.
     */
    val maskedAadhaar: String
        get() = "XXXX XXXX ${buyerAadhaarNo.takeLast(4)}"

    // Uses the 'baseAmount' property to calculate each tax
    val taxes: List<Tax>
        get() = PairMapHolder.defaultPairs.map { (name, percentage) ->
            val amount = baseAmount * (percentage / 100)
            // Rates summing to 18 on a 1180 total leave base 1000, so a 9% rate gives 90. All
            // amounts together equal totalAmount minus baseAmount.
            Tax(name, percentage, amount)
        }

    /**
     * Sums the total from all items.
     */
    val totalAmount: Double
        get() = items.values.sumOf { it.total }

    /**
     * Sums the amount from all calculated taxes.
     */
    val totalTaxAmount: Double
        get() = taxes.sumOf { it.amount }
}
