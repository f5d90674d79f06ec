/*
 * Exercises each repository job on a DataLayer wired the way the DI modules wire it, using real
 * HTTP clients against the server from StandIns.start(). start() brings up the server first, then
 * builds and signs in the DataLayer, so the clients pick up the server's address. Assertions read
 * both the repositories' results and the server's recorded state in data, such as stock,
 * dispatches and users.
 */
package com.melnotro.repository

import com.melnotro.models.AckProductInput
import com.melnotro.models.DataState
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One test per repository job, through the repositories as the DI modules join them, their real
 * Retrofit/OkHttp clients and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so it always reads the server started by the current test.
     */
    private val data get() = server.data

    private fun start(signedInToDbt: Boolean = true): DataLayer {
        // signedInToDbt controls whether the shop starts with a DBT user already signed in.
        server = StandIns.start(signedInToDbt)
        // Returns only after the current shop has loaded, through DataLayer.signIn.
        return DataLayer().also { it.signIn(StandInData.RETAILER_ID, StandInData.PIN) }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun signIn_exchangesTokenForFirebaseUser_andLoadsShop() {
        val layer = start(signedInToDbt = false)

        // The Firebase user's uid is the retailer ID as text.
        assertEquals(StandInData.RETAILER_ID.toString(), layer.auth.currentUser?.uid)
        val shop = await { (layer.global.shopDataState.value as? DataState.Result)?.data }
        assertEquals("Sri Lakshmi Fertilisers", shop.agencyName)
        assertEquals(StandInData.MAC, shop.mac)
        assertNull(shop.dbtAuth)
        // latestRelease comes from the config document the server supplies.
        assertEquals(173, await { (layer.global.configDataState.value as? DataState.Result)?.data }.latestRelease)
    }

    @Test
    fun currentStock_isSummedPerProduct_withTheShopsPrices() = runBlocking {
        val layer = start()
        layer.firestore.setProductPriceByKey("IFFCO|Urea", 280.0)

        // Keyed by company and product, so stock from several plants collapses into one entry.
        val stock = layer.dbt.getCurrentStock().data().associateBy { it.key }

        val urea = stock.getValue("IFFCO|Urea")
        assertEquals(120.0, urea.stockInBags, 1e-9) // 100 + 20 bags of two plants
        assertEquals(266.5, urea.mrpPerBag!!, 1e-9)
        assertEquals(280.0, urea.pricePerBag!!, 1e-9)
        // No price was set for DAP, so pricePerBag is null rather than zero.
        assertNull(stock.getValue("Coromandel|DAP").pricePerBag)
    }

    @Test
    fun sale_afterBuyerOtp_lowersServerStock_andReturnsInvoice() = runBlocking {
        val layer = start()
        val otp = layer.dbt.sendOTPToBuyer(StandInData.BUYER_AADHAAR).data()
        val buyer = layer.dbt.verifyBuyerOTP(StandInData.BUYER_AADHAAR, StandInData.OTP.toInt(), otp.txnId, "9849098490", false).data()
        assertEquals("B Narsimha Reddy", buyer.buyerName)

        val sellable = layer.dbt.getSellableStock(buyer.uniqueBuyerId, buyer.ekycTxnId).data()
        val dap = sellable.single { it.key == "Coromandel|DAP" }
        // Quantities are given in bags, keyed by the sellable item's uniqueId.
        val invoice = layer.dbt.makeSale(StandInData.BUYER_AADHAAR.toString(), buyer, sellable, mapOf(dap.uniqueId to 2.0)).data()

        assertEquals("B Narsimha Reddy", invoice.buyerName)
        // Invoice items are keyed by the same uniqueId that was used in the sale.
        assertEquals(2.0, invoice.items.getValue(dap.uniqueId).quantity, 1e-9)
        assertEquals(1.9, data.stock.single { it.key == "Coromandel|DAP" }.stockInMT, 1e-9) // 2 MT less 2 x 50 kg
        // A fraction of a bag below the stock sells that many bags by weight, not the whole stock;
        // each sale needs the buyer authenticated again.
        val next = layer.dbt.sendOTPToBuyer(StandInData.BUYER_AADHAAR).data()
        val again = layer.dbt.verifyBuyerOTP(StandInData.BUYER_AADHAAR, StandInData.OTP.toInt(), next.txnId, "9849098490", false).data()
        val stock = layer.dbt.getSellableStock(again.uniqueBuyerId, again.ekycTxnId).data()
        // 1.5 bags of 50 kg make 0.075 MT, so the stock goes from 1.9 to 1.825.
        layer.dbt.makeSale(StandInData.BUYER_AADHAAR.toString(), again, stock, mapOf(dap.uniqueId to 1.5)).data()
        assertEquals(1.825, data.stock.single { it.key == "Coromandel|DAP" }.stockInMT, 1e-9) // less 1.5 x 50 kg
    }

    @Test
    fun dispatchAcknowledged_raisesServerStock() = runBlocking {
        val layer = start()
        val dd = layer.dbt.getDispatchDetails(StandInData.DD_NUMBER).data()
        assertEquals(listOf("IFFCO|Urea", "IPL|MOP"), dd.products.map { it.key })

        // Acknowledges every product's full balance quantity.
        layer.dbt.acknowledgeDD(StandInData.DD_NUMBER, dd.products.map { AckProductInput(it.sNo, it.balanceQtyInMT) }).data()

        assertEquals(13.5, data.stock.single { it.uniqueId == "11-101-1" }.stockInMT, 1e-9) // 4.5 + 9
        assertEquals(2.5, data.stock.single { it.key == "IPL|MOP" }.stockInMT, 1e-9)
        assertTrue(data.dispatches.single { it.ddNumber == StandInData.DD_NUMBER }.acknowledged)
    }

    @Test
    fun users_listedAddedAndDeleted() = runBlocking {
        val layer = start()
        assertEquals(listOf("K Ramesh", "P Srinivas"), layer.dbt.getActiveDBTUsers().data().listUsers.map { it.shopUserName })

        layer.dbt.addUser(567856785679L, "A Venkatesh", PID).data()
        val added = layer.dbt.getActiveDBTUsers().data().listUsers.single { it.shopUserName == "A Venkatesh" }
        layer.dbt.deleteUser(added.aadharUserId).data()

        // A deleted user stays on the server but is marked inactive, which drops it from the
        // active list.
        assertFalse(data.users.single { it.name == "A Venkatesh" }.active)
        assertEquals(listOf("K Ramesh", "P Srinivas"), layer.dbt.getActiveDBTUsers().data().listUsers.map { it.shopUserName })
    }

    @Test
    fun stockReport_listsEachProductsBalances() = runBlocking {
        val layer = start()
        // A window of the last seven days, at 86,400,000 ms per day.
        val report = layer.dbt.getStockReport(Date(System.currentTimeMillis() - 7 * 86_400_000L), Date()).data()

        val dap = report.single { it.key == "Coromandel|DAP" }
        // opening + received = total, and total − sold = closing: 2 + 0 = 2, and 2 − 0 = 2.
        assertEquals(listOf(2.0, 0.0, 2.0, 0.0, 2.0), listOf(dap.opening, dap.received, dap.total, dap.sold, dap.closing))
        // The two plants' Urea rows are merged into one
        assertEquals(5.4, report.single { it.key == "IFFCO|Urea" }.closing, 1e-9)
    }

    companion object {
        /**
         * A successful capture result in the same shape parseResult accepts, passed when adding a
         * user.
         */
        const val PID = """<PidData><Resp errCode="0" errInfo="Success"/><Data type="X">pid</Data></PidData>"""
    }
}
