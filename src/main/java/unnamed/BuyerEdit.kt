package unnamed

/** The buyer fields edited in EditBuyerModal; a null field was left empty. */
data class BuyerEdit(
    val buyerName: String,
    val nickName: String?,
    val fatherName: String?,
    val phoneNumber: String?
)
