/*
 * Request body for a stock report over a date range; the two private fields have fixed defaults,
 * so callers set only the public ones.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class StockReportRequestBody(
    private val codeHash: String =
        "tWGm8Enpa+ibxBG/d+sSD4TZQd1r1bTVAXvS+aoTzLGU+yystKkJ9fmjxd10knjJBKhGOtWQF25wYeVvYFP0Xejx95M0o5Zcj9IiGy5bvCkczRh7Lwc8rNNI7pcxy6eua7RJVHimLNSW2TyAOAmczAisTZeW6IQ93a7iVE0iD6I=",
    private val entity: String = "rtposmonthstk",
    val aadharUserId: Long, val loginToken: String, val mac: String, val pin: Int,
    val rid: Long, val interfaceType: Int, val stateShortName: String,
    val fromDate: String, val toDate: String
)
