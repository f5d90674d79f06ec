/*
 * Suspends while collecting app events, passing each one to an AppEventCollector that holds the
 * navigator and view model.
 */
package com.calnelin.app

import unnamed.AppEventCollector
import unnamed.AppEvents
import unnamed.AppNavController

private suspend fun calneLinAppContentCollect(
    navBuilder: AppNavController,
    viewModel: CalneLinViewModel
) {
    AppEvents.events.collect(AppEventCollector(3, navBuilder, viewModel))
}
