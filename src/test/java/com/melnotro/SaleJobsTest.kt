package com.melnotro

import android.app.Activity
import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.firestore.FirebaseFirestore
import com.melnotro.stubs.PrinterServer
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The selling jobs (current stock and prices, a sale after the buyer's OTP, invoices and their
 * cancelling, the network printer), each through MelnoTroActivity as the program joins it, against
 * the stand-ins, signed in with a DBT user already chosen.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaleJobsTest {

    private lateinit var server: StandInServer
    private lateinit var activity: MelnoTroActivity
    private lateinit var screen: ComposeScreen

    @Before
    fun startStandIns() {
        server = StandIns.start(signedInToDbt = true)
    }

    @After
    fun stopStandIns() {
        closeActivities()
        server.shutdown()
    }

    private fun stock(bagName: String) = server.data.stock.filter { it.bagName == bagName }.sumOf { it.stockInMT }

    private fun signInToHome() {
        activity = launchActivity(MelnoTroActivity::class.java)
        screen = ComposeScreen(activity.window.decorView).signIn()
        screen.waitFor("NPK 10-26-26")
    }

    /** From Home: the buyer authenticated by OTP; ends on the sale screen. */
    private fun openSaleToNarsimha() {
        screen.click("Sell")
        screen.waitFor("Search for farmer")
        setText(activity.window.decorView, 0, StandInData.BUYER_AADHAAR.toString())
        // A new number is checked with the portal, which then opens the authentication sheet; a
        // buyer sold to before (recent buyers are kept on the device, so by another test too) is
        // listed instead, and tapping the row opens it.
        screen.settle(1000)
        if ("B NARSIMHA REDDY" in screen.texts()) screen.click("B NARSIMHA REDDY")
        val sheet = waitForWindow("Send OTP")
        sheet.click("Send OTP")
        sheet.waitFor("SUBMIT")
        StandInData.OTP.forEach { sheet.click(it.toString()) }
        sheet.click("SUBMIT")
        screen.waitFor("Current Season")
    }

    /** From Home: the buyer authenticated by OTP, two bags of DAP sold; ends on the invoice. */
    private fun sellTwoBagsOfDap() {
        openSaleToNarsimha()
        screen.waitFor("Coromandel DAP").settle(1500)
        // One quantity field per sellable item, in list order: IFFCO Urea (two plants), DAP, NPK.
        setText(activity.window.decorView, 2, "2")
        screen.click("Submit")
        screen.waitFor("TOTAL AMOUNT:")
    }

    @Test
    fun home_showsCurrentStock_andAPriceUpdateIsShownAndStored() {
        signInToHome()
        // 4.5 + 0.9 MT of 45 kg urea bags, 2 MT and 1.5 MT of 50 kg bags
        val texts = screen.texts()
        listOf("IFFCO", "Urea", "120", "Coromandel", "DAP", "40", "NPK 10-26-26", "30").forEach {
            assertTrue("$it not in $texts", it in texts)
        }

        // The price cell shows the MRP until a price is set; tapping it opens the price updater.
        screen.click(texts.last { it.endsWith("1,470") })
        val dialog = waitForWindow("Selling Price")
        // Cleared, the field stays empty; keys typed one by one then stay in their order.
        dialog.typeInto("Selling Price", "")
        assertTrue(dialog.texts().toString(), dialog.texts().none { it.startsWith("₹") })
        "1400".forEach { dialog.insertAtCursor("Selling Price", "$it") }
        dialog.click("Submit")
        screen.waitFor("1,400")

        val prices = FirebaseFirestore.getInstance().collection("shops-v2").document(StandInData.RETAILER_ID.toString())
            .collection("products-v2").document(StandInData.RETAILER_ID.toString()).get().result
        assertEquals(1400.0, prices.data!!["IFFCO|NPK 10-26-26"])
    }

    @Test
    fun sale_afterOtpAuthentication_lowersServerStock_andShowsTheInvoice() {
        signInToHome()
        sellTwoBagsOfDap()

        // 2 bags of 50 kg off the 2 MT of DAP
        assertEquals(1.9, stock("DAP"), 1e-9)
        val invoice = server.data.sales.single().invoice
        screen.waitFor("Invoice #${invoice.invoiceNumber}")
        val texts = screen.texts()
        listOf("B Narsimha Reddy", "XXXX XXXX 3457", "DAP", "2", "1350.00", "2700.00", "2700").forEach {
            assertTrue("$it not in $texts", it in texts)
        }

        // A second sale to the same buyer, left with Back: on Capture Customer, another recent
        // buyer's tap opens that buyer's own sheet, not the sale to the first
        screen.click("Home")
        screen.waitFor("NPK 10-26-26")
        openSaleToNarsimha()
        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor("M LAKSHMAMMA").click("M LAKSHMAMMA")
        val sheet = waitForWindow("Send OTP")
        screen.settle(1500)
        assertTrue("M LAKSHMAMMA" in sheet.texts())
        assertTrue("Current Season" !in screen.texts())
    }

    @Test
    fun invoices_listTheSale_andCancellingItOnTheInvoiceScreenRestoresStock() {
        signInToHome()
        sellTwoBagsOfDap()
        val invoiceNumber = server.data.sales.single().invoice.invoiceNumber

        screen.click("Home")
        screen.waitFor("NPK 10-26-26")
        activity.window.decorView.clickDescribed("Menu")
        screen.settle()
        screen.waitFor("Recent invoices").click("Recent invoices")
        screen.waitFor(invoiceNumber).click(invoiceNumber)
        screen.waitFor("Invoice #$invoiceNumber")
        assertTrue("B Narsimha Reddy" in screen.texts())

        activity.window.decorView.clickDescribed("Cancel invoice")
        screen.settle()
        waitForWindow("Are you sure you want to cancel this invoice?").click("Yes")
        screen.waitFor("CANCELLED")

        assertTrue(server.data.sales.single().cancelled)
        assertEquals(2.0, stock("DAP"), 1e-9)
        val stored = FirebaseFirestore.getInstance().collection("shops-v2").document(StandInData.RETAILER_ID.toString())
            .collection("invoices").document(invoiceNumber).get().result
        assertEquals(true, stored.getBoolean("isCancelled"))

        // Back leads through the list to home, and from home out of the app: tapping Home on the
        // sale's invoice took the sale's screens off the back stack
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); screen.settle() }
        screen.waitFor("NPK 10-26-26")
        activity.onBackPressedDispatcher.onBackPressed()
        screen.settle()
        assertTrue(screen.texts().toString(), activity.isFinishing)
    }

    @Test
    fun printer_networkPrinterByIp_validatedAndConnected_testPrintFailureShown() {
        // The app dials network printers on port 9100 and its screen has no port field.
        PrinterServer.start(9100).use { printer ->
            signInToHome()
            activity.window.decorView.clickDescribed("Menu")
            screen.settle()
            screen.waitFor("Printer setup").click("Printer setup")
            screen.waitFor("Scan for printers").click("Scan for printers")
            // The scan first asks Android to switch Bluetooth on; the answer comes back as a result.
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
            screen.waitFor("Network (0)").click("Network (0)")

            screen.typeInto("IP address", "192.168.1")
            screen.click("Add printer")
            screen.waitFor("Please enter a valid IP address format (e.g., 192.168.1.100)")

            screen.typeInto("IP address", "127.0.0.1")
            screen.click("Add printer")
            screen.waitFor("Network printer added successfully")
            screen.click("Connect")
            screen.waitFor("Connected to Manual Network Printer")
            // The reset bytes and a line feed that connecting sends
            val reset = byteArrayOf(0x1B, 0x40, 0x1B, 0x21, 0x00, 0x1B, 0x61, 0x00, 0x0A)
            assertEquals(reset.toList(), printer.awaitReceived(reset.size).toList())

            // Text encoding needs the printer's charset, whose name is blanked in PrinterManager.encode,
            // so the test print fails, and the user is told.
            screen.waitFor("Test print").click("Test print")
            screen.waitFor("Test print failed. Make sure the printer is on and ready.")
            assertEquals(reset.size, printer.received().size)

            // A new scan keeps the printer added by hand.
            screen.click("Scan for printers")
            shadowOf(activity).nextStartedActivityForResult?.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
            screen.settle()
            screen.waitFor("Network (1)")
        }
    }

    // ---- windows and semantics the text-driven ComposeScreen doesn't reach ----

    /** Waits until a window other than the activity's (a dialog or sheet) shows [text]. */
    private fun waitForWindow(text: String): ComposeScreen {
        repeat(200) {
            windowRoots().filter { it !== activity.window.decorView }.asReversed().forEach { root ->
                val window = ComposeScreen(root)
                if (runCatching { window.texts() }.getOrDefault(emptyList()).any { text in it }) return window
            }
            screen.settle(100)
        }
        error("no window shows '$text'")
    }

    /** Types into the [index]th text field on screen, for fields without a label. */
    private fun setText(root: View, index: Int, text: String) {
        root.semanticsNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        screen.settle()
    }
}
