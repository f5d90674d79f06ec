/*
 * Collects snackbar events through a FlowCollectorAdapter around a SnackbarEventHandler, which
 * gets the context and the loading, error and registration state holders.
 */
package com.calnelin.app

import android.content.Context
import unnamed.FlowCollectorAdapter
import unnamed.MutableStateRef
import unnamed.SnackbarController
import unnamed.SnackbarEventHandler

private suspend fun calneLinAppContentStates(
    context: Context,
    isLoading: MutableStateRef<Boolean>,
    error: MutableStateRef<String?>,
    needsRegistration: MutableStateRef<Boolean?>
) {
    SnackbarController.snackbarEvents.collect(
        FlowCollectorAdapter(SnackbarEventHandler(context, isLoading, error, needsRegistration, 3), 23)
    )
}
