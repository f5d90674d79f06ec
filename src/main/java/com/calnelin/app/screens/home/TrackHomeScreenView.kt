/*
 * Reports a screen view named "Home" to analytics on every invoke.
 */
package com.calnelin.app.screens.home

import unnamed.Analytics

internal class TrackHomeScreenView {
    operator fun invoke() {
        Analytics.trackScreen("Home")
    }
}
