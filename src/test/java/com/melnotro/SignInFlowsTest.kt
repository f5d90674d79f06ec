/*
 * Drives MelnoTroActivity's sign-in screens by their visible text through ComposeScreen. Each test
 * checks both what appears on screen and what the server from StandIns.start() recorded in
 * server.data. A fingerprint step is simulated by taking the activity's pending start-for-result
 * from Robolectric's shadow and answering it with RESULT_OK and a PID_DATA extra. Tests that need
 * another shop state write to the shop's Firestore document or to server.data before signing in.
 */
package com.melnotro

import android.app.Activity
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Forgot PIN, DBT sign-in, device registration and the sign-in routing, through MelnoTroActivity against the stand-ins. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFlowsTest {

    private lateinit var server: StandInServer
    /**
     * Set by launch so fingerprintCaptured can reach the activity's shadow.
     */
    private lateinit var activity: MelnoTroActivity
    /**
     * A getter, so the Firestore instance is looked up on each use, after the application has
     * started; the document ID is the retailer ID as text.
     */
    private val shopDoc get() = FirebaseFirestore.getInstance().collection("shops-v2").document(StandInData.RETAILER_ID.toString())

    @Before
    fun startStandIns() {
        server = StandIns.start()
    }

    @After
    fun stopStandIns() {
        closeActivities()
        server.shutdown()
    }

    private fun launch(): ComposeScreen {
        activity = launchActivity(MelnoTroActivity::class.java)
        return ComposeScreen(activity.window.decorView)
    }

    private fun signIn(): ComposeScreen = launch().signIn()

    // The capture device's activity answers with its PID block, as Android hands it back
    private fun fingerprintCaptured(screen: ComposeScreen) {
        // Fails with a null result if the screen has not yet started the capture activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("PID_DATA", "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\"/><Data type=\"X\">c3RhbmRpbg==</Data></PidData>"))
        // Settles the screen so it has handled the delivered result before the caller checks
        // anything.
        screen.settle()
    }

    @Test
    fun forgotPin_otpFromTheSignInScreen_changesThePin() {
        val screen = launch().waitFor("Enter your shop credentials")
        screen.typeInto("Retailer ID", StandInData.RETAILER_ID.toString())
        screen.click("Forgot PIN?")

        screen.waitFor("Send OTP").typeInto("Retailer ID", StandInData.RETAILER_ID.toString())
        screen.click("Send OTP")
        screen.waitFor("OTP sent to your mobile number").typeInto("OTP", StandInData.PIN_OTP)
        screen.click("Verify OTP")

        // Verified: back on Sign In, and the portal has set a new PIN (sent by SMS)
        screen.waitFor("Enter your shop credentials")
        // The PIN is compared on the server, because the new one is generated there and not typed
        // in.
        assertNotEquals(StandInData.PIN, server.data.shop.pin)
        // The new PIN must be the one reported in the most recent SMS.
        assertTrue(server.data.smsSent.last().endsWith("Your new POS PIN is ${server.data.shop.pin}"))

        // Signed in with the new PIN, DBT Sign In lists the shop's users
        screen.signIn(server.data.shop.pin).waitFor("K Ramesh")
    }

    @Test
    fun dbtSignIn_pickUserAndFingerprint_leadsHome() {
        val screen = signIn().waitFor("K Ramesh")
        screen.click("K Ramesh")
        fingerprintCaptured(screen)

        screen.waitFor("Sell").waitFor(server.data.shop.agencyName)
        // The signed-in user must be the owner's, as recorded on the server.
        assertEquals(StandInData.OWNER_USER_ID, server.data.signedInUser?.userId)
    }

    @Test
    fun deviceRegistration_ownerAadhaarThenFingerprint_registersTheDevice() {
        // Merge removes only the mac field and leaves the rest of the shop document in place.
        shopDoc.set(mapOf("mac" to FieldValue.delete()), SetOptions.merge())
        // The server's flag is reset as well, so the final check shows registration setting it
        // again.
        server.data.shop.deviceRegistered = false
        val screen = signIn().waitFor("License holder Aadhaar")

        screen.typeInto("License holder Aadhaar", "999988887777")
        // An Aadhaar number other than the owner's is refused with a message before any capture
        // starts.
        screen.waitFor("Aadhaar number does not match the shop owner")
        screen.typeInto("License holder Aadhaar", StandInData.OWNER_AADHAAR.toString())
        screen.click("Capture fingerprint")
        fingerprintCaptured(screen)

        // Checked before the next screen, since registration is recorded on the server.
        assertTrue(server.data.shop.deviceRegistered)
        screen.waitFor("Retailer login")
    }

    @Test
    fun authState_routesByShopDocument() {
        // Signed out: Sign In. Signed in to a shop without a registered device: Device Registration.
        shopDoc.set(mapOf("mac" to "unregistered device"), SetOptions.merge())
        // Sign-in itself succeeds, and the mismatched mac then routes to Device Registration.
        signIn().waitFor("License holder Aadhaar")
    }
}
