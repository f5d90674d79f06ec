package com.melnotro

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import com.melnotro.stubs.StandIns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the stand-in services, then MelnoTroActivity through the real Application, with a
 * screenshot of what shows in target/screenshots/start.png. Run by `mvn -B -ntp test -Dtest=StartTest`.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun start() {
        val server = StandIns.start()
        try {
            ComposeScreen(launchActivity(MelnoTroActivity::class.java).window.decorView).waitFor("Enter your shop credentials").screenshot("start")
        } finally {
            closeActivities()
            server.shutdown()
        }
    }
}
