/*
 * Passes each error event to handleError, and suspends until the caller's coroutine is cancelled,
 * because a shared flow never completes.
 */
package com.calnelin.app.screens.updateGSTIN

private suspend fun observeErrors(viewModel: UpdateGSTINViewModel){
    viewModel.errorEvents.collect{
        e -> handleError(e)
    }
}
