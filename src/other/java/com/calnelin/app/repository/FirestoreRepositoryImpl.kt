/*
 * Reads and writes a retailer's shop, buyers, acknowledgement history, product prices and config
 * in Firestore, and loads invoices through the API with a local invoice cache. Every instance
 * shares one lazily created Firestore client that keeps its cache in memory only. getInvoices
 * chooses one of three paths: return a past day's settled cache, merge today's newer invoices into
 * the cache, or fetch the whole day and re-cache it. Prices use a read-through cache keyed by the
 * user's uid. Price writes update that cache before Firestore and clear it if the write fails.
 * Config and shop changes arrive through snapshot listeners, and the shop listener is also exposed
 * as a StateFlow.
 */
package com.calnelin.app.repository

import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MemoryCacheSettings
import com.calnelin.app.api.CalneLinAPI
import com.calnelin.app.core.InvoiceStore
import com.calnelin.app.core.PriceStore
import com.calnelin.app.models.AcknowledgementHistory
import com.calnelin.app.models.Config
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.RecentBuyer
import com.calnelin.app.models.Shop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.await
import unnamed.AuthRepository
import unnamed.FirestoreRepository
import unnamed.Logger2

/**
 * Firestore-backed implementation of [FirestoreRepository].
 */
class FirestoreRepositoryImpl(
    private val authRepo: AuthRepository,
    private val invoiceStore: InvoiceStore,
    private val priceStore: PriceStore,
    private val calneLinAPI: CalneLinAPI
) : FirestoreRepository {

    companion object {
        /**
         * Settings can only be assigned before the Firestore instance is first used. The lazy
         * block sets them on first access, before any query runs. Because the property lives in
         * the companion, every repository instance uses this one configured client.
         */
        private val db: FirebaseFirestore by lazy {
            val instance = FirebaseFirestore.getInstance()
            instance.firestoreSettings = FirebaseFirestoreSettings.Builder()
                .setLocalCacheSettings(MemoryCacheSettings.newBuilder().build())
                .build()
            instance
        }
    }

    fun clearInvoiceCache() {
        invoiceStore.clearCache()
    }

    override fun clearPriceCache() {
        priceStore.clearCache()
    }

    /**
     * Listener errors are logged and skipped. A missing document or one that fails to deserialize
     * produces no callback. The caller must call remove() on the returned registration to stop
     * updates.
     */
    override fun configListener(onConfig: (Config) -> Unit): ListenerRegistration {
        return db.collection("config")
            .document("config")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Logger2.log(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    val config = snapshot.toObject(Config::class.java)
                    if (config != null) onConfig(config)
                }
            }
    }

    /**
     * Any failure of the query itself returns an empty list, so callers cannot tell "no buyers"
     * apart from a failed read. A document that fails to parse is logged and dropped, and the
     * other documents are still returned.
     */
    override suspend fun fetchAllBuyers(retailerId: Long): List<RecentBuyer> {
        return try {
            val snapshot = db.collection("shops-v2")
                .document(retailerId.toString())
                .collection("buyers")
                .get()
                .await()

            snapshot.documents.mapNotNull { doc ->
                try {
                    // The number is read as Number and converted with toLong, so it parses whether
                    // it was stored as a long or a double. A document without aadhaarNumber or
                    // buyerName is skipped.
                    val aadhaar = doc.get("aadhaarNumber", Number::class.java) ?: return@mapNotNull null
                    val name = doc.getString("buyerName") ?: return@mapNotNull null
                    val address = doc.getString("buyerAddress") ?: ""
                    val buyerId = doc.getString("buyerId") ?: ""
                    val mobile = doc.getString("mobileNumber")
                    // A buyer with no stored isEkyc flag is treated as eKYC-verified.
                    val isEkyc = doc.getBoolean("isEkyc") ?: true
                    val updatedAtTimestamp = doc.getTimestamp("updatedAt")
                    // Without an updatedAt timestamp, the current time is used as lastSelectedAt.
                    val lastSelectedAt = updatedAtTimestamp?.toDate()?.time ?: System.currentTimeMillis()
                    RecentBuyer(
                        aadhaarNumber = aadhaar.toLong(),
                        buyerAddress = address,
                        buyerId = buyerId,
                        buyerName = name,
                        lastSelectedAt = lastSelectedAt,
                        mobileNumber = mobile,
                        isEkyc = isEkyc
                    )
                } catch (e: Exception) {
                    Logger2.log(e)
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.log(e)
            emptyList()
        }
    }

    /**
     * Results come newest first. When after is given, only entries strictly later than it are
     * returned. Unlike fetchAllBuyers, query errors propagate to the caller.
     */
    override suspend fun getAcknowledgementHistory(retailerId: Long, after: Timestamp?): List<AcknowledgementHistory> {
        var query = db.collection("shops-v2")
            .document(retailerId.toString())
            .collection("acknowledgement-history-v2")
            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
        if (after != null) {
            query = query.whereGreaterThan("createdAt", after)
        }
        val snapshot = query.get().await()
        return snapshot.documents.mapNotNull { doc ->
            doc.toObject(AcknowledgementHistory::class.java)
        }
    }

    /**
     * Throws if the config document is missing or cannot be mapped to Config.
     */
    suspend fun getConfig(): Config {
        val snapshot = db.collection("config")
            .document("config")
            .get()
            .await()
        return snapshot.toObject(Config::class.java)
            ?: throw Exception("Config document not found or failed to deserialize")
    }

    override suspend fun getInvoices(retailerId: Long, date: java.util.Date): List<Invoice> {
        // "Today" is decided by comparing yyyy-MM-dd strings in the device's default time zone.
        val todayStr = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        val isToday = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(date) == todayStr
        val cachedInvoices = invoiceStore.getCachedInvoices(date)

        // Local midnight at the start of the requested day. It is used as the API start time when
        // merging today's invoices.
        val startTimestamp = Timestamp(
            java.util.Calendar.getInstance().apply {
                time = date
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }.time
        )

        // A past day's cache is final once it was synced more than three days after that day began
        if (!isToday && cachedInvoices != null) {
            val startCal = java.util.Calendar.getInstance().apply {
                time = date
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            // The cutoff is a fixed 259,200,000 ms after local midnight. It is not measured in
            // calendar days, so a daylight-saving change can shift it by an hour.
            val cutoffMs = startCal.timeInMillis + 3 * 24 * 60 * 60 * 1000L
            
            val nowMs = System.currentTimeMillis()
            val lastSyncedMs = invoiceStore.getLastSyncedMs(date)
            
            // Example: for a day starting at time t, a cache last synced at t + 3 days + 1 hour is
            // returned once now is past t + 3 days. A cache synced at t + 2 days is fetched again
            // instead.
            if (nowMs > cutoffMs && lastSyncedMs != null && lastSyncedMs > cutoffMs) {
                return cachedInvoices
            }
        }

        // Only today's sync marker is used here. A past day that fails the check above falls
        // through to the full fetch below.
        val lastSyncedAt = invoiceStore.getTodayLastSyncedAt()
        
        // Today with a cache: merge only the invoices updated since the last sync
        if (isToday && cachedInvoices != null && lastSyncedAt != null) {
            // With no end time, the whole of today is requested from midnight on, and newer
            // invoices are picked out on the client.
            val apiResponse = calneLinAPI.getInvoices(startTimestamp.toDate().time, null)
            if (apiResponse.isSuccess) {
                val invoices = apiResponse.data ?: return cachedInvoices
                
                // The comparison is strict, so an invoice whose updatedAt equals the marker is not
                // merged again. Invoices without updatedAt are never merged on this path.
                val newInvoices = invoices.filter { it.updatedAt != null && it.updatedAt!! > lastSyncedAt }
                
                if (newInvoices.isNotEmpty()) {
                    // The sync marker moves forward to the newest merged invoice. Example: marker
                    // 10:00, new invoices at 10:05 and 10:20, new marker 10:20.
                    var maxInvoiceUpdatedAt = lastSyncedAt
                    for (invoice in newInvoices) {
                        val updatedAt = invoice.updatedAt
                        if (updatedAt != null && updatedAt > maxInvoiceUpdatedAt) {
                            maxInvoiceUpdatedAt = updatedAt
                        }
                    }

                    invoiceStore.updateTodayInvoices(date, newInvoices, maxInvoiceUpdatedAt)
                    val updatedCache = invoiceStore.getCachedInvoices(date)
                    if (updatedCache != null) return updatedCache
                }
                return cachedInvoices
            }
            // If the API call fails, today's existing cache is returned unchanged.
            return cachedInvoices
        }

        // A full fetch happens when there is no cache, when today's cache has no sync marker, or
        // when a past day's cache has not yet settled.
        val startCal = java.util.Calendar.getInstance().apply {
            time = date
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        val startMs = startCal.timeInMillis
        // A past day covers exactly 24 hours from local midnight. Today's range is left
        // open-ended.
        val endMs = if (isToday) null else startMs + 24 * 60 * 60 * 1000L

        val apiResponse = calneLinAPI.getInvoices(startMs, endMs)
        // If the call fails, any stale cache is returned instead of failing the call. With no
        // cache, the result is an empty list.
        if (!apiResponse.isSuccess) return cachedInvoices ?: emptyList()
        
        // Sorted by updatedAt, newest first. Invoices with a null updatedAt sort last.
        val invoices = (apiResponse.data ?: emptyList()).sortedByDescending { it.updatedAt }

        var maxInvoiceUpdatedAt: Timestamp? = null
        for (invoice in invoices) {
            val updatedAt = invoice.updatedAt
            if (updatedAt != null && (maxInvoiceUpdatedAt == null || updatedAt > maxInvoiceUpdatedAt)) {
                maxInvoiceUpdatedAt = updatedAt
            }
        }
        
        // Only today's cache keeps a sync timestamp
        val finalTimestamp = if (isToday) {
            // If no invoice has updatedAt, the marker becomes now. Later merges then accept only
            // invoices updated after this moment.
            maxInvoiceUpdatedAt ?: Timestamp(java.util.Date())
        } else {
            null
        }

        invoiceStore.cacheInvoices(date, invoices, finalTimestamp)
        return invoices
    }

    /**
     * Prices come from the cache for the current uid when present. Otherwise they are read from
     * shops-v2/{uid}/products-v2/{uid}. A missing document yields an empty map, and that empty map
     * is cached too. Any non-numeric field throws ClassCastException. Firestore errors propagate
     * to the caller.
     */
    override suspend fun getProductPrices(): Map<String, Double> {
        val user = authRepo.getCurrentUser() ?: return emptyMap()
        val uid = user.uid ?: return emptyMap()
        val cachedPrices = priceStore.getCachedPrices(uid)
        if (cachedPrices != null) return cachedPrices

        val snapshot = db.collection("shops-v2")
            .document(uid)
            .collection("products-v2")
            .document(uid)
            .get()
            .await()

        val prices = snapshot.data?.mapValues { (it.value as Number).toDouble() } ?: emptyMap()
        priceStore.cachePrices(uid, prices)
        return prices
    }

    /**
     * Throws if the shop document is missing or cannot be mapped to Shop.
     */
    override suspend fun getShop(retailerId: Long): Shop {
        val snapshot = db.collection("shops-v2")
            .document(retailerId.toString())
            .get()
            .await()
        return snapshot.toObject(Shop::class.java)
            ?: throw Exception("Shop $retailerId not found or failed to deserialize")
    }

    /**
     * The listener starts when the first collector subscribes and stays active for 5 seconds after
     * the last one leaves. The state starts at null. With no signed-in user, the flow closes and
     * the state stays null.
     */
    override fun getShopState(scope: CoroutineScope): StateFlow<Shop?> {
        return callbackFlow<Shop?> {
            val user = authRepo.getCurrentUser()
            val uid = user?.uid
            if (uid != null) {
                // The current user is read once, when the flow starts, and the uid must parse as a
                // Long. A later change of user is only seen after the listener restarts.
                val registration = shopListener(uid.toLong()) { shop ->
                    trySend(shop)
                }
                awaitClose { registration.remove() }
            } else {
                close()
            }
        }.stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
    }

    /**
     * The buyer document's id is the Aadhaar number, so saving the same number again merges into
     * the same buyer. The result is null both on success and on a logged failure, so callers
     * cannot tell them apart.
     */
    override suspend fun saveBuyerInfo(retailerId: Long, aadhaarNumber: Long, buyerName: String, buyerAddress: String, buyerId: String, mobileNumber: String?, isEkyc: Boolean): Void? {
        return try {
            val dataMap = mutableMapOf<String, Any?>(
                "aadhaarNumber" to aadhaarNumber,
                "buyerAddress" to buyerAddress,
                "buyerId" to buyerId,
                "buyerName" to buyerName,
                "updatedAt" to com.google.firebase.firestore.FieldValue.serverTimestamp(),
                "isEkyc" to isEkyc
            )
            
            // A blank mobile number is left out of the write. Because the write merges, any mobile
            // number already stored for this buyer is kept.
            if (!mobileNumber.isNullOrBlank()) {
                dataMap["mobileNumber"] = mobileNumber
            }

            db.collection("shops-v2")
                .document(retailerId.toString())
                .collection("buyers")
                .document(aadhaarNumber.toString())
                .set(dataMap, com.google.firebase.firestore.SetOptions.merge())
                .await()
        } catch (e: Exception) {
            Logger2.log(e)
            null
        }
    }

    /**
     * Nothing is written when no user is signed in or the shop's debug flag is not true. The
     * document id is kind-retailerId, so each kind keeps only its latest log.
     */
    override suspend fun saveDebugLog(shop: Shop?, kind: String, log: String) {
        val user = authRepo.getCurrentUser() ?: return
        val currentShop = shop ?: run {
            // The uid must parse as a Long. getShop throws if the shop cannot be loaded.
            val retailerId = user.uid.toLong()
            getShop(retailerId)
        }
        if (currentShop.debug != true) return
        db.collection("shops-v2")
            .document(currentShop.retailerId.toString())
            .collection("logs")
            .document("$kind-${currentShop.retailerId}")
            .set(mapOf("kind" to kind, "log" to log), com.google.firebase.firestore.SetOptions.merge())
            .await()
    }

    override suspend fun setProductPriceByKey(key: String, price: Double): Void? {
        val user = authRepo.getCurrentUser() ?: return null
        val uid = user.uid ?: return null
        // The cached price is updated before the Firestore write, so later reads see the new price
        // immediately. If the write fails, the whole price cache is cleared so the next read goes
        // back to Firestore. The error is then rethrown.
        priceStore.updatePrice(uid, key, price)
        return try {
            db.collection("shops-v2")
                .document(uid)
                .collection("products-v2")
                .document(uid)
                .set(mapOf(key to price), com.google.firebase.firestore.SetOptions.merge())
                .await()
        } catch (e: Exception) {
            priceStore.clearCache()
            throw e
        }
    }

    fun shopListener(retailerId: Long, onShop: (Shop?) -> Unit): ListenerRegistration {
        return db.collection("shops-v2")
            .document(retailerId.toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Permission-denied errors are only recorded as a Crashlytics log line and are
                    // not passed to onShop. All other errors are logged through Logger2.
                    if (e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                        FirebaseCrashlytics.getInstance()
                            .log("shopListener PERMISSION_DENIED for retailerId=$retailerId (likely transient token refresh)")
                        return@addSnapshotListener
                    }
                    Logger2.log(e)
                    return@addSnapshotListener
                }
                // A missing or unmappable shop document is delivered as null.
                onShop(snapshot?.toObject(Shop::class.java))
            }
    }
}
