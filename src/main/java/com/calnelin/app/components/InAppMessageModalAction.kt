/*
 * Runs the given modal action immediately; it adds no behavior around it.
 */
package com.calnelin.app.components

internal fun runInAppMessageModalAction(action: () -> Unit) {
    action()
}
