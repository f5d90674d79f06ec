/*
 * Runs the retailer sign-in through MelnoTroActivity against a fresh server from StandIns.start(),
 * typing and clicking by visible labels through ComposeScreen. The server is shut down after the
 * activities close.
 */
package com.melnotro

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import com.melnotro.stubs.StandInData
import com.melnotro.stubs.StandInServer
import com.melnotro.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sign-in jobs, each through MelnoTroActivity as the program joins it, against the stand-ins. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobsTest {

    private lateinit var server: StandInServer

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
        val activity = launchActivity(MelnoTroActivity::class.java)
        return ComposeScreen(activity.window.decorView)
    }

    @Test
    fun signIn_wrongPinRefused_rightPinLeadsToDbtSignIn() {
        // Waiting for the heading makes sure the sign-in form has composed before typing starts.
        val screen = launch().waitFor("Enter your shop credentials")

        screen.typeInto("Retailer ID", StandInData.RETAILER_ID.toString())
        screen.typeInto("PIN", "1111")
        screen.click("Sign in")
        // The wrong PIN keeps the user on the form with an error instead of moving on.
        screen.waitFor("Retailer ID or PIN is invalid")

        screen.typeInto("PIN", StandInData.PIN.toString())
        screen.click("Sign in")
        // Signed in, device registered, no DBT user yet: the active DBT users are listed.
        screen.waitFor("K Ramesh")
        // The earlier failure is not left counted after a correct PIN.
        assertEquals(0, server.data.shop.failedPinAttempts)
    }
}
