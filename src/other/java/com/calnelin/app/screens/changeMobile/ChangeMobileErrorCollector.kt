package com.calnelin.app.screens.changeMobile

import unnamed.ErrorEvent

class ChangeMobileErrorCollector(private val viewModel: ChangeMobileViewModel) {
    // Collects error events for as long as the calling scope is active.
    suspend operator fun invoke() {
        // Errors emitted while this is not collecting are lost, since nothing is replayed.
        viewModel.errorEvents.collect(ErrorEvent)
    }
}
