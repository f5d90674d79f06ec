/*
 * Reads and writes shop, invoice, buyer, price, config and acknowledgement data in Firestore, each
 * under a per-retailer document in "shops-v2" keyed by a retailer id or the signed-in user's uid.
 * Every method uses one shared, lazily created Firestore instance from the companion object, set
 * up with an unlimited persistent local cache. Invoice reads go through InvoiceStore: past days
 * are served from cache, today is refreshed by an updatedAt watermark, and anything else is
 * fetched in full. Prices are cached per uid in PriceStore, updated before each write and cleared
 * when the write fails. Shop changes are turned into StateFlows by snapshot listeners that are
 * removed when the caller's scope is cancelled.
 */
package com.melnotro.repository

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.PersistentCacheSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.melnotro.core.InvoiceStore
import com.melnotro.core.PriceStore
import com.melnotro.models.AcknowledgementHistory
import com.melnotro.models.Config
import com.melnotro.models.Invoice
import com.melnotro.models.RecentBuyer
import com.melnotro.models.Shop
import com.melnotro.models.ShopDBTAuth
import com.melnotro.models.ShopOtherDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.await
import unnamed.AuthRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository

@Singleton
class FirestoreRepositoryImpl @Inject constructor(
    private val authRepo: AuthRepository,
    private val invoiceStore: InvoiceStore,
    private val priceStore: PriceStore,
) : FirestoreRepository {

    /**
     * The shop document must exist and map to Shop; otherwise the !! throws.
     */
    override suspend fun getShop(retailerId: Long): Shop =
        db.collection("shops-v2").document(retailerId.toString()).get().await()
            .toObject(Shop::class.java)!!

    override suspend fun getInvoices(retailerId: Long, date: Date): List<Invoice> {
        // Both dates are formatted as yyyy-MM-dd in the default locale and time zone, so the
        // comparison is by calendar day: 09:00 and 23:59 of the same day give the same string.
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val requestedStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        val isToday = requestedStr == todayStr

        // If cache exists for a non-today date, return it directly — no refetch
        val cachedInvoices = invoiceStore.getCachedInvoices(date)
        // A cached past day is returned without any network call, so later edits to that day's
        // invoices are not refetched here.
        if (!isToday && cachedInvoices != null) return cachedInvoices

        // If today's cache has a lastSyncedAt, fetch only new/changed invoices
        val lastSyncedAt = invoiceStore.todayLastSyncedAt
        // The incremental path needs all three: today's date, a cached list and a stored
        // watermark.
        if (isToday && cachedInvoices != null && lastSyncedAt != null) {
            // The range runs from local midnight of the given date up to the next midnight,
            // excluding it; 14:30 on day D gives [D 00:00, D+1 00:00).
            val startOfDay = Calendar.getInstance().apply {
                time = date; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val endOfDay = Calendar.getInstance().apply {
                time = date; add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            // Asks only for today's invoices whose updatedAt is strictly after the watermark, so
            // an invoice already seen at exactly that time is not returned again.
            val changed = db.collection("shops-v2").document(retailerId.toString()).collection("invoices")
                .whereGreaterThanOrEqualTo("createdAt", Timestamp(startOfDay.time))
                .whereLessThan("createdAt", Timestamp(endOfDay.time))
                .whereGreaterThan("updatedAt", lastSyncedAt)
                .get().await()
            // Nothing has changed since the last sync, so the cache and its watermark stay as they
            // are.
            if (changed.documents.isEmpty()) return cachedInvoices

            // The watermark starts from the old value, so it never moves backwards: with 10:00
            // stored and changes at 10:05 and 10:02, it becomes 10:05.
            var newMax: Timestamp = lastSyncedAt
            // Documents that fail to map are dropped and do not advance the watermark.
            val updated = changed.documents.mapNotNull { snap ->
                parseInvoiceDocument(snap)?.also { inv ->
                    inv.updatedAt?.let { if (it > newMax) newMax = it }
                }
            }
            invoiceStore.updateTodayInvoices(date, updated, newMax)
            // Returns the store's view after the update, falling back to the earlier cached list
            // if the store gives back null.
            return invoiceStore.getCachedInvoices(date) ?: cachedInvoices
        }

        // Full fetch: no cache or today with no lastSyncedAt
        val startOfDay = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val endOfDay = Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // The full fetch reads every invoice created in the local day, whatever its updatedAt.
        val snapshot = db.collection("shops-v2").document(retailerId.toString()).collection("invoices")
            .whereGreaterThanOrEqualTo("createdAt", Timestamp(startOfDay.time))
            .whereLessThan("createdAt", Timestamp(endOfDay.time))
            .get().await()

        // Stays null if no invoice carries updatedAt; today's cache is then saved without a
        // watermark, and the next call for today runs a full fetch again.
        var maxUpdatedAt: Timestamp? = null
        val invoices = snapshot.documents.mapNotNull { snap ->
            parseInvoiceDocument(snap)?.also { inv ->
                inv.updatedAt?.let { if (maxUpdatedAt == null || it > maxUpdatedAt!!) maxUpdatedAt = it }
            }
        }.sortedWith(compareByDescending { it.createdAt })

        // Store lastSyncedAt only for today's cache
        val syncAt = if (isToday) maxUpdatedAt else null
        // Past days are cached with a null watermark; later calls for them then return at the
        // early cache check.
        invoiceStore.cacheInvoices(date, invoices, syncAt)
        return invoices
    }

    fun clearInvoiceCache() = invoiceStore.clearCache()

    /**
     * Setting updatedAt to the server time as well makes the incremental query for today pick up
     * the cancellation on the next getInvoices call.
     */
    override suspend fun cancelInvoice(retailerId: Long, invoiceNumber: String) =
        db.collection("shops-v2").document(retailerId.toString()).collection("invoices")
            .document(invoiceNumber)
            .update(mapOf("isCancelled" to true, "updatedAt" to FieldValue.serverTimestamp()))
            .await()

    /**
     * Reads the single config/config document, which must exist for the !! to pass.
     */
    suspend fun getConfig(): Config =
        db.collection("config").document("config").get().await().toObject(Config::class.java)!!

    /**
     * Firestore's update fails if the shop document does not exist; any failure is logged and
     * rethrown to the caller.
     */
    override suspend fun updateShopLocation(shop: Shop, latitude: Double, longitude: Double) =
        try {
            db.collection("shops-v2").document(shop.retailerId.toString())
                .update(mapOf("latitude" to latitude, "longitude" to longitude)).await()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            throw e
        }

    /**
     * Needs a signed-in user whose uid parses as a Long. The listener starts at once in the given
     * scope, sends true on each shop snapshot, and is removed by awaitClose when the scope is
     * cancelled.
     */
    fun getDeviceRegistrationState(viewModelScope: CoroutineScope): StateFlow<Boolean> = callbackFlow {
        val listener = shopListener(authRepo.currentUser!!.uid.toLong()) { trySend(true) }
        awaitClose { listener.remove() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The raw isCancelled field is read on its own and overrides the mapped object when the two
     * differ, with a missing field counting as false; stored true with mapped false yields a copy
     * with true.
     */
    private fun parseInvoiceDocument(doc: DocumentSnapshot): Invoice? {
        val isCancelledField = doc.getBoolean("isCancelled") ?: false
        val invoice = doc.toObject(Invoice::class.java)
        return when {
            invoice == null -> null
            isCancelledField != invoice.isCancelled -> invoice.copy(isCancelled = isCancelledField)
            else -> invoice
        }
    }

    /**
     * Writes the new device fields and keeps the previous ones under lastRegistered together with
     * a server timestamp; a failure is logged and rethrown.
     */
    suspend fun updateDeviceRegistration(
        shop: Shop,
        mac: String,
        webServiceURL: String,
        interfaceType: Int,
        fpSerialNumber: String
    ) = try {
        db.collection("shops-v2").document(shop.retailerId.toString()).update(
            buildMap<String, Any> {
                put("mac", mac)
                put("webServiceURL", webServiceURL)
                put("interfaceType", interfaceType)
                put("fpSerialNumber", fpSerialNumber)
                put("lastRegistered", buildMap<String, Any> {
                    put("at", FieldValue.serverTimestamp())
                    // These values come from the passed shop, so the caller must pass it as it was
                    // before this registration; any that are null are left out of the map.
                    shop.mac?.let { put("mac", it) }
                    shop.interfaceType?.let { put("interfaceType", it) }
                    shop.fpSerialNumber?.let { put("fpSerialNumber", it) }
                })
            }
        ).await()
    } catch (e: Exception) {
        ErrorLogger.log(e)
        throw e
    }

    override fun clearPriceCache() = priceStore.clearCache()

    /**
     * Prices live in shops-v2/{uid}/products-v2/{uid}, one field per key. Each value is cast to
     * Number and turned into a Double; a non-numeric field makes the cast throw, and nothing is
     * cached. A missing document yields an empty map, which is cached too.
     */
    override suspend fun getProductPrices(): Map<String, Double> {
        val uid = authRepo.currentUser!!.uid
        return priceStore.getCachedPrices(uid) ?: run {
            val data = db.collection("shops-v2").document(uid).collection("products-v2")
                .document(uid).get().await()
            val prices = if (data.exists()) data.data?.mapValues { (it.value as Number).toDouble() } ?: emptyMap() else emptyMap()
            priceStore.cachePrices(uid, prices)
            prices
        }
    }

    override suspend fun setProductPriceByKey(key: String, price: Double): Void? {
        val uid = authRepo.currentUser!!.uid
        // The cache is updated before the write so reads see the new price at once.
        priceStore.updatePrice(uid, key, price)
        // A failed write clears the cached prices, so the next read fetches the stored ones.
        return try {
            // Merge writes only this key and leaves the other prices in the document unchanged.
            db.collection("shops-v2").document(uid).collection("products-v2")
                .document(uid).set(mapOf(key to price), SetOptions.merge()).await()
        } catch (e: Exception) {
            priceStore.clearCache()
            throw e
        }
    }

    override suspend fun setShopDBTAuth(dbtAuth: ShopDBTAuth): Void? {
        val uid = authRepo.currentUser!!.uid
        // Merge leaves the shop document's other fields as they are; lastDBTAuth gets the server's
        // time.
        return db.collection("shops-v2").document(uid).set(
            mapOf(
                "lastDBTAuth" to FieldValue.serverTimestamp(),
                "appVersion" to 173,
                "dbtAuth" to mapOf(
                    "userId" to dbtAuth.userId,
                    "userType" to dbtAuth.userTypeStr,
                    "token" to dbtAuth.token,
                    "latitude" to dbtAuth.latitude,
                    "longitude" to dbtAuth.longitude,
                )
            ),
            SetOptions.merge()
        ).await()
    }

    /**
     * FieldValue.delete with merge removes just the dbtAuth field.
     */
    override suspend fun clearShopDBTAuth() =
        db.collection("shops-v2").document(authRepo.currentUser!!.uid)
            .set(mapOf("dbtAuth" to FieldValue.delete()), SetOptions.merge()).await()

    /**
     * Starts as null and also emits null when the shop document does not exist; listener errors
     * are dropped in shopListener, so the flow keeps its last value.
     */
    override fun getShopState(viewModelScope: CoroutineScope): StateFlow<Shop?> = callbackFlow {
        val listener = shopListener(authRepo.currentUser!!.uid.toLong()) { trySend(it) }
        awaitClose { listener.remove() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override suspend fun setShopOtherDetails(other: ShopOtherDetails): Void? {
        val uid = authRepo.currentUser!!.uid
        return db.collection("shops-v2").document(uid).set(
            mapOf("other" to mapOf(
                "gstin" to other.gstin,
                "licenseNumber" to other.licenseNumber,
                "district" to other.district,
                "location" to other.location,
            )),
            SetOptions.merge()
        ).await()
    }

    /**
     * Errors, a missing document and a document that fails to map are all skipped without calling
     * back; the caller must remove the returned registration.
     */
    override fun configListener(onConfigUpdate: (Config) -> Unit) =
        db.collection("config").document("config").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            if (snapshot != null && snapshot.exists()) {
                val config = snapshot.toObject(Config::class.java) ?: return@addSnapshotListener
                onConfigUpdate(config)
            }
        }

    /**
     * The document id is the aadhaar number, so saving the same buyer again merges into one
     * document. A blank mobile number is not written, which keeps any earlier one. Failures are
     * logged and return null instead of throwing.
     */
    override suspend fun saveBuyerInfo(
        retailerId: Long,
        aadhaarNumber: Long,
        buyerName: String,
        buyerAddress: String,
        buyerId: String,
        mobileNumber: String?,
        isEkyc: Boolean,
    ) = try {
        db.collection("shops-v2").document(retailerId.toString())
            .collection("buyers").document(aadhaarNumber.toString())
            .set(
                buildMap<String, Any> {
                    put("aadhaarNumber", aadhaarNumber)
                    put("buyerAddress", buyerAddress)
                    put("buyerId", buyerId)
                    put("buyerName", buyerName)
                    put("updatedAt", FieldValue.serverTimestamp())
                    put("isEkyc", isEkyc)
                    if (!mobileNumber.isNullOrBlank()) put("mobileNumber", mobileNumber)
                },
                SetOptions.merge()
            ).await()
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    /**
     * Documents lacking aadhaarNumber or buyerName are skipped. A missing updatedAt defaults to
     * the current time and a missing isEkyc to true. A document that throws is logged and skipped,
     * and a failed query gives an empty list.
     */
    override suspend fun fetchAllBuyers(retailerId: Long): List<RecentBuyer> = try {
        db.collection("shops-v2").document(retailerId.toString())
            .collection("buyers").get().await().documents.mapNotNull { doc ->
                try {
                    val aadhaarNumber = doc.getLong("aadhaarNumber") ?: return@mapNotNull null
                    val buyerName = doc.getString("buyerName") ?: return@mapNotNull null
                    RecentBuyer(
                        aadhaarNumber = aadhaarNumber,
                        buyerAddress = doc.getString("buyerAddress") ?: "",
                        buyerId = doc.getString("buyerId") ?: "",
                        buyerName = buyerName,
                        lastUpdated = doc.getTimestamp("updatedAt")?.toDate()?.time
                            ?: System.currentTimeMillis(),
                        mobileNumber = doc.getString("mobileNumber"),
                        isEkyc = doc.getBoolean("isEkyc") ?: true,
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    null
                }
            }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        emptyList()
    }

    /**
     * Errors are ignored, and a snapshot of a missing document passes null to the callback.
     */
    fun shopListener(
        retailerId: Long,
        onShopUpdate: (Shop?) -> Unit
    ): ListenerRegistration = db.collection("shops-v2").document(retailerId.toString())
        .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) return@addSnapshotListener
            onShopUpdate(documentSnapshot?.toObject(Shop::class.java))
        }

    /**
     * Results are ordered newest first, and since filters strictly after it, so passing the newest
     * createdAt from an earlier call returns only entries added since.
     */
    override suspend fun getAcknowledgementHistory(
        retailerId: Long,
        since: Timestamp?,
    ): List<AcknowledgementHistory> {
        var query = db.collection("shops-v2").document(retailerId.toString())
            .collection("acknowledgement-history-v2")
            .orderBy("createdAt", Query.Direction.DESCENDING)
        if (since != null) {
            query = query.whereGreaterThan("createdAt", since)
        }
        return query.get().await().documents.mapNotNull {
            it.toObject(AcknowledgementHistory::class.java)
        }
    }

    /** DEBUG ONLY */
    override suspend fun saveDebugLog(shop: Shop?, kind: String, data: String) {
        // Does nothing unless a user is signed in and the shop's debug flag is true; a null shop
        // is loaded from the uid.
        if (authRepo.currentUser == null) return
        val resolvedShop = shop ?: getShop(authRepo.currentUser!!.uid.toLong())
        if (resolvedShop.debug != true) return
        // The document id is "$kind-$retailerId", so each kind keeps one log per shop that is
        // overwritten on each call: kind "print" for retailer 42 writes to "print-42".
        db.collection("shops-v2").document(
            resolvedShop.retailerId.toString()
        ).collection("logs").document("$kind-${resolvedShop.retailerId}").set(
            mapOf("kind" to kind, "log" to data),
            SetOptions.merge()
        ).await()
    }

    companion object {
        /**
         * Firestore settings must be applied before any other use of the instance, so they are set
         * inside the lazy initializer, once, on first access.
         */
        private val db by lazy {
            FirebaseFirestore.getInstance().apply {
                firestoreSettings = FirebaseFirestoreSettings.Builder()
                    .setLocalCacheSettings(
                        PersistentCacheSettings.newBuilder()
                            .setSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
                            .build()
                    ).build()
            }
        }
    }
}
