/*
 * Handles an entry from the acknowledgement list by storing it in historyRef and a markAsReversed
 * reference in reverseActionRef, then navigating. The detail mode of AcknowledgementScreenContent
 * reads both Refs, so they are filled before navigation starts.
 */
package com.calnelin.app.navigation

import androidx.navigation.NavHostController
import com.calnelin.app.models.AcknowledgementHistory
import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel
import kotlin.jvm.internal.Ref
import unnamed.CoroutineLauncher
import unnamed.MainDispatcher

internal class AcknowledgementHistoryCallback(
    private val historyRef: Ref.ObjectRef<AcknowledgementHistory?>,
    private val reverseActionRef: Ref.ObjectRef<((Any?) -> Unit)?>,
    private val viewModel: DDAcknowledgementViewModel,
    private val navController: NavHostController
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // The cast throws for null or for any value that is not an AcknowledgementHistory.
        val h = p0 as AcknowledgementHistory
        historyRef.element = h
        // A fresh reference is bound to the view model given at construction, so a reversal from
        // the detail screen reaches that same instance.
        reverseActionRef.element = MarkAsReversedRef(viewModel)
        CoroutineLauncher.navigate(navController, MainDispatcher)
    }
}
