/*
 * Looks up the system clipboard service from the given context once, at construction, and keeps it
 * for later use.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context) : ClipboardProvider {
    val clipboardManager: ClipboardManager

    init {
        val systemService = context.getSystemService("clipboard") as ClipboardManager
        clipboardManager = systemService
    }
}
