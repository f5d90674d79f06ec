/*
 * Holds a request to cancel the bills or receipts in a list of CancelBillItem, together with rid,
 * pin, mac, login token and other identifiers, while codeHash keeps a fixed default.
 */
package com.melnotro.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class CancelBillRequestBody(
    private val codeHash: String = "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    val rid: Long,
    val pin: Int,
    val mac: String,
    val interfaceType: Int,
    val stateShortName: String,
    val aadharUserId: Long,
    val DeleteBillOrReceiptList: List<CancelBillItem>,
    val loginToken: String
)
