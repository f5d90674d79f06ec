/*
 * Passes the buyer's uniqueBuyerId and ekycTxnId, followed by the stock token, to the view model's
 * getSellableStock request.
 */
package com.calnelin.app.screens.makeSale

import com.calnelin.app.models.BuyerAuthResponseBody

suspend fun loadSellableStock(
    viewModel: MakeSaleViewModel,
    buyerAuth: BuyerAuthResponseBody,
    stockToken: String
) {
    viewModel.getSellableStock(
        buyerAuth.uniqueBuyerId,
        buyerAuth.ekycTxnId,
        stockToken
    )
}
