/*
 * Hands each exception from the view model's errorEvents to ErrorEvent2.errorCollector; run
 * suspends until its coroutine is cancelled.
 */
package com.calnelin.app.screens.updatepin

import unnamed.ErrorEvent2

class UpdatePinErrorCollector (
    private val viewModel: UpdatePinViewModel,
){
    suspend fun run()
    {
        viewModel.errorEvents.collect(ErrorEvent2.errorCollector)
    }
}
