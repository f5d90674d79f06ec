package unnamed

import java.util.Locale

/** Money with two decimals: 250.0 gives "250.00". */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

/** Whole quantities without decimals, others with up to three: 4.0 gives "4", 2.5 gives "2.5". */
fun formatQuantity(quantity: Double): String =
    if (quantity == Math.floor(quantity)) quantity.toLong().toString()
    else String.format(Locale.US, "%.3f", quantity).trimEnd('0').trimEnd('.')
