package com.melnotro

import android.os.Looper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import com.melnotro.stubs.StandIns
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val controller = Robolectric.buildActivity(MelnoTroActivity::class.java).setup()
        try {
            ComposeScreen(controller.get().window.decorView).waitFor("Enter your shop credentials").screenshot("start")
        } finally {
            // Destroyed and drained, so no Compose frame is left pending for a later test's Activity
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            server.shutdown()
        }
    }
}
