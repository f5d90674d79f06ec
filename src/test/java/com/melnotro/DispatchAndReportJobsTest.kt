package com.melnotro

import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInData.Companion.DD_NUMBER
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Dispatch acknowledgement and the stock report, through MelnoTroActivity against the stand-ins. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DispatchAndReportJobsTest {

    private lateinit var server: StandInServer
    private lateinit var window: View
    private val data get() = server.data
    private val urea get() = data.stock.single { it.uniqueId == "11-101-1" }
    private val dispatch get() = data.dispatches.single { it.ddNumber == DD_NUMBER }

    @Before
    fun startStandIns() {
        server = StandIns.start(signedInToDbt = true)
    }

    @After
    fun stopStandIns() {
        closeActivities()
        server.shutdown()
    }

    /** Signs in; the shop has a DBT user, so Home shows ([home] on it). Opens [menuItem] from the menu. */
    private fun signInAndOpen(menuItem: String, home: String = "Sell"): ComposeScreen {
        window = launchActivity(MelnoTroActivity::class.java).window.decorView
        return open(ComposeScreen(window).signIn().waitFor(home), menuItem)
    }

    private fun open(home: ComposeScreen, menuItem: String): ComposeScreen {
        window.clickDescribed("Menu")
        home.settle()
        home.click(menuItem)
        return home
    }

    private fun fetchDispatch(screen: ComposeScreen, number: Long) {
        screen.waitFor("Dispatch number").typeInto("Dispatch number", number.toString())
        screen.click("Fetch dispatch details")
    }

    /** The dispatch details bottom sheet, which Material shows in a dialog window of its own. */
    private val sheetWindow: View get() = ShadowDialog.getLatestDialog().window!!.decorView
    private fun sheet() = ComposeScreen(sheetWindow).waitFor("DD: $DD_NUMBER")

    private fun ComposeScreen.enterQuantities(vararg mt: String) {
        sheetWindow.typeIntoEach("MT", *mt)
        settle()
    }

    @Test
    fun ddAcknowledgement_raisesStockAndShowsInHistory() {
        val screen = signInAndOpen("DD acknowledgement")
        fetchDispatch(screen, DD_NUMBER)
        val sheet = sheet().waitFor("IPL MOP")
        assertTrue(sheet.texts().toString(), "9.0 MT (200.0 bags)" in sheet.texts())

        sheet.click("Submit")
        screen.waitFor("Dispatch acknowledged successfully")
        assertEquals(4.5 + 9.0, urea.stockInMT, 1e-9)
        assertEquals(2.5, data.stock.single { it.bagName == "MOP" }.stockInMT, 1e-9)
        assertTrue(dispatch.acknowledged)

        // Back on the screen, the history lists it, and the same DD is refused
        open(screen.waitFor("Sell"), "DD acknowledgement").waitFor("DD: $DD_NUMBER")
        fetchDispatch(screen, DD_NUMBER)
        screen.waitFor("DD number $DD_NUMBER is already acknowledged")
    }

    @Test
    fun ddAcknowledgement_refusesUnknownDdAndBadQuantities_sendsOnlyPositiveOnes() {
        val screen = signInAndOpen("DD acknowledgement")
        fetchDispatch(screen, 700000000099L)
        screen.waitFor("DD number 700000000099 not found")

        fetchDispatch(screen, DD_NUMBER)
        val sheet = sheet()
        // No positive quantity: refused in the app, nothing is sent
        sheet.enterQuantities("0", "0")
        sheet.click("Submit")
        sheet.waitFor("Please enter valid quantities")
        // Above the dispatched balance: the server refuses it
        sheet.enterQuantities("9.5", "1")
        sheet.click("Submit")
        sheet.waitFor("Quantity for Urea must be more than 0 and at most 9 MT")
        assertFalse(dispatch.acknowledged)
        assertEquals(4.5, urea.stockInMT, 1e-9)

        // A zero line is left out: only the urea is received
        sheet.enterQuantities("4.5", "0")
        sheet.click("Submit")
        screen.waitFor("Dispatch acknowledged successfully")
        assertEquals(9.0, urea.stockInMT, 1e-9)
        assertTrue(data.stock.none { it.bagName == "MOP" })
    }

    @Test
    fun stockReport_emptyPeriodShowsText_tabSwitchRefetchesTheReceipts() {
        data.stock.clear() // a shop with no stock yet
        val screen = signInAndOpen("Stock report", home = "Add stock")
        // The default range (today) has nothing
        screen.waitFor("No report found for the selected period")

        acknowledgeOnPortal(DD_NUMBER) // a receipt comes in
        screen.click("Monthly")
        screen.waitFor("IPL MOP")
        val texts = screen.texts()
        // Product, Open, Recvd, Total, Sold, Close
        assertTrue(texts.toString(), texts.containsAll(listOf("IFFCO Urea", "0.000", "9.000", "2.500")))
    }

    /** The dispatch acknowledged elsewhere (the shop's other device), straight at the service. */
    private fun acknowledgeOnPortal(ddNumber: Long) {
        val body = """{"ddNumber":$ddNumber,"products":[{"sNo":1,"ackQty":9.0},{"sNo":2,"ackQty":2.5}]}"""
        val request = Request.Builder().url(server.url + "acknowledge-dispatch")
            .header("Authorization", "Bearer idtoken-${StandInData.RETAILER_ID}")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }
}

