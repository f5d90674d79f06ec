/*
 * Checks invoice arithmetic and formatting on Invoice itself, and checks receipt layout, printer
 * address validation and buyer search through objects built by a launched MelnoTroActivity. Every
 * test gets a fresh server from StandIns.start() in the @Before method. The @After method closes
 * activities before shutting that server down. invoice() builds one fixed sale, so a test varies
 * only the items, the Aadhaar number and the invoice time. Where a result comes from asynchronous
 * view-model work, the test polls the Robolectric main looper a bounded number of times rather
 * than sleeping once.
 */
package com.melnotro

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.Timestamp
import com.melnotro.models.Invoice
import com.melnotro.models.InvoiceItem
import com.melnotro.models.Shop
import com.melnotro.screens.captureCustomer.components.DigitValidators
import com.melnotro.screens.captureCustomer.components.SearchResults
import com.melnotro.screens.home.HomeScreenViewModel
import com.melnotro.screens.printer.PrinterConnectionViewModel
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import com.melnotro.util.PrinterPaperWidth
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The rules the selling jobs rest on: invoice totals, taxes and masking, the printed receipt per
 * paper width, the printer address check and the buyer search. Objects that the program builds
 * (view models, the printer manager) come from MelnoTroActivity's own Hilt wiring.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaleRulesTest {

    /**
     * Set by startStandIns before each test and shut down by stopStandIns after it.
     */
    private lateinit var server: StandInServer

    @Before
    fun startStandIns() {
        server = StandIns.start()
    }

    @After
    fun stopStandIns() {
        // Activities close before the server stops, so nothing this test launched outlives it.
        closeActivities()
        server.shutdown()
    }

    private fun launch(): ComponentActivity = launchActivity(MelnoTroActivity::class.java)

    /**
     * Items are keyed item0, item1 and so on in argument order, and createdAt is pinned to a fixed
     * afternoon time so the formatting checks are repeatable.
     */
    private fun invoice(vararg items: InvoiceItem, aadhaar: String = "345634563457", invoiceTime: String? = null) = Invoice(
        invoiceNumber = "INV100001", createdAt = Timestamp(Calendar.getInstance().apply { set(2025, Calendar.MARCH, 7, 14, 5) }.time),
        buyerName = "B Narsimha Reddy", buyerAadhaarNo = aadhaar, buyerAddress = "H.No 2-45, Kondapur",
        items = items.withIndex().associate { (i, item) -> "item$i" to item }, expiresOn = Timestamp.now(), txnId = 1L,
        invoiceTime = invoiceTime,
    )

    @Test
    fun invoice_totalIsTaxInclusive_andTheTwoBlankNamedRatesCollapseIntoOne() {
        val sale = invoice(InvoiceItem("Urea", 4.0, 266.5), InvoiceItem("DAP", 2.0, 1350.0))
        // 4 × 266.5 + 2 × 1350 = 1066 + 2700 = 3766, so the total is the plain sum of quantity
        // times rate, with no tax added on top.
        assertEquals(3766.0, sale.totalAmount, 1e-9)
        // TaxRates holds two 2.5% rates whose (hidden) names are both blank, so the map keeps one;
        // the tax is taken out of the total: base = total / 1.025.
        val tax = sale.taxes.single()
        assertEquals("", tax.name)
        assertEquals(2.5, tax.percentage, 0.0)
        // Backing the tax out of 3766 gives a base of about 3674.15 and a tax of about 91.85.
        assertEquals(3766.0 / 1.025 * 0.025, tax.amount, 1e-9)
        // With only one rate left, the invoice's total tax equals that single entry.
        assertEquals(tax.amount, sale.totalTaxAmount, 0.0)
        // Nothing sold, nothing taxed
        assertEquals(0.0, invoice().totalTaxAmount, 0.0)
    }

    @Test
    fun invoice_masksAadhaar_andFormatsDateAndTime() {
        // Only the last four digits survive, after two masked groups of four.
        assertEquals("XXXX XXXX 3457", invoice().maskedAadhaar)
        // A number shorter than four digits is kept whole after the same mask.
        assertEquals("XXXX XXXX 12", invoice(aadhaar = "12").maskedAadhaar)
        // createdAt is rendered as day/month/year with two-digit day and month.
        assertEquals("07/03/2025", invoice().formattedDate)
        // The server's invoice time wins; without it the creation time is shown
        assertEquals("10:15 AM", invoice(invoiceTime = "10:15 AM").formattedInvoiceTime)
        // Without invoiceTime, the 14:05 creation time is shown in 12-hour form as 02:05 PM.
        assertEquals("02:05 PM", invoice().formattedInvoiceTime)
    }

    @Test
    fun receipt_linesFollowThePaperWidth() {
        val activity = launch()
        // The printer manager is reached through HomeScreenViewModel, and the test expects it to
        // read the width that PrinterConnectionViewModel sets.
        val printer = ViewModelProvider(activity)[HomeScreenViewModel::class.java].printerManager
        val printerSetup = ViewModelProvider(activity)[PrinterConnectionViewModel::class.java]
        val shop = Shop().copy(agencyName = "Sri Lakshmi Fertilisers", retailerId = 9848012345L)
        val sale = invoice(InvoiceItem("NPK 10-26-26 Complex Fertiliser 50kg", 2.0, 1470.0))

        for (width in listOf(PrinterPaperWidth.COMPACT, PrinterPaperWidth.STANDARD)) {
            val chars = width.charWidth
            printerSetup.setPrinterPaperWidth(width)
            // Polls up to 100 times, about 2 s, idling the main looper, until the manager reports
            // the new width, because the setting is not read back at once.
            repeat(100) { if (runBlocking { printer.getLineWidth() } != chars) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            val lines = runBlocking { printer.generateReceiptText(sale, shop) }.lines()
            // Centring uses integer division: at 32 characters, (32 − 7) / 2 = 12 spaces precede
            // the seven letters, and the odd leftover space is dropped.
            assertEquals(" ".repeat((chars - 7) / 2) + "INVOICE", lines[0])
            assertEquals("=".repeat(chars), lines[1])
            assertTrue("-".repeat(chars) in lines)
            // Item names longer than a line are cut to fit with "..."
            val name = if (chars == 32) "NPK 10-26-26 Complex Fertilis..." else "NPK 10-26-26 Complex Fertiliser 50kg"
            // At 32 characters, the name keeps 29 characters plus "..." to fill the line exactly;
            // the wider paper holds the full name.
            assertTrue("$name not in $lines", name in lines)
            // The total is right-aligned to the line
            assertEquals("TOTAL: 2940.00".padStart(chars), lines.single { it.trim().startsWith("TOTAL:") })
        }
    }

    @Test
    fun printerAddress_onlyFourDottedNumbersUpTo255_andNoDuplicate() {
        val model = ViewModelProvider(launch())[PrinterConnectionViewModel::class.java]
        // Each call clears both messages afterwards, so the next call's poll waits for a fresh
        // message and not the previous one.
        fun add(address: String): String? {
            model.updateManualNetworkAddress(address)
            model.addManualNetworkPrinter()
            repeat(100) {
                // errorMessage wins over statusMessage; the poll stops as soon as either is set.
                if (model.uiState.value.run { errorMessage ?: statusMessage } == null) {
                    shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
                }
            }
            return model.uiState.value.run { errorMessage ?: statusMessage }.also { model.clearMessages() }
        }

        // An address that is blank after trimming gets the short message, not the format message.
        assertEquals("Please enter a valid IP address", add("  "))
        // In order: three parts, a part above 255, five parts, a leading zero, a letter, and a
        // trailing dot.
        listOf("192.168.1", "256.1.1.1", "192.168.1.1.1", "01.2.3.4", "192.168.1.x", "192.168.1.1.").forEach {
            assertEquals(it, "Please enter a valid IP address format (e.g., 192.168.1.100)", add(it))
        }
        // Surrounding spaces are trimmed, as the final list shows the address stored without them.
        assertEquals("Network printer added successfully", add(" 192.168.1.100 "))
        // The duplicate check compares against the trimmed address already added.
        assertEquals("Printer with this IP address already exists", add("192.168.1.100"))
        // 255 is accepted as the top of each part's range.
        assertEquals("Network printer added successfully", add("255.255.255.255"))
        // Printers keep insertion order, and every manually added one gets the same name.
        assertEquals(
            listOf("Manual Network Printer" to "192.168.1.100", "Manual Network Printer" to "255.255.255.255"),
            model.uiState.value.networkPrinters.map { it.name to it.address }
        )
    }

    @Test
    fun buyerSearch_twelveDigitsAreANewFarmer_moreAreInvalid_elseNoMatch_andMobileDigits() {
        val activity = launch()
        val query = mutableStateOf("")
        activity.setContent {
            // Only SearchResults is composed, with empty buyer lists, so the result depends on the
            // query text alone; writing query.value recomposes it.
            SearchResults(query = query.value, filteredBuyers = emptyList(), recentBuyers = emptyList(), onSelect = { _, _ -> }, onBuyerTap = { _, _ -> })
        }
        val screen = ComposeScreen(activity.window.decorView)
        fun shows(q: String, text: String) { query.value = q; screen.waitFor(text) }

        // A name matching nothing in empty lists shows the empty message.
        shows("Narsimha", "No farmers found")
        // The new farmer's row, with the number in groups of four
        shows("345634563457", "3456 3456 3457")
        // Eleven digits are not taken as an Aadhaar number and fall back to the empty message.
        shows("34563456345", "No farmers found")
        // More than twelve digits are refused outright.
        shows("3456345634571", "Invalid Aadhaar number")

        // The mobile number asked for after authentication: digits only, ten at most, exactly ten
        assertEquals("9876543210", DigitValidators.normalize("98765 43210"))
        // Non-digits are dropped to give 919876543210, and only the first ten digits are kept.
        assertEquals("9198765432", DigitValidators.normalize("+91 98765-43210"))
        assertTrue(DigitValidators.isTenDigits("9876543210"))
        assertFalse(DigitValidators.isTenDigits("987654321"))
        // A letter fails the check even at ten characters.
        assertFalse(DigitValidators.isTenDigits("98765432a0"))
    }
}
