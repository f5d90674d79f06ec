package unnamed

/**
 * The stock item whose selling price the price dialog edits: its key, display name, MRP and
 * current price, both per bag.
 */
data class PriceItem(
    val key: String,
    val name: String,
    val mrp: Double?,
    val price: Double?
)
