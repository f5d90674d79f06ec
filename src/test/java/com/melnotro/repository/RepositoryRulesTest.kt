/*
 * Checks, under Robolectric, how two OkHttp interceptors turn server replies and connection
 * failures into codes or exceptions, that the invoice and acknowledgement-history caches keep only
 * entries inside their day windows across a reload, and how the app-wide config and shop states
 * follow sign-in. Network cases go through outcome(), which returns either the HTTP code or the
 * thrown exception, so one helper serves both kinds of assertion. Cache cases write, wait for the
 * background DataStore saves with awaitSaves(), then build a new store that can only see what was
 * persisted. FirebaseAuth and FirebaseFirestore are process-wide singletons, so one test uses a
 * shop id of its own and another signs out in finally.
 */
package com.melnotro.repository

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melnotro.R
import com.melnotro.cache.AcknowledgementHistoryStore
import com.melnotro.core.BaseDataStoreCache
import com.melnotro.core.HTTPError
import com.melnotro.core.InvoiceStore
import com.melnotro.core.SilentAbortException
import com.melnotro.core.UserFriendlyNetworkException
import com.melnotro.models.DataState
import com.melnotro.models.Invoice
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandIns
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HistoryLoadedState
import unnamed.MelnoTroResponseInterceptor
import unnamed.PortalInterceptor

/** The rules the repository jobs rest on: error mapping, cache expiry, the app-wide states. */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {

    /** What a call through [interceptor] to a server answering [response] ends in. */
    private fun outcome(interceptor: Interceptor, response: MockResponse? = null, cancel: Boolean = false): Any {
        // A new server for each call keeps queued replies from one assertion away from the next.
        val server = MockWebServer()
        response?.let { server.enqueue(it) }
        server.start()
        val url = server.url("/x")
        // The URL is taken first, so with no reply queued the call goes to a port where nothing
        // listens and the connection is refused.
        if (response == null) server.shutdown() // nothing listens: connection refused
        // The 300 ms read timeout makes SocketPolicy.NO_RESPONSE end in a quick timeout instead of
        // stalling the test.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).readTimeout(300, TimeUnit.MILLISECONDS).build()
        val call = client.newCall(Request.Builder().url(url).build())
        // Cancelling before execute() fails the call at once, which shows how the interceptor
        // reports a cancelled call.
        if (cancel) call.cancel()
        // Any exception, including one the interceptor throws, becomes the return value; use()
        // closes the response so that only its code is kept.
        return try {
            call.execute().use { it.code }
        } catch (e: Exception) {
            e
        } finally {
            server.shutdown()
        }
    }

    /**
     * fail() returns Nothing, so this yields the status code or ends the test with the unexpected
     * outcome in its message.
     */
    private fun Any.statusCode() = (this as? UserFriendlyNetworkException)?.statusCode ?: fail("not a network exception: $this")

    @Test
    fun melnoTroInterceptor_mapsGatewayAndConnectionFailures_passesOtherReplies() {
        val i = MelnoTroResponseInterceptor()
        // Only 502 and 504 are mapped here; 500 and 401 come back as plain codes.
        assertEquals(R.string.dbtServerError, outcome(i, MockResponse().setResponseCode(502)).statusCode())
        assertEquals(R.string.dbtServerError, outcome(i, MockResponse().setResponseCode(504)).statusCode())
        assertEquals(500, outcome(i, MockResponse().setResponseCode(500)))
        assertEquals(401, outcome(i, MockResponse().setResponseCode(401)))
        val refused = outcome(i)
        assertEquals(R.string.dbtServerError, refused.statusCode())
        // The original ConnectException stays reachable as the cause.
        assertTrue((refused as Exception).cause is ConnectException)
        assertEquals(R.string.dbtServerError, outcome(i, MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)).statusCode())
        // A cancelled call ends in SilentAbortException, not a user-facing network error.
        assertTrue(outcome(i, MockResponse(), cancel = true) is SilentAbortException)
        // A Dns that always throws UnknownHostException makes the host unresolvable without a real
        // lookup, which maps to noNetwork.
        val offline = OkHttpClient.Builder().dns(object : Dns { override fun lookup(hostname: String) = throw UnknownHostException(hostname) }).addInterceptor(i).build()
        try {
            offline.newCall(Request.Builder().url("http://melnotro.invalid/").build()).execute()
            fail("no exception")
        } catch (e: UserFriendlyNetworkException) {
            assertEquals(R.string.noNetwork, e.statusCode)
        }
    }

    @Test
    fun portalInterceptor_mapsEveryNon2xxReply() {
        val i = PortalInterceptor()
        assertEquals(200, outcome(i, MockResponse().setBody("{}")))
        // Unlike the other interceptor, a 500 here is mapped to dbtServerError.
        assertEquals(R.string.dbtServerError, outcome(i, MockResponse().setResponseCode(500)).statusCode())
        val notFound = outcome(i, MockResponse().setResponseCode(404))
        // A 404 becomes HTTPError rather than a user-facing exception.
        assertTrue(notFound is HTTPError)
        assertEquals("HTTP 404 Client Error", (notFound as HTTPError).message)
        assertEquals(R.string.dbtServerError, outcome(i).statusCode())
    }

    @Test
    fun invoiceCache_keepsTheLast45Days() {
        val layer = DataLayer()
        // Calendar subtracts whole days from now, so 45 and 46 sit on either side of the kept
        // window.
        fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -n) }.time
        fun invoice(n: String) = Invoice(n, Timestamp.now(), null, "B", "X", "A", emptyMap(), Timestamp.now())
        layer.invoiceStore.cacheInvoices(daysAgo(45), listOf(invoice("KEPT")))
        layer.invoiceStore.cacheInvoices(daysAgo(46), listOf(invoice("EXPIRED")))

        // Saves run in the store's own scope; without waiting, the reload could read DataStore
        // before the writes land.
        layer.invoiceStore.awaitSaves()

        val reloaded = InvoiceStore(layer.context, layer.gson)
        assertEquals("KEPT", reloaded.getCachedInvoices(daysAgo(45))!!.single().invoiceNumber)
        // An expired day gives null, not an empty list.
        assertNull(reloaded.getCachedInvoices(daysAgo(46)))
    }

    @Test
    fun acknowledgementHistoryCache_dropsEntriesOlderThan30Days() = runBlocking {
        val retailerId = 9701234567L // a shop of its own, so no other test sees these entries
        val history = FirebaseFirestore.getInstance().collection("shops-v2").document(retailerId.toString())
            .collection("acknowledgement-history-v2")
        // The multiplication is done in Long; 29 and 31 days fall on either side of the 30-day
        // limit.
        fun ago(days: Int) = Timestamp(Date(System.currentTimeMillis() - days * 86_400_000L))
        // Writes to the in-memory Firestore finish at once, so both documents exist before
        // loadHistory runs.
        history.document("1").set(mapOf("ddNumber" to 1L, "createdAt" to ago(29)))
        history.document("2").set(mapOf("ddNumber" to 2L, "createdAt" to ago(31)))
        val layer = DataLayer()

        // The first store loads from Firestore and persists what it keeps; the second reads that
        // back.
        AcknowledgementHistoryStore(layer.context, layer.gson, layer.firestore).apply { loadHistory(retailerId) }.awaitSaves()

        val reloaded = AcknowledgementHistoryStore(layer.context, layer.gson, layer.firestore).apply { loadHistory(retailerId) }
        assertEquals(listOf(1L), (reloaded.historyState.value as HistoryLoadedState).history.map { it.ddNumber })
    }

    @Test
    fun globalStates_shopLoadsOnSignIn_andStaysLoadingWithoutAShopDocument() {
        val server = StandIns.start()
        try {
            val layer = DataLayer()
            assertEquals(173, await { (layer.global.configDataState.value as? DataState.Result)?.data }.latestRelease)
            // Before sign-in the shop state is Loading and requireShop() throws
            // IllegalStateException.
            await { layer.global.shopDataState.value.takeIf { it == DataState.Loading } }
            assertThrows { layer.global.requireShop() }

            layer.signIn(StandInData.RETAILER_ID, StandInData.PIN)
            assertEquals(StandInData.RETAILER_ID, await { (layer.global.shopDataState.value as? DataState.Result)?.data }.retailerId)

            // Signed out, the shop is cleared; signed in as a shop with no shop document, it stays
            // Loading (this version has no Error state for it).
            FirebaseAuth.getInstance().signOut()
            await { layer.global.shopDataState.value.takeIf { it == DataState.Loading } }
            // The token has no three dot-separated parts, so FirebaseAuth takes it as the uid
            // itself.
            FirebaseAuth.getInstance().signInWithCustomToken("9701234567")
            await { layer.auth.currentUser }
            // Twenty short rounds give the shop state time to change, so the Loading check below
            // is not just an early read.
            repeat(20) { await { Unit }; Thread.sleep(10) }
            assertEquals(DataState.Loading, layer.global.shopDataState.value)
            assertThrows { layer.global.requireShop() }
        } finally {
            // Signing out here keeps the shared FirebaseAuth from carrying this user into other
            // tests.
            FirebaseAuth.getInstance().signOut()
            server.shutdown()
        }
    }

    /** Waits for the cache's background saves to DataStore. */
    private fun BaseDataStoreCache<*>.awaitSaves() = runBlocking { scope.coroutineContext.job.children.toList().joinAll() }

    /**
     * Only IllegalStateException passes; any other exception escapes and fails the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try { block() } catch (e: IllegalStateException) { return }
        fail("no exception")
    }
}
