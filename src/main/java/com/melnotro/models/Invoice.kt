/*
 * Invoice record whose amounts are recomputed on each read from its items and the shared TaxRates
 * table. The item total counts as tax-inclusive: baseAmount backs out the summed rate, and each
 * tax line and totalTaxAmount come from that base.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.TaxRates

@Stable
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
    // No-argument constructor with empty default values
    constructor() : this(
        invoiceNumber = "",
        createdAt = Timestamp.now(),
        updatedAt = null,
        buyerName = "",
        buyerAadhaarNo = "",
        buyerAddress = "",
        items = emptyMap(),
        expiresOn = Timestamp.now(),
        buyerId = null,
        txnId = null,
        isCancelled = false,
        invoiceTime = null,
        subsidyPaid = null
    )

    val maskedAadhaar: String
        get() = "XXXX XXXX ${buyerAadhaarNo.takeLast(4)}"

    private val totalTaxPercentage: Double
        get() = TaxRates.rates.values.sum()

    /**
     * Strips the combined tax from the gross total: rates summing to 18 turn 118 into 118 / 1.18 =
     * 100; a sum of zero or below leaves the total unchanged.
     */
    private val baseAmount: Double
        get() = if (totalTaxPercentage > 0) totalAmount / (1 + totalTaxPercentage / 100) else totalAmount

    val totalAmount: Double
        get() = items.values.sumOf { it.total }

    val formattedDate: String
        get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .format(createdAt.toDate())

    /**
     * A stored invoiceTime takes precedence; otherwise the clock time of createdAt is used.
     */
    val formattedInvoiceTime: String
        get() = invoiceTime ?: SimpleDateFormat("hh:mm a", Locale.getDefault())
            .format(createdAt.toDate())

    /**
     * One entry per TaxRates rate, each applied to the base, so rates 9 and 9 on a base of 100
     * give 9 each.
     */
    val taxes: List<Tax>
        get() = TaxRates.rates.map { (name, rate) ->
            Tax(
                name = name,
                percentage = rate,
                amount = baseAmount * (rate / 100)
            )
        }

    val totalTaxAmount: Double
        get() = taxes.sumOf { it.amount }

    val itemsList: List<InvoiceItem>
        get() = items.values.toList()
}
