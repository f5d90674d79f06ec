/*
 * Declares the shop's Firestore reads and writes: the shop, its invoices, product prices, DBT
 * auth, buyers, acknowledgement history and debug logs. Most writes are suspend calls returning
 * Void?. Two give live updates: getShopState builds a StateFlow in the scope the caller passes,
 * and configListener returns a ListenerRegistration that the caller removes to stop updates.
 */
package unnamed

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ListenerRegistration
import com.melnotro.models.AcknowledgementHistory
import com.melnotro.models.Config
import com.melnotro.models.Invoice
import com.melnotro.models.RecentBuyer
import com.melnotro.models.Shop
import com.melnotro.models.ShopDBTAuth
import com.melnotro.models.ShopOtherDetails
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The shop's documents in Firestore. Implemented by com.melnotro.repository.FirestoreRepositoryImpl.
 */
interface FirestoreRepository {

    suspend fun getShop(retailerId: Long): Shop

    suspend fun getInvoices(retailerId: Long, date: Date): List<Invoice>

    /**
     * Cancels the invoice by its number under the given retailer.
     */
    suspend fun cancelInvoice(retailerId: Long, invoiceNumber: String): Void?

    suspend fun updateShopLocation(shop: Shop, latitude: Double, longitude: Double): Void?

    fun clearPriceCache()

    /**
     * Pairs with clearPriceCache and setProductPriceByKey, which work on the same price map by
     * key.
     */
    suspend fun getProductPrices(): Map<String, Double>

    suspend fun setProductPriceByKey(key: String, price: Double): Void?

    suspend fun setShopDBTAuth(dbtAuth: ShopDBTAuth): Void?

    suspend fun clearShopDBTAuth(): Void?

    fun getShopState(viewModelScope: CoroutineScope): StateFlow<Shop?>

    suspend fun setShopOtherDetails(other: ShopOtherDetails): Void?

    fun configListener(onConfigUpdate: (Config) -> Unit): ListenerRegistration

    suspend fun saveBuyerInfo(
        retailerId: Long,
        aadhaarNumber: Long,
        buyerName: String,
        buyerAddress: String,
        buyerId: String,
        mobileNumber: String?,
        isEkyc: Boolean,
    ): Void?

    suspend fun fetchAllBuyers(retailerId: Long): List<RecentBuyer>

    /**
     * A null since leaves no lower time bound.
     */
    suspend fun getAcknowledgementHistory(retailerId: Long, since: Timestamp?): List<AcknowledgementHistory>

    /**
     * shop may be null, so a log can be saved before a shop is known.
     */
    suspend fun saveDebugLog(shop: Shop?, kind: String, data: String)
}
