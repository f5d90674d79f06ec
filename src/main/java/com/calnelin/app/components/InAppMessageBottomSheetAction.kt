/*
 * Runs the given bottom sheet action immediately, with nothing added around it.
 */
package com.calnelin.app.components

internal fun runInAppMessageBottomSheetAction(action: () -> Unit) {
    action()
}
