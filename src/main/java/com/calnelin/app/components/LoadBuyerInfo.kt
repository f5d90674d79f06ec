/*
 * Passes the Aadhaar number, nickname and father's name straight to the view model's loadBuyer.
 */
package com.calnelin.app.components

import com.melnotro.components.BuyerInfoViewModel

// Load buyer info
private fun loadBuyerInfo(
    viewModel: BuyerInfoViewModel,
    aadhaarNumber: Long,
    nickName: String,
    fatherName: String
) {
    viewModel.loadBuyer(aadhaarNumber, nickName, fatherName)
}
