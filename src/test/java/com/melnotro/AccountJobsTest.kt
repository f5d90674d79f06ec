/*
 * Drives MelnoTroActivity through the account menu jobs under Robolectric, checking each one both
 * on screen and in the server's data or the app's preferences. Each test first assigns server with
 * StandIns.start, optionally seeds Firestore, then calls signedIn or launch, which set the
 * activity and screen that every helper relies on. Nodes are read from every window's semantics
 * tree, so dialogs and popups can be found and clicked as well as the activity. Waits poll with
 * screen.settle instead of sleeping, and fail with the texts on screen so a stuck step can be
 * seen.
 */
package com.melnotro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melnotro.core.AppPreferences
import com.melnotro.screens.payment.PaymentActivity
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The account jobs (menu, users, PIN, GSTIN, settings, shop area, subscription, update), through MelnoTroActivity against the stand-ins. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /**
     * Assigned at the start of each test. stopStandIns shuts it down after every test.
     */
    private lateinit var server: StandInServer
    /**
     * Set by launch. back, fingerprintCaptured and the subscription test read it, so launch or
     * signedIn must run first.
     */
    private lateinit var activity: MelnoTroActivity
    private lateinit var screen: ComposeScreen
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so the document path is rebuilt on each access. The document id is RETAILER_ID as
     * a string.
     */
    private val shopDoc get() = FirebaseFirestore.getInstance().collection("shops-v2").document(StandInData.RETAILER_ID.toString())

    @After
    fun stopStandIns() {
        // Activities are closed before the server shuts down.
        closeActivities()
        server.shutdown()
    }

    private fun launch(): ComposeScreen {
        activity = launchActivity(MelnoTroActivity::class.java)
        screen = ComposeScreen(activity.window.decorView)
        return screen
    }

    /** Signs in as the shop's admin DBT user and lands on Home. */
    private fun signedIn(): ComposeScreen {
        return launch().signIn().waitFor("Sell")
    }

    /**
     * A null admin only opens the menu. Otherwise the item is reached through the Admin submenu.
     * "Logout" shows that the menu has opened.
     */
    private fun openMenu(admin: String? = null) {
        tap(described("Menu"))
        screen.waitFor("Logout")
        if (admin != null) {
            screen.click("Admin")
            screen.click(admin)
        }
    }

    private fun back() {
        // Goes through the back dispatcher, then settles so the previous screen has composed
        // before the caller checks it.
        activity.onBackPressedDispatcher.onBackPressed()
        screen.settle()
    }

    /** The fingerprint device answers the pending capture the way Android returns an Activity result. */
    private fun fingerprintCaptured() {
        // Takes the pending activity started for a result and checks that it is the capture intent
        // before answering it with RESULT_OK and PID_DATA.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("PID_DATA", PID))
        screen.settle()
    }

    @Test
    fun account_itemsLeadToTheirScreens() {
        server = StandIns.start(signedInToDbt = true)
        signedIn()
        // Each entry is (admin item, main item) to the text its screen must show. Exactly one of
        // the first two is non-null. For example, ("Update PIN", null) opens Admin, then "Update
        // PIN", and clicks no main item.
        val items = listOf(
            null to "DD acknowledgement" to "DD Acknowledgement",
            null to "Stock report" to "Stock Report",
            null to "Recent invoices" to "Invoices",
            null to "Printer setup" to "Paper width",
            null to "General settings" to "Choose language",
            null to "Subscription" to "Invite and earn",
            "Update PIN" to null to "Confirm new PIN",
            "Update GSTIN" to null to "Get OTP",
            "Add / delete users" to null to "Add sales person",
        )
        for ((item, shows) in items) {
            val (admin, main) = item
            openMenu(admin)
            // Main items are clicked only after the menu is open. Admin items were already clicked
            // inside openMenu.
            main?.let(screen::click)
            screen.waitFor(shows)
            // If "Logout" is still shown, the menu did not close on navigation. The message names
            // whichever item was used.
            assertFalse("${admin ?: main} left the menu", screen.texts().contains("Logout"))
            back()
            // Every pass must return to Home, so the next openMenu starts from the same place.
            screen.waitFor("Sell")
        }
    }

    @Test
    fun users_listed_addedWithFingerprint_deleted() {
        server = StandIns.start(signedInToDbt = true)
        signedIn()
        openMenu("Add / delete users")
        // Both users already listed must appear before anything is added.
        screen.waitFor("K Ramesh").waitFor("P Srinivas")

        screen.typeInto("Sales person name", "M Ravi")
        screen.typeInto("Aadhaar number", "567856785679")
        screen.click("Add sales person")
        fingerprintCaptured()
        // The list (not the typed field) shows the new user once the server has it
        onTop("M Ravi")
        // The new user must be active on the server with userType "2".
        assertTrue(server.data.users.any { it.active && it.name == "M Ravi" && it.userType == "2" })

        // The delete icon in P Srinivas's row, then the dialog's confirmation
        val row = nodes().last { hasText("P Srinivas")(it) }.boundsInRoot.center.y
        // Every row has a clickable "Delete user" icon, so the icon nearest that row's centre is
        // the one clicked.
        nodes().filter { described("Delete user")(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { Math.abs(it.boundsInRoot.center.y - row) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.settle()
        // The confirmation button carries the text "Delete user". The row icons carry it only as a
        // description, so hasText picks the dialog button.
        tap(hasText("Delete user"))
        waitGone("P Srinivas")
        // The deleted user stays in the server data, marked inactive.
        assertFalse(server.data.users.first { it.userId == StandInData.OPERATOR_USER_ID }.active)
    }

    @Test
    fun updatePin_mismatchShown_newPinReachesTheServer() {
        server = StandIns.start(signedInToDbt = true)
        signedIn()
        openMenu("Update PIN")
        screen.waitFor("Confirm new PIN")

        screen.typeInto("New PIN", "1357")
        screen.typeInto("Confirm new PIN", "1358")
        // The two fields differ by one digit, which must show the mismatch message.
        screen.waitFor("PINs do not match")
        screen.typeInto("Confirm new PIN", "1357")
        assertFalse(screen.texts().contains("PINs do not match"))

        screen.click("Capture fingerprint")
        fingerprintCaptured()
        // Polls up to 100 times, settling 200 each time, until the server PIN changes from
        // StandInData.PIN.
        for (i in 0 until 100) { if (server.data.shop.pin != StandInData.PIN) break; screen.settle(200) }
        assertEquals(1357, server.data.shop.pin)
    }

    @Test
    fun updateGstin_otpVerified_serverGstinChanges() {
        server = StandIns.start(signedInToDbt = true)
        signedIn()
        openMenu("Update GSTIN")
        screen.waitFor(StandInData.GSTIN)
        val newGstin = "36AAKFS1234M2Z4"

        // New and confirmation differ: no OTP is asked for
        screen.typeInto("Enter new GSTIN", newGstin)
        // Differs from newGstin only in its last character.
        screen.typeInto("Confirm new GSTIN", "36AAKFS1234M2Z3")
        screen.click("Get OTP")
        // With mismatched fields, "Get OTP" must not reach the server.
        assertTrue(server.data.gstinOtps.isEmpty())

        screen.typeInto("Confirm new GSTIN", newGstin)
        screen.click("Get OTP")
        screen.waitFor("Reference number")
        // An OTP other than StandInData.OTP, which the test expects to be refused.
        screen.typeInto("Enter OTP", "654321")
        screen.click("Update")
        // A refused OTP returns to the request step: a new OTP is asked for
        screen.waitFor("Invalid OTP").waitFor("Get OTP")
        // A refused OTP leaves the server GSTIN unchanged.
        assertEquals(StandInData.GSTIN, server.data.shop.gstin)
        screen.click("Get OTP")
        screen.waitFor("Reference number")

        screen.typeInto("Enter OTP", StandInData.OTP)
        screen.click("Update")
        screen.waitFor("GSTIN updated successfully")
        assertEquals(newGstin, server.data.shop.gstin)
    }

    @Test
    fun generalSettings_togglesPersist_syncRuns_languageChanges_printerLinkOpens() {
        server = StandIns.start(signedInToDbt = true)
        signedIn()
        openMenu()
        screen.click("General settings")
        screen.waitFor("Choose language")

        // Exactly two toggleable nodes are expected on the settings screen, and each is clicked
        // once.
        val switches = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(2, switches.size)
        switches.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        screen.settle()
        val prefs = AppPreferences(app)
        runBlocking {
            // first suspends until the flow emits a matching value. withTimeout fails the test
            // after 5,000 ms.
            withTimeout(5_000) { prefs.enableMobileCapture.first { it } }
            withTimeout(5_000) { prefs.showInvoiceAfterSale.first { !it } }
        }

        tap(described("Sync customers"))
        screen.waitFor("Synced")

        screen.click("Printer setup")
        screen.waitFor("Paper width")
        // Back from printer setup returns to settings, not to Home.
        back()
        screen.waitFor("Choose language")

        // The current language entry opens the picker.
        screen.click("English")
        tap(hasText("తెలుగు (Telugu)"))
        runBlocking { withTimeout(5_000) { prefs.language.first { it == "te" } } }
        // The choice must reach both the stored preference and AppCompat's application locales.
        assertEquals("te", AppCompatDelegate.getApplicationLocales()[0]?.language)
    }

    @Test
    fun shopArea_gpsFixRegistered_serverStoresLatLong() {
        server = StandIns.start(signedInToDbt = true)
        // Permission, provider and last fix are set before sign-in, so the screen can read the fix
        // when it opens.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 17.4948; longitude = 78.3996; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        signedIn()

        tap(described("Location"))
        // The fix's latitude must be displayed before it is registered.
        screen.waitFor("Shop area registration").waitFor("17.4948")
        screen.click("Register location")
        tap(hasText("Confirm location"))
        // Polls up to 100 × 200 until the server stores a latitude.
        for (i in 0 until 100) { if (server.data.shop.latitude != null) break; screen.settle(200) }
        assertEquals(17.4948, server.data.shop.latitude!!, 1e-6)
        assertEquals(78.3996, server.data.shop.longitude!!, 1e-6)
    }

    @Test
    fun subscriptionEnded_sellGuarded_plansShown_unpaidCheckoutChangesNothing() {
        server = StandIns.start(signedInToDbt = true)
        // Three days ago: 3 × 86,400,000 = 259,200,000 ms before now.
        val ended = Date(System.currentTimeMillis() - 3L * 86_400_000)
        // A merge write replaces only subscription and keeps the rest of the shop document.
        shopDoc.set(mapOf("subscription" to mapOf("endDate" to ended, "trial" to false)), SetOptions.merge())
        signedIn()

        screen.click("Sell")
        screen.waitFor("Subscription expired").waitFor("/Yearly").waitFor("2,999")
        screen.click("Renew subscription")

        // The billing stand-in answers unpaid; PaymentActivity hands that back as its result
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentActivity::class.java.name, started.intent.component?.className)
        // create() only: the Checkout answers within onCreate (a full setup() would idle the looper, which the
        // processing spinner behind keeps busy)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started.intent).create().get()
        assertTrue(payment.isFinishing)
        val result = shadowOf(payment).resultIntent
        assertEquals("failure", result.getStringExtra("paymentStatus"))
        // Hands PaymentActivity's own code and intent back to MelnoTroActivity as the result of
        // its request.
        shadowOf(activity).receiveResult(started.intent, shadowOf(payment).resultCode, result)
        screen.settle()

        screen.waitFor("Renew subscription").waitFor("Subscription expired")
        val subscription = shopDocData()["subscription"] as Map<*, *>
        assertEquals(false, subscription["trial"])
        // endDate may come back as a Date or as a Timestamp, so both are turned into milliseconds
        // before comparing with ended.
        assertEquals(ended.time, (subscription["endDate"] as? Date ?: (subscription["endDate"] as com.google.firebase.Timestamp).toDate()).time)
    }

    @Test
    fun appUpdate_newerStableRelease_showsTheRequiredUpdate() {
        // Started without signedInToDbt, and launch follows with no sign-in.
        server = StandIns.start()
        // Only stableRelease and latestRelease are merged into the config document before launch.
        FirebaseFirestore.getInstance().collection("config").document("config")
            .set(mapOf("stableRelease" to 174, "latestRelease" to 174), SetOptions.merge())
        launch()
        onTop("Update required")
    }

    /**
     * get is asynchronous, so the listener's result is polled up to 100 × 100. A read that yields
     * no data also ends in error.
     */
    private fun shopDocData(): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        shopDoc.get().addOnSuccessListener { data = it.data }
        repeat(100) { if (data != null) return data!!; screen.settle(100) }
        error("shop document not read")
    }

    // ---- every window's semantics: the activity, dialogs and popups ----

    private fun nodes(): List<SemanticsNode> = windowRoots().flatMap { it.semanticsNodes() }

    /**
     * Matches a node when any of its text entries equals text exactly.
     */
    private fun hasText(text: String): (SemanticsNode) -> Boolean =
        { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * Matches a node when desc equals one of its content descriptions.
     */
    private fun described(desc: String): (SemanticsNode) -> Boolean =
        { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(desc) }

    /** Clicks the newest clickable node, in any window, that [pred] picks (waiting up to 20 s for it). */
    private fun tap(pred: (SemanticsNode) -> Boolean) {
        // 200 tries with settle(100) between them give the 20 s in the doc comment.
        repeat(200) {
            // lastOrNull picks the node latest in window and tree order, so a dialog's button wins
            // over the screen behind it.
            nodes().lastOrNull { pred(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                screen.settle()
                return
            }
            screen.settle(100)
        }
        error("nothing to tap; on screen: ${allTexts()}")
    }

    private fun allTexts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Unlike hasText, this is a substring match over the texts of all windows.
     */
    private fun onTop(text: String) {
        repeat(200) { if (allTexts().any { text in it }) return; screen.settle(100) }
        error("'$text' never showed; on screen: ${allTexts()}")
    }

    /**
     * Succeeds once no text in any window contains the given text, polling up to 200 times.
     */
    private fun waitGone(text: String) {
        repeat(200) { if (allTexts().none { text in it }) return; screen.settle(100) }
        error("'$text' stayed; on screen: ${allTexts()}")
    }

    private companion object {
        /**
         * The PID_DATA payload fingerprintCaptured returns. Its Resp element reports errCode 0.
         */
        const val PID = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\"/><Data type=\"X\">MjAyNQ==</Data></PidData>"
    }
}
