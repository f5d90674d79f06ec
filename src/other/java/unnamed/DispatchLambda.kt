/*
 * Routes a two-argument call to one of many unrelated actions, chosen by the integer kind fixed at
 * construction; each action reads the captured target and arg through fixed casts. Most kinds
 * treat the first argument as a composer and call a composable with target and arg. The rest move
 * a float reference by a consumed delta, forward an auth or sign-in result, sort removed slot
 * entries, render or measure a lazy item, or fill a text-selection menu. Every branch returns
 * UnitValue.INSTANCE except kind 13, which returns the measure result.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import com.calnelin.app.models.AcknowledgementHistory
import com.calnelin.app.models.Booking
import com.calnelin.app.models.BuyerAuthResponseBody
import com.calnelin.app.models.RecentBuyer
import com.calnelin.app.screens.bookings.BookingsViewModel
import com.calnelin.app.screens.printer.PrinterConnectionViewModel
import com.calnelin.app.screens.settings.GeneralSettingsViewModel
import com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationViewModel
import com.calnelin.app.screens.signIn.SignInViewModel
import com.calnelin.app.util.PrinterPaperWidth
import com.calnelin.app.util.PrinterStatus
import com.calnelin.app.viewModels.GlobalViewModel
import com.calnelin.app.viewModels.LanguageViewModel
import kotlin.jvm.internal.Ref

/**
 * Kind picks the branch in invoke, and target and arg must hold exactly the types that branch
 * casts them to, otherwise the call fails with a ClassCastException. Kinds 0 through 27 have their
 * own branches; any other value falls into the menu branch.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : BinaryFunction {

    /**
     * The flags argument is dropped, binding becomes target and handler becomes arg, so the order
     * differs from the primary constructor.
     */
    constructor(handler: NoArgFunction, binding: EventBinding, flags: Int, kind: Int) : this(kind, binding, handler)

    /**
     * The flags argument is dropped and kind moves from last to first.
     */
    constructor(target: Any?, arg: Any?, flags: Int, kind: Int) : this(kind, target, arg)

    /**
     * Only kinds 1, 12, 13, 14, 22, 24 and the menu branch read p2; the other branches use p1
     * alone.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            20 -> {
                val composer = p1 as ComposerHandle
                // Kinds 20, 25 and 27 pass 49 to adjustChangedFlags, while the other fixed-flag
                // composable branches pass 1.
                val flags = ComposeUtils.adjustChangedFlags(49)
                RecentBuyerUi.RecentBuyerRow(target as RecentBuyer, arg as NodeSetterInt, composer, flags)
                UnitValue.INSTANCE
            }
            // The reference advances by what the consumer accepts, not to p1: with element 10 and
            // p1 15 the delta is 5, and if consume returns 3 the element becomes 13.
            21 -> { val prev = (target as Ref.FloatRef).element
                val offset = (arg as DeltaConsumer).consume(p1 as Float - prev)
                target.element += offset
                UnitValue.INSTANCE }
            22 -> {
                // The stored callback gets the token and body first, and only afterwards is null
                // written into the state.
                val token = p1 as String
                val body = p2 as BuyerAuthResponseBody
                (target as BinaryFunction).invoke(token, body)
                (arg as WritableState).setValue(null)
                UnitValue.INSTANCE
            }
            23 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationContentKt.ShopAreaRegistrationContent(target as ShopAreaRegistrationViewModel, arg as NoArgFunction, composer, flags)
                UnitValue.INSTANCE
            }
            24 -> {
                // Both values go to signIn unchanged once the keyboard step has run.
                val longValue = p1 as Long
                val intValue = p2 as Int
                // A null keyboard skips hiding, but a non-null one must be a KeyboardControlImpl
                // or the cast fails.
                val keyboard = target as KeyboardControl?
                if (keyboard != null) {
                    (keyboard as KeyboardControlImpl).hide()
                }
                (arg as SignInViewModel).signIn(longValue, intValue)
                UnitValue.INSTANCE
            }
            0 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                BookingProductRow.BookingItem(target as Booking, arg as NoArgFunction, composer, flags)
                UnitValue.INSTANCE
            }
            1 -> {
                val index = p1 as Int
                // The type checks run in order, so an item that is a NodeLifecycleItem is only
                // queued in nodeCallbacks even if it also matches a later type. ReusableItem
                // entries, and items matching none of the types, are left untouched.
                val items = target as RememberEventTracker
                when (p2) {
                    is NodeLifecycleItem -> items.nodeCallbacks.add(p2)
                    is ReusableItem -> {}
                    else -> {
                        val backgroundScope = arg as SlotEditor
                        if (p2 is RememberedItem) {
                            // The slot at this index is cleared before the item is forgotten; the
                            // ReleasableItem path below clears it before release in the same way.
                            BookingProductRow.clearSlot(backgroundScope, index, p2)
                            items.forgetItem(p2)
                        } else if (p2 is ReleasableItem) {
                            BookingProductRow.clearSlot(backgroundScope, index, p2)
                            p2.release()
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            2 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                (target as Presenter).Content(arg as PresenterState, composer, flags)
                UnitValue.INSTANCE
            }
            3 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.ddAcknowledgement.components.AcknowledgementComponentsKt.AcknowledgementHistoryItem(target as AcknowledgementHistory, arg as NoArgFunction, composer, flags)
                UnitValue.INSTANCE
            }
            4 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                val model = arg as RenderModel
                (target as ItemRenderer).Render(model, composer, flags)
                UnitValue.INSTANCE
            }
            5 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                Widgets.Field(target as FieldState, arg as FieldStyle, composer, flags)
                UnitValue.INSTANCE
            }
            6 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                androidx.navigation.compose.a.d(target as SnapshotStateList<*>, arg as List<*>, composer, flags)
                UnitValue.INSTANCE
            }
            7 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                NavHostUi.LabeledImage(target as ImageSource, arg as String, composer, flags)
                UnitValue.INSTANCE
            }
            8 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                StringComparer.GeneralSettingsScreen(arg as NoArgFunction, target as GeneralSettingsViewModel, composer, flags)
                UnitValue.INSTANCE
            }
            9 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.home.HomeScreenKt.PrinterStatusCard(target as PrinterStatus, arg as PrinterConnection, composer, flags)
                UnitValue.INSTANCE
            }
            10 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.AppNavigation.AppContent(target as GlobalViewModel, arg as NavigationController, composer, flags)
                UnitValue.INSTANCE
            }
            11 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.languageSelection.LanguageSelectionScreenKt.LanguageSelectionScreen(target as LanguageViewModel, arg as NoArgFunction, composer, flags)
                UnitValue.INSTANCE
            }
            12 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // Only the low two bits of changed are read: changed 2 gives shouldRender false
                // and forceFlag 0, while changed 3 gives true and 1. Whether the body runs is
                // decided by shouldRun; otherwise skipGroup is called.
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as ComposerImplHandle
                if (composerImpl.shouldRun(forceFlag, shouldRender)) {
                    val savedStateHandle = target as ItemContentFactory
                    val keys = savedStateHandle.itemProvider.invoke() as ItemProvider
                    val retainedObserver = arg as CachedItemContent
                    // lastIndex is the position where the key was last seen, tried first so the
                    // lookup by key can be skipped.
                    val providerId = retainedObserver.lastIndex
                    val providerCount = keys.itemCount()
                    val key = retainedObserver.key
                    var slot = providerId
                    // The cached index is reused only while it still points at the same key
                    if (slot >= providerCount || !keys.keyAt(slot).equals(key)) {
                        // For example, with lastIndex 5 and an item count of 4, the key is looked
                        // up again; if it now sits at 2, lastIndex becomes 2.
                        slot = keys.indexOf(key)
                        // If the key is gone, indexOf gives -1, lastIndex keeps its old value, and
                        // nothing is rendered for this item.
                        if (slot != -1) {
                            retainedObserver.lastIndex = slot
                        }
                    }
                    if (slot != -1) {
                        // The two branches open groups under different keys, so the composer keeps
                        // the rendered and empty cases apart.
                        composerImpl.beginGroup(-1664741271)
                        BookingProductRow.skippableItem(keys, savedStateHandle.stateHolder, slot, retainedObserver.key, composerImpl, 0)
                    } else {
                        composerImpl.beginGroup(-1668376610)
                    }
                    // This closes whichever group was just opened, so both branches stay balanced.
                    composerImpl.finishGroup(false)
                    val observerChanged = composerImpl.hasChanged(retainedObserver)
                    // The effect lambda is rebuilt and stored only when the cached observer
                    // changed or nothing is cached yet; otherwise the stored one is reused.
                    var effect = composerImpl.cachedValue()
                    if (observerChanged || effect === ComposerDefaults.EMPTY) {
                        effect = EffectLambda(retainedObserver, 27)
                        composerImpl.storeCachedValue(effect)
                    }
                    // The effect is keyed by the item key, so a different key gives a separate
                    // effect.
                    StringComparer.keyedEffect(key, effect as NodeSetterInt, composerImpl)
                } else {
                    composerImpl.skipGroup()
                }
                UnitValue.INSTANCE
            }
            13 -> {
                val producers = p1 as ListProducer
                val saved = p2 as PackedIntSize
                // The measure scope wraps the item factory and the producer, and the measure
                // call's result becomes the return value of invoke.
                val controller = ItemMeasureScope(target as ItemContentFactory, producers)
                // The whole packed value is passed through as is; no width is unpacked from it.
                val width = saved.packedValue
                (arg as MeasureHandler).measure(controller, width)
            }
            14 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // The same two-bit check as kind 12 decides between running the content and
                // skipping the group.
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as ComposerImplHandle
                if (composerImpl.shouldRun(forceFlag, shouldRender)) {
                    (target as androidx.compose.runtime.internal.a).b(arg as ItemScope, composerImpl, 0)
                } else {
                    composerImpl.skipGroup()
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                val content = arg as androidx.compose.runtime.internal.a
                ComposeUtils.withProvidedEntry(target as ProvidedEntry, content, composer, flags)
                UnitValue.INSTANCE
            }
            16 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                LifecycleEffects.OnLifecycleEvent(target as ObservedState, arg as Lifecycle.Event, composer, flags)
                UnitValue.INSTANCE
            }
            17 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.printer.PrinterComponentsKt.PrinterConnectionScreen(arg as NoArgFunction, target as PrinterConnectionViewModel, composer, flags)
                UnitValue.INSTANCE
            }
            18 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                com.calnelin.app.screens.printer.PrinterComponentsKt.PaperWidthSelector(target as PrinterPaperWidth, arg as NodeSetterInt, composer, flags)
                UnitValue.INSTANCE
            }
            19 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                val model = target as BookingsViewModel
                com.calnelin.app.screens.qrscanner.QrScannerScreenKt.QrScannerScreen(arg as NoArgFunction, model, composer, flags)
                UnitValue.INSTANCE
            }
            25 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(49)
                val content = arg as androidx.compose.runtime.internal.a
                ContainerUi.Container(target as ContainerModifier, content, composer, flags)
                UnitValue.INSTANCE
            }
            26 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(1)
                SlotLayouts.TwoSlotLayout(target as androidx.compose.runtime.internal.a, arg as androidx.compose.runtime.internal.a, composer, flags)
                UnitValue.INSTANCE
            }
            27 -> {
                val composer = p1 as ComposerHandle
                val flags = ComposeUtils.adjustChangedFlags(49)
                val drawable = arg as Drawable
                (target as DrawableRenderer).DrawableImage(drawable, composer, flags)
                UnitValue.INSTANCE
            }
            else -> {
                // Any kind without its own branch fills a menu builder for the current text
                // selection, using p2 as the Context.
                val builder = p1 as MenuBuilder
                val sharedContext = p2 as Context
                val host = target as androidx.compose.foundation.text.selection.f
                val actions = host.m()
                val pageId = host.p()
                val pageText = pageId?.text
                val spans = host.w
                // The stored range packs start in the high 32 bits and end in the low 32, each
                // mapped through host.b_2.mapOffset; a packed value of (3 shl 32) or 7 maps
                // offsets 3 and 7.
                val range = if (spans == null) null else PackedRange(ComposeUtils.packRange(host.b_2.mapOffset((spans.packed shr 32).toInt()), host.b_2.mapOffset((spans.packed and 0xFFFFFFFFL).toInt())))
                val loadingState = host.j
                val action = androidx.compose.foundation.text.selection.h(host, arg as ToolbarHost, sharedContext)
                val defaultKey = MenuItemDefaults.DEFAULT
                // Below API 28, or when the text, range or host.j is missing, no classification is
                // tried. Only the default items are added, followed by the text actions when both
                // text and range exist.
                if (Build.VERSION.SDK_INT < 28 || pageText == null || range == null || loadingState == null) {
                    action.invoke(builder)
                    if (pageText != null && range != null) {
                        TextMenuItems.addTextActions(builder, sharedContext, actions, pageText, range.packed)
                    }
                } else {
                    val loader = loadingState.e
                    var result: TextClassification? = null
                    // A cached classification is used only if it still matches the current selection
                    if (loader.e()) {
                        // loader.f(null) is called whether or not this stored result matched the
                        // current range and text.
                        val lastInstances = (loadingState.g as StateValue).value as ClassificationResult?
                        result = if (lastInstances != null && PackedRange.equalRanges(range.packed, lastInstances.range) && StringComparer.areEqual(pageText, lastInstances.text)) {
                            lastInstances.classification
                        } else {
                            null
                        }
                        loader.f(null)
                    }
                    // With no usable classification the menu gets only the items added by action.
                    if (result == null) {
                        action.invoke(builder)
                    } else {
                        val empty = result.actions.isEmpty()
                        val captured = loadingState.h
                        // When remote actions exist, the first one becomes item 0. Otherwise, an
                        // item at -1 is added only if the result has an icon or label and also an
                        // intent or click listener.
                        if (!empty) {
                            builder.items.add(ClassificationMenuItem(captured, result, 0))
                        } else if ((result.icon != null || !TextUtils.isEmpty(result.label)) && (result.intent != null || result.onClickListener != null)) {
                            builder.items.add(ClassificationMenuItem(captured, result, -1))
                        }
                        // The classification's primary item is added before the default items, and
                        // its further actions come after them.
                        action.invoke(builder)
                        val copyAction: List<RemoteAction> = result.actions
                        val configuredItems = copyAction.size
                        // Every remote action is passed to verify, but index 0 is skipped when
                        // adding items because it was already added above.
                        for (item in 0 until configuredItems) {
                            RemoteActions.verify(copyAction[item])
                            if (item > 0) {
                                builder.items.add(ClassificationMenuItem(captured, result, item))
                            }
                        }
                    }
                    // In this branch the text actions are always added last, after all
                    // classification items.
                    TextMenuItems.addTextActions(builder, sharedContext, actions, pageText, range.packed)
                }
                UnitValue.INSTANCE
            }
        }
    }
}
