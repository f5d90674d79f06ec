/*
 * Packs several small callbacks into one object: an integer selector plus three untyped captured
 * values, with invoke dispatching on the selector. Most branches read the first argument as a
 * Composer and pass the captured values, cast to the types they need, to a composable with a fixed
 * changed-flags value. Two branches handle a string and a buyer auth body, and one drives a scroll
 * from a float. The constructors differ only in which parameter fills which slot, so a caller must
 * pair each lambdaId with values of the types its branch casts to, or invoke throws
 * ClassCastException.
 */
package unnamed

import com.calnelin.app.HomeComposables
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.models.Booking
import com.calnelin.app.models.BuyerAuthResponseBody
import com.calnelin.app.models.Config
import com.calnelin.app.models.RecentBuyer
import com.calnelin.app.models.Shop
import com.calnelin.app.screens.bookings.BookingsViewModel
import com.calnelin.app.screens.captureCustomer.CaptureCustomerScreens
import com.calnelin.app.screens.captureCustomer.CaptureCustomerViewModel
import com.calnelin.app.screens.printer.PrinterScreens
import com.calnelin.app.screens.updatepin.UpdatePinScreens
import com.calnelin.app.util.PrinterStatus
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.CoreTextFieldRootBox
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Ref.FloatRef

class ContentLambda2 : ComposeFunction2 {
    /**
     * Selects the branch of invoke. Values 0 to 12 have their own branches, and any other value,
     * negative ones included, falls to the update PIN screen branch.
     */
    @JvmField
    val lambdaId: Int
    /**
     * What the three slots hold changes with lambdaId. For example, first is a Modifier for
     * branches 0, 3, 5, 6 and the last one, but a FloatRef for branch 12.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(marker: Int, lambdaId: Int, first: Any?, second: Any?, third: Any?) {
        // Slots are stored in parameter order, so first, second and third reach invoke as given.
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The arguments mean different things per branch: a Composer in obj for composable branches
     * (only branch 0 reads the Int in obj2), a String and a BuyerAuthResponseBody for branches 1
     * and 7, and a Float for branch 12, which ignores obj2.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val composer = obj as Composer?
                val intValue = obj2 as Int
                // changed is false only when the low two bits of the Int are exactly 2. For 2
                // (binary 10) it is false, and for 0 or 3 it is true; flags keeps only bit 0. Both
                // go to shouldExecute, which decides whether the body runs or the group is
                // skipped.
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, changed)) {
                    var rememberedValue = composerImpl.rememberedValue()
                    // The wrapper around second is built once, on the first composition when the
                    // slot is still Empty. It is stored so later recompositions reuse the same
                    // callback instead of creating a new one.
                    if (rememberedValue === ComposerConstants.Empty) {
                        rememberedValue = MutableState2(second as MutableState?, 2)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val callback = rememberedValue as ComposeFunction1?
                    val modifier = SharedComposables.applyCallback(first as Modifier?, callback)
                    // Box layout node anchored at the top start that propagates min constraints
                    val measurePolicy = BoxLayouts.maybeCachedBoxMeasurePolicy(Alignment2.TopStart, true)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before startReusableNode so they can be written into the node that is
                    // created or reused.
                    val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = composerImpl.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A fresh node is created while the composer is inserting. Otherwise the
                    // existing node at this position is reused, and the setters below update it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.setCompositeKeyHash(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    NodeUpdater.applyNodeAssertion(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetModifier, materialized)
                    // The content lambda runs between startReusableNode and end(true), so whatever
                    // it emits is placed inside this box node. It receives 0 as its changed value.
                    val integer: Int = 0
                    (third as ComposableLambdaImpl).invoke(composerImpl, integer)
                    composerImpl.end(true)
                } else {
                    // When shouldExecute says nothing needs to run, the whole group is skipped and
                    // its previous output stays.
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val value = obj as String?
                val body = obj2 as BuyerAuthResponseBody?
                (second as MutableState).setValue(null)
                val id = (third as Booking).id
                (first as ComposeFunction3).invoke(value, body, id)
            }
            2 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(1)
                val onChange = second as ComposeFunction2?
                val viewModel = third as CaptureCustomerViewModel?
                CaptureCustomerScreens.CaptureCustomerScreen(first as ComposeFunction0?, onChange, viewModel, composer, flags)
            }
            3 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                val manager = second as TextFieldSelectionManager?
                val content = third as ComposableLambdaImpl?
                CoreTextFieldRootBox(first as Modifier?, manager, content, composer, flags)
            }
            4 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                BuyerComposables.RecentBuyerRow(first as RecentBuyer?, second as ComposeFunction1?, third as ComposeFunction0?, composer, flags)
            }
            5 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                val secondText = third as String?
                val modifier = first as Modifier?
                SharedComposables.TextPairRow(second as String?, secondText, modifier, composer, flags)
            }
            6 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                val shop = third as Shop?
                val modifier = first as Modifier?
                SharedComposables.ShopRow(second as String?, shop, modifier, composer, flags)
            }
            7 -> {
                val value = obj as String?
                val body = obj2 as BuyerAuthResponseBody?
                (first as BookingsViewModel).setPendingBooking(null)
                val id = (second as Booking).id
                BookingActions.continueWithBuyer(third as AppNavController?, value, body, id)
            }
            8 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(1)
                HomeComposables.HomeSetupSection(first as Config?, second as Shop?, third as AppPreferences?, composer, flags)
            }
            9 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                val secondValue = second as Double?
                val onClick = third as ComposeFunction0?
                ValueComposables.DoublePairRow(first as Double?, secondValue, onClick, composer, flags)
            }
            10 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(385)
                val state = first as ContainerState?
                val content = third as ComposableLambdaImpl?
                ComposeUtils.StateContainer(state, second as ContainerStyle?, content, composer, flags)
            }
            11 -> {
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(1)
                val status = second as PrinterStatus?
                val onClick = third as ComposeFunction0?
                PrinterScreens.PrinterStatusCard(first as PrinterConnection?, status, onClick, composer, flags)
            }
            12 -> {
                // Scrolls by the change since the last value and accumulates the consumed amount
                val floatValue = obj as Float
                val lastValue = first as FloatRef
                // delta is measured against the amount already consumed, not against the previous
                // input. For example, with element 10 an input of 25 gives delta 15. If
                // performScroll consumes only 10, element becomes 20, so the next input of 25
                // yields delta 5 and retries the remainder.
                val delta = floatValue - lastValue.element
                val logic = second as ScrollingLogic
                val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                val scopeLogic = (third as ScrollingScope).scrollingLogic
                // The offset is scrolled in the scope's outer state scope. The consumed offset is
                // then turned back into a float and reversed by the same rule, so it is in the
                // input's direction.
                val consumed = logic.reverseIfNeeded(logic.toFloat(scopeLogic.performScroll(scopeLogic.outerStateScope, offset, 1)))
                lastValue.element += consumed
            }
            else -> {
                // Reached for any lambdaId not matched above.
                val composer = obj as Composer?
                val flags = ComposeUtils.updateChangedFlags(1)
                val state = second as PinScreenState?
                val onDone = third as ComposeFunction2?
                UpdatePinScreens.UpdatePinScreen(first as Modifier?, state, onDone, composer, flags)
            }
        }

        // Every branch, the scroll branch included, returns the Unit instance, so callers get no
        // result value.
        return UnitValue.INSTANCE
    }

    /**
     * Builds a branch 1 callback. The booking goes to third and the state to second because branch
     * 1 reads them from those slots.
     */
    constructor(callback: ComposeFunction3?, booking: Booking?, state: MutableState?) {
        lambdaId = 1
        this.first = callback
        this.third = booking
        this.second = state
    }

    /**
     * Works like the first constructor but takes lambdaId last; the slots are filled in order.
     */
    constructor(first: Any?, second: Any?, third: Any?, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The text lands in second, the value in third and the modifier in first, matching how
     * branches 5 and 6 read them: the text as the leading string, and the value as the second
     * string or the Shop.
     */
    constructor(text: String?, value: Any?, modifier: Modifier?, marker: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.second = text
        this.third = value
        this.first = modifier
    }
}
