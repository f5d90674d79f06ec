package com.melnotro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melnotro.stubs.StandInData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** Drives the app's Compose screens through the semantics tree of the activity's ComposeView. */
class ComposeScreen(private val decorView: View) {
    private val root: ViewRootForTest get() = composeRoot(decorView) ?: error("no Compose root under $decorView")

    /** Runs the main looper while the network stand-in answers on its own threads. */
    fun settle(millis: Long = 600) {
        // Lazy lists place their items only in a measure pass, which here runs on a traversal.
        root.view.requestLayout()
        repeat((millis / 100).toInt()) {
            runFor(100)
            Thread.sleep(20)
        }
    }

    // Like idleFor, but bounded: an infinite animation (the fingerprint icon's bounce) keeps the
    // looper from ever being idle.
    private fun runFor(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = SystemClock.uptimeMillis() + millis
        for (i in 0 until 2000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > until) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(until - SystemClock.uptimeMillis()))
    }

    /** Waits (up to 20 s) until [text] shows. */
    fun waitFor(text: String): ComposeScreen {
        repeat(200) {
            if (texts().any { text in it }) return this
            settle(100)
            Thread.sleep(50)
        }
        screenshot("failed-wait")
        error("'$text' never showed; on screen: ${texts()}")
    }

    fun texts(): List<String> = nodes(merged = false).flatMap(::textOf)

    fun typeInto(label: String, text: String) {
        node { label in textOf(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Types [text] where the cursor of the field labelled [label] stands, as a keyboard does. */
    fun insertAtCursor(label: String, text: String) {
        node { label in textOf(it) && it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null }
            .config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Taps [label] once it is enabled (waits up to 20 s): a user can't tap a disabled button. */
    fun click(label: String) {
        repeat(200) {
            val found = nodes(merged = true).lastOrNull { textOf(it).any { t -> t == label } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            if (found != null && found.config.getOrNull(SemanticsProperties.Disabled) == null) {
                found.config[SemanticsActions.OnClick].action!!.invoke()
                settle()
                return
            }
            settle(100)
            Thread.sleep(50)
        }
        error("'$label' never showed enabled; on screen: ${texts()}")
    }

    /** Signs the seeded shop in with its retailer id and PIN, from the sign-in screen. */
    fun signIn(pin: Int = StandInData.PIN): ComposeScreen {
        waitFor("Enter your shop credentials")
        typeInto("Retailer ID", StandInData.RETAILER_ID.toString())
        typeInto("PIN", pin.toString())
        click("Sign in")
        return this
    }

    fun screenshot(name: String) {
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun node(pred: (SemanticsNode) -> Boolean): SemanticsNode {
        val found = nodes(merged = true).lastOrNull(pred)
        assertNotNull("no such node among ${texts()}", found)
        return found!!
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun textOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

// ---- the activities a test launches: ended, and the main looper drained, after it ----

private val launched = mutableListOf<ActivityController<*>>()

/** Launches [type] through Robolectric; [closeActivities] ends it after the test. */
internal fun <T : Activity> launchActivity(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { launched += it }.get()

/**
 * Destroys the test's activities and drains the main looper, so no Compose dispatch is left
 * pending: Compose's main dispatcher is one per thread and, once a task it posted is cleared with
 * the looper, never posts again, which stalls the next test's screen. Work that other threads
 * finish for the screens just closed (a Store stream closing, a network call) posts back to the
 * main looper, so the drain lasts a second of real time.
 */
internal fun closeActivities() {
    launched.forEach { it.pause().stop().destroy() }
    launched.clear()
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }
}

// ---- what ComposeScreen can't reach: other windows, an icon by its description, several fields of one label ----

/** Every window's root view: the activity's, dialogs' and popups'. */
internal fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
}

private fun composeRoot(v: View): ViewRootForTest? = when (v) {
    is ViewRootForTest -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
    else -> null
}

/** The merged semantics nodes of the Compose root under this view; none where it has none. */
internal fun View.semanticsNodes(): List<SemanticsNode> {
    val root = composeRoot(this) ?: return emptyList()
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    walk(root.semanticsOwner.rootSemanticsNode)
    return out
}

internal fun View.clickDescribed(description: String) =
    semanticsNodes().last {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

/** Types [texts] into the fields labelled [label], in screen order. */
internal fun View.typeIntoEach(label: String, vararg texts: String) {
    val fields = semanticsNodes().filter {
        label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } &&
            it.config.getOrNull(SemanticsActions.SetText) != null
    }
    assertEquals(texts.size, fields.size)
    fields.zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
}
