package com.melnotro.repository

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.cache.StockStore
import com.melnotro.core.MRPStorage
import com.melnotro.di.AppModule
import com.melnotro.di.NetworkModule
import com.melnotro.models.Response
import com.melnotro.models.Shop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider
import unnamed.DbtRepository

/**
 * The data layer joined the way the DI modules join it (NetworkModule, AppModule), built after
 * StandIns.start() has pointed the base-URL setting at the stand-in server.
 */
class DataLayer(val context: Context = ApplicationProvider.getApplicationContext()) {
    private val network = NetworkModule()
    private val app = AppModule()
    val gson = app.provideGson()
    val helloApi = network.providesHelloDBTAPI()
    val centralApi = network.provideCentralDBTAPI()
    val stateApi = network.provideStateDBTAPI()
    val auth = app.provideAuthRepository(helloApi, centralApi)
    val priceStore = app.providePriceStore(context, gson)
    val invoiceStore = app.provideInvoiceStore(context, gson)
    val firestore = app.provideFirestoreRepository(auth, invoiceStore, priceStore)
    val shopStore = app.provideShopStore(context, auth, firestore, invoiceStore, priceStore, gson)
    private val stockStore by lazy { StockStore(dbt, shopStore) }
    val dbt: DbtRepository = app.provideDBTRepository(
        context, app.provideUtilRepository(), helloApi, centralApi, stateApi, firestore,
        MRPStorage(context, Provider { stockStore }), shopStore, BuyerRecentStore(context, gson, helloApi)
    )
    val global = app.provideGlobalRepository(context, firestore, shopStore, gson)

    /** Signs the shop in as the sign-in screen does and waits until its shop has loaded. */
    fun signIn(retailerId: Long, pin: Int): Shop {
        val result = runBlocking { auth.fetchFirebaseTokenAndSignIn(retailerId, pin) }
        if (result !is Response.Success) fail("sign-in failed: $result")
        return await { shopStore.getCurrentShop() }
    }
}

/** Runs the main looper (ShopStore works on it) until [value] gives non-null, at most 5 s. */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 5_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > end) fail("timed out waiting")
        Thread.sleep(10)
    }
}

fun <T> Response<T>.data(): T = (this as? Response.Success)?.data ?: throw AssertionError("expected Success, got $this")
