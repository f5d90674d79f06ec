package unnamed

import java.util.Locale
import kotlin.math.floor

/** Texts of a make-sale item row. */
object PriceFormatter {
    // Whole amounts without decimals, others with up to two decimals and no trailing zeros
    private fun amount(value: Double): String =
        if (value == floor(value)) value.toInt().toString()
        else "%.2f".format(Locale.ROOT, value).trimEnd('0').trimEnd('.')

    /** The price per bag, e.g. "₹266.5/bag"; a missing price shows as "₹-/bag". */
    fun priceText(pricePerBag: Double?): String =
        "₹${pricePerBag?.let { amount(it) } ?: "-"}/bag"

    /** The bags in stock, e.g. "Stock: 40 bags". */
    fun stockText(stockInBags: Double): String = "Stock: ${amount(stockInBags)} bags"
}
