package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.RecentBuyer

/**
 * The list under the search field.
 * - Blank query: the recent buyers, or the empty state when there are none.
 * - Matching buyers: those buyers.
 * - Twelve digits that match no buyer: a new farmer row, checked against the portal; when the
 *   check passes, onBuyerTap gets the number and whether the farmer needs eKYC.
 * - More than twelve digits: the invalid Aadhaar notice.
 * - Anything else: the empty state.
 * A recent buyer opens its own authentication sheet; its result goes to onSelect.
 */
@Composable
fun SearchResults(
    query: String,
    filteredBuyers: List<RecentBuyer>,
    recentBuyers: List<RecentBuyer>,
    onSelect: (String, BuyerAuthResponseBody) -> Unit,
    onBuyerTap: (aadhaarNumber: Long, showModal: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val isNumber = query.isNotEmpty() && query.all { it.isDigit() }
    val buyers = if (query.isBlank()) recentBuyers else filteredBuyers

    LazyColumn(modifier = modifier) {
        when {
            buyers.isNotEmpty() -> items(buyers, key = { it.aadhaarNumber }) { buyer ->
                RecentBuyerItemWithModal(buyer = buyer, onAuth = onSelect)
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
            isNumber && query.length == 12 -> item(key = query) {
                NewFarmerItem(farmerId = query.toLong(), callback = onBuyerTap)
            }
            isNumber && query.length > 12 -> item(content = SearchResultsAadhaarMessage.instance)
            else -> item(content = SearchResultsEmptyBox.instance)
        }
    }
}
