/*
 * Runs the given banner action immediately; it adds no behavior around it.
 */
package com.calnelin.app.components

internal fun runInAppMessageBannerAction(action: () -> Unit) {
    action()
}
