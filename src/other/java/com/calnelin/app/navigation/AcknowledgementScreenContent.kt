/*
 * Supplies the composable body for two navigation destinations, chosen by mode: 0 renders the
 * acknowledgement list, and any other value renders the history detail. Both modes share
 * historyRef and reverseActionRef. The list's AcknowledgementHistoryCallback writes them, and the
 * detail mode reads them on each composition. Each mode caches its navigation callbacks in the
 * composer's remembered slots and rebuilds them only when navController changes or the slot is
 * still empty. When either Ref is null, the detail mode renders nothing and runs
 * NavControllerCallLambda through a launched effect.
 */
package com.calnelin.app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.calnelin.app.models.AcknowledgementHistory
import com.calnelin.app.screens.ddAcknowledgement.AckHistoryDetailScreen
import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementScreen
import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import unnamed.ActionLambda
import unnamed.ComposableFunction0
import unnamed.ComposeEffects
import unnamed.ComposeFunction4
import unnamed.ComposerChanged
import unnamed.ContentScope
import unnamed.LocalStoreOwnerProvider
import unnamed.ModifierPadding
import unnamed.ViewModelResolver

/**
 * The public constructors set mode only to 0 or 1, and their parameter orders differ, so arguments
 * must be passed in the order of the chosen constructor.
 */
internal class AcknowledgementScreenContent private constructor(
    private val mode: Int,
    private val historyRef: Ref.ObjectRef<AcknowledgementHistory?>,
    private val reverseActionRef: Ref.ObjectRef<((Any?) -> Unit)?>,
    private val navController: NavHostController
) : ComposeFunction4 {

    // Content of the acknowledgement list screen.
    constructor(
        navController: NavHostController,
        historyRef: Ref.ObjectRef<AcknowledgementHistory?>,
        reverseActionRef: Ref.ObjectRef<((Any?) -> Unit)?>
    ) : this(0, historyRef, reverseActionRef, navController)

    // Content of the acknowledgement history detail screen.
    constructor(
        historyRef: Ref.ObjectRef<AcknowledgementHistory?>,
        reverseActionRef: Ref.ObjectRef<((Any?) -> Unit)?>,
        navController: NavHostController
    ) : this(1, historyRef, reverseActionRef, navController)

    /**
     * Arguments arrive untyped: p0 is the ContentScope, p1 the NavBackStackEntry, p2 the Composer
     * and p3 a Number, and a value of the wrong type throws ClassCastException.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val scope = p0 as ContentScope
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Fails with IllegalStateException when the composition provides no
                // ViewModelStoreOwner, because the view model cannot be resolved without one.
                val owner = LocalStoreOwnerProvider.current(composer)
                    ?: error(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    )
                val factory = ModifierPadding.createViewModelFactory(owner, composer)
                // Owners that have a default factory supply their own creation extras, and any
                // other owner falls back to CreationExtras.Empty.
                val extras = (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty)
                // The same instance goes to the screen and to the callback, so markAsReversed
                // calls from the detail screen act on the list's view model.
                val viewModel = ViewModelResolver.resolve(
                    DDAcknowledgementViewModel::class,
                    owner, factory, extras, composer
                ) as DDAcknowledgementViewModel
                // The calls below need ComposerImpl, so any other Composer implementation throws
                // here.
                composer as ComposerImpl
                composer.c0(5004770)
                val controller = navController
                val changed = composer.changed(controller)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The cached ActionLambda is reused unless navController changed or the slot still
                // holds Composer.Empty, so recomposition with the same controller keeps the same
                // callback instance.
                if (changed || remembered === empty) {
                    remembered = ActionLambda(
                        controller,
                        21
                    )
                    composer.updateRememberedValue(remembered)
                }
                val navAction = remembered as () -> Unit
                // A second changed check on the same controller guards the NavigateToHomeC slot in
                // the same way.
                val navigateChanged = ComposerChanged.changedInGroup(
                    composer,
                    false,
                    5004770,
                    controller
                )
                var rememberedNavigate = composer.rememberedValue()
                if (navigateChanged || rememberedNavigate === empty) {
                    rememberedNavigate = NavigateToHomeC(
                        controller
                    )
                    composer.updateRememberedValue(rememberedNavigate)
                }
                val navigateHome = rememberedNavigate as ComposableFunction0
                composer.q(false)
                // The callback is built anew on every composition, unlike navAction and
                // navigateHome, which come from remembered slots.
                DDAcknowledgementScreen(
                    navAction,
                    navigateHome as () -> Unit,
                    AcknowledgementHistoryCallback(
                        historyRef,
                        reverseActionRef,
                        viewModel,
                        controller
                    ),
                    viewModel,
                    composer,
                    0
                )
                return Unit
            }
            else -> {
                val scope = p0 as ContentScope
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Both Refs are read again on each composition, so whatever the list's callback
                // last stored decides which branch runs.
                val history = historyRef.element
                val reverseAction = reverseActionRef.element
                val empty = Composer.Empty
                val controller = navController
                // A null in either Ref sends composition to the else branch, which renders no
                // detail.
                if (history != null && reverseAction != null) {
                    composer as ComposerImpl
                    composer.c0(-1263416741)
                    composer.c0(5004770)
                    val changed = composer.changed(controller)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ActionLambda(
                            controller,
                            22
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val navAction = remembered as () -> Unit
                    composer.q(false)
                    // reverseAction is the MarkAsReversedRef stored by the list callback, so
                    // reversing here updates the list's view model.
                    AckHistoryDetailScreen(history, reverseAction, null, navAction, composer, 0)
                    composer.q(false)
                } else {
                    // Nothing selected: leave the detail screen from a launched effect
                    composer as ComposerImpl
                    composer.c0(-1263140252)
                    composer.c0(5004770)
                    val changed = composer.changed(controller)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // A null completion is enough here, because the lambda's invoke builds a
                        // fresh instance with the real continuation through create.
                        remembered = NavControllerCallLambda(controller, null)
                        composer.updateRememberedValue(remembered)
                    }
                    val block = remembered as Function2<CoroutineScope, Continuation<Unit>, Any?>
                    composer.q(false)
                    ComposeEffects.launchedEffect(composer, block, Unit)
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
