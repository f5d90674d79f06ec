/*
 * Bundles many unrelated one-argument callbacks into one Function1: four captured values and a
 * caseId are stored, and invoke switches on caseId to cast the captures and the argument to what
 * that branch needs. The branches cover stepping animations and drags, date bookkeeping in a
 * preference store, building lazy lists of items or printers, registering a session on a service,
 * and parsing a fingerprint capture response. The secondary constructors fix the caseId (7, 6, 10)
 * and reorder their arguments into the four slots, so each branch's casts depend on that order.
 * Any caseId without its own branch falls through to the fingerprint branch.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnotro.R
import com.calnelin.app.components.PrinterDialogContent
import com.calnelin.app.fingerprint.FingerprintCaptureViewModel
import com.calnelin.app.fingerprint.FingerprintDeviceMaintenanceError
import com.calnelin.app.fingerprint.UnknownFingerprintError
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel
import com.calnelin.app.screens.printer.PrinterConnectionViewModel
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.abs

/**
 * Which slots are used, and what type each must hold, depends entirely on caseId; a wrong type in
 * a slot only fails with ClassCastException when invoke runs.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * For caseId 7: sizes goes to first, counter to second, items to third and layoutState to
     * fourth; the unused Int is dropped.
     */
    constructor(
        sizes: ArrayList<*>?,
        counter: IntRef,
        items: List<*>,
        unused: Int,
        layoutState: DS
    ) : this(sizes, counter, items, layoutState, 7)

    /**
     * For caseId 6: headerAction lands in second and itemAction in third, the reverse of their
     * parameter order, and shareState goes to fourth.
     */
    constructor(
        items: List<*>,
        headerAction: () -> Any?,
        shareState: ShareState,
        itemAction: (Any?) -> Any?
    ) : this(items, headerAction, itemAction, shareState, 6)

    /**
     * For caseId 10 the BooleanRef is moved to the fourth slot, behind host, target and arguments.
     */
    constructor(
        handled: BooleanRef,
        host: X20,
        target: f30?,
        arguments: Bundle?
    ) : this(host, target, arguments, handled, 10)

    /**
     * Most branches return Unit, but branch 2 returns an o5, branch 4 returns null and branch 8
     * returns an R2, so callers must not assume Unit.
     */
    override fun invoke(receiver0: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = receiver0 as m6
                val animatable = first as androidx.compose.animation.core.a
                androidx.compose.animation.core.f.i(scope, animatable.c)
                val valueState = scope.e as xo0
                val clampedValue = androidx.compose.animation.core.a.a(animatable, valueState.value)
                // changed is true only when androidx.compose.animation.core.a.a returns something
                // other than the current value. The optional callback in third runs in both paths,
                // but the two writes, scope.a() and the flag in fourth happen only on change.
                val changed = clampedValue != valueState.value
                val d = third as ((Any?) -> Any?)?
                if (changed) {
                    (animatable.c.b as xo0).value = clampedValue
                    ((second as o6).b as xo0).value = clampedValue
                    d?.invoke(animatable)
                    scope.a()
                    (fourth as BooleanRef).element = true
                } else {
                    d?.invoke(animatable)
                }
                return Unit
            }

            // clearAuthSuccess runs before the Pair's two halves go to the two-argument callback
            // in second, and the no-argument callback in fourth runs last.
            1 -> {
                (first as BuyerAuthViewModel).clearAuthSuccess()
                val pair = third as Pair<*, *>
                (second as (Any?, Any?) -> Any?).invoke(pair.first, pair.second)
                (fourth as () -> Any?).invoke()
                return Unit
            }

            2 -> {
                val state = first as XT
                // A session is built only when state.b() is true; otherwise nothing is registered,
                // but the same o5 result is still returned.
                if (state.b()) {
                    // sessionRef is empty when it is handed to the callback and is filled only
                    // once the session has been built below.
                    val sessionRef = ObjectRef<Any?>()
                    val callback = ie(state.d, state.v, sessionRef, 16)
                    val service = second as dv0
                    val platformService = service.a
                    platformService.b(third as Yu0, fourth as sL, callback, state.w)
                    val session = gv0(service, platformService)
                    // The new session is stored in service.b, in sessionRef and in state.e, so all
                    // three hold the same object.
                    service.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return o5(1)
            }

            3 -> {
                val scope = receiver0 as m6
                val currentValue = ((scope.e as xo0).value as Number).toFloat()
                val lastValue = first as FloatRef
                val delta = currentValue - lastValue.element
                // delta is how far the value moved since the previous step. The a method of second
                // returns the part of delta it consumed.
                val consumed = (second as JT).a(delta)
                lastValue.element = ((scope.e as xo0).value as Number).toFloat()
                val velocity = (scope.a.b.invoke(scope.f) as Number).toFloat()
                (third as FloatRef).element = velocity
                // Example: last value 10, current 12.5, so delta is 2.5; if 1.5 is consumed, the
                // 1.0 left over exceeds 0.5 and scope.a() is called.
                if (abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                return Unit
            }

            // If the last recorded date in CJ.d equals dateString, dateString is re-filed under
            // key only when the entry storage.c finds for it names a different key. Otherwise the
            // date is new: it is added under key, the count in CJ.c goes up and CJ.d is set to it.
            4 -> {
                val storage = first as CJ
                val dateString = second as String
                val keyName = third as String
                val key = fourth as Ib0
                val preferences = receiver0 as h20
                // A missing CJ.d is read as an empty string.
                if (((preferences.b(CJ.d) ?: "") as String) == dateString) {
                    val storedKey = storage.c(preferences, dateString)
                    if (storedKey != null && storedKey.a != keyName) {
                        synchronized(storage) {
                            storage.d(preferences, dateString)
                            // The stored set is copied into a new HashSet before adding, so a
                            // fresh set is written back. A missing set starts empty, and a date
                            // already present is not added twice.
                            val dates = HashSet<Any?>((preferences.b(key) ?: HashSet<Any?>()) as Collection<*>)
                            dates.add(dateString)
                            preferences.e(key, dates)
                        }
                    }
                } else {
                    // count is the number of recorded dates, read as 0 when absent.
                    var count = (preferences.b(CJ.c) ?: 0L) as Long
                    // Once the stored count reaches the limit, the smallest stored entry is dropped first
                    if (count + 1L == 30L) {
                        // The test is equality, so a date is evicted only when the count is
                        // exactly 29. Example: with 29 stored, storedCount is 29, count drops to
                        // 28, and the write below brings it back to 29.
                        synchronized(storage) {
                            val storedCount = (preferences.b(CJ.c) ?: 0L) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            // Scans every Set-valued preference for the lexicographically smallest
                            // string and remembers the key name of the set holding it. An item
                            // equal to the current smallest is skipped, so the first one met wins.
                            for (entry in (preferences.a() as Map<*, *>).entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (item in value as Set<String>) {
                                        if (oldest != null && oldest.compareTo(item) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as Ib0).a
                                        oldest = item
                                        oldestSet = value
                                    }
                                }
                            }
                            // The set is copied, the smallest entry is removed, and the result is
                            // written back under the owning key name.
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            preferences.e(Ib0(oldestKeyName), remaining)
                            count = storedCount - 1L
                            preferences.e(CJ.c, count)
                        }
                    }
                    val dates = HashSet<Any?>((preferences.b(key) ?: HashSet<Any?>()) as Collection<*>)
                    dates.add(dateString)
                    preferences.e(key, dates)
                    // In this branch the set, the count and CJ.d are all written after any
                    // eviction, so CJ.d holds the newest date added.
                    preferences.e(CJ.c, count + 1L)
                    preferences.e(CJ.d, dateString)
                }
                return null
            }

            5 -> {
                // The receiver is the frame time in nanoseconds. When first holds a play time,
                // that value is used for progress instead of the frame time.
                val frameTimeNanos = receiver0 as Long
                val playTimeState = (first as p20).value as vp0?
                val playTimeNanos = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTimeNanos
                val transition = second as androidx.compose.animation.core.c
                val startTimeNanos = transition.c
                val animations = transition.a
                val durationScale = third as FloatRef
                val coroutineScope = fourth as Aq
                // Restart all animations on the first frame or when the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE ||
                    durationScale.element != androidx.compose.animation.core.f.h(coroutineScope.coroutineContext)
                ) {
                    // The start time becomes this frame's time, and each animation is flagged f so
                    // its own start is re-anchored on its next step.
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (content[i] as zM).f = true
                    }
                    durationScale.element = androidx.compose.animation.core.f.h(coroutineScope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of zero snaps every animation to its target value rather than dividing
                // by zero.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        val animation = content[i] as zM
                        val targetValue = animation.d.c
                        (animation.c as xo0).value = targetValue
                        animation.f = true
                    }
                } else {
                    // Example: a play time 2,000,000 ns after the start with a scale of 2.0 gives
                    // 1,000,000 ns of scaled time.
                    val scaledPlayTimeNanos = ((playTimeNanos - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as zM
                        // Animations already marked done (e) are not stepped. A flagged animation
                        // takes the current scaled time as its start l, so its elapsed time begins
                        // at 0.
                        if (!animation.e) {
                            (animation.m.b as xo0).value = false
                            if (animation.f) {
                                animation.f = false
                                animation.l = scaledPlayTimeNanos
                            }
                            val elapsedNanos = scaledPlayTimeNanos - animation.l
                            (animation.c as xo0).value = animation.d.b(elapsedNanos)
                            animation.e = animation.d.g(elapsedNanos)
                        }
                        // allFinished stays true only if every animation has e set; transition.d
                        // receives its negation.
                        if (!animation.e) {
                            allFinished = false
                        }
                    }
                    (transition.d as xo0).value = !allFinished
                }
                return Unit
            }

            6 -> {
                val scope = receiver0 as CT
                // second holds the header action and fourth the share state because the
                // constructor put them there.
                val header = ScreenContentLambda(second as () -> Any?, fourth as ShareState)
                CT.e(scope, null, androidx.compose.runtime.internal.a(header, true, 1875186859), 3)
                val keySelector = SelectorLambda(15)
                val items = first as List<*>
                val size = items.size
                val itemKey = ItemKeyLambda(6, keySelector, items)
                val itemContentType = ListOperator(6, items)
                val itemContent = ItemContentHolder(items, items, third as (Any?) -> Any?, 0)
                // Adds one item per element of items, after the header, with keys and content
                // types derived from the same list.
                scope.f(size, itemKey, itemContentType, androidx.compose.runtime.internal.a(itemContent, true, 2039820996))
                return Unit
            }

            7 -> {
                val layout = receiver0 as Ub0
                val sizes = layout.e
                // A null layout.e counts as zero entries, so 0 is appended.
                val count = sizes?.b() ?: 0
                var total = 0
                for (i in 0 until count) {
                    // Each entry packs width in the high 32 bits and height in the low 32 bits
                    val packed: Long = if ((fourth as DS).q == Orientation.Vertical) {
                        (layout.e?.d(i) ?: 0L) and 0xffffffffL
                    } else {
                        (layout.e?.d(i) ?: 0L) shr 32
                    }
                    // Example: a packed entry 0x0000006400000032 adds 50 when the orientation is
                    // Vertical and 100 otherwise.
                    total += packed.toInt()
                }
                (first as ArrayList<Int>?)?.add(total)
                val counter = second as IntRef
                // counter advances only while it differs from the size of items, so it stops once
                // it reaches that size.
                if (counter.element != (third as List<*>).size) {
                    counter.element++
                }
                return Unit
            }

            8 -> {
                val content = Ps(second as eT, third as androidx.compose.ui.layout.k, fourth as Vb0)
                val holder = first as qT
                // holder.c is assigned before the R2 wrapping the holder is built and returned.
                holder.c = content
                return R2(holder, 11)
            }

            9 -> {
                val scope = receiver0 as m6
                val currentValue = ((scope.e as xo0).value as Number).toFloat()
                val lastValue = first as FloatRef
                val delta = currentValue - lastValue.element
                // When s10.a(delta) is false, delta goes to second's c together with third. If the
                // leftover after consumption also fails s10.a, scope.a() ends the step without
                // moving lastValue.
                if (!s10.a(delta)) {
                    val consumed = (second as androidx.compose.foundation.gestures.i).c(third as hk0, delta)
                    if (!s10.a(delta - consumed)) {
                        scope.a()
                        return Unit
                    }
                    // lastValue advances by the whole delta, not only the consumed part.
                    lastValue.element += delta
                }
                // Even when the delta is skipped, the predicate in fourth can end the scope based
                // on the accumulated value.
                if ((fourth as P2).invoke(lastValue.element) as Boolean) {
                    scope.a()
                }
                return Unit
            }

            10 -> {
                val builder = receiver0 as P20
                (fourth as BooleanRef).element = true
                (first as X20).a(second as f30?, third as Bundle?, builder, emptyList<Any?>())
                return Unit
            }

            11 -> {
                val scope = receiver0 as CT
                // The tab index selects which printer list feeds the lazy list; a value other than
                // 0, 1 or 2 adds no items.
                val tab = ((first as p20).value as Number).toInt()
                val printerState = second as p20
                val onSelect = third as (Any?) -> Any?
                when (tab) {
                    0 -> {
                        // Each tab uses its own key selector id and ListOperator ids. All tabs
                        // share PrinterItemContent, which gets the list, the selection callback,
                        // the state and a variant number.
                        val printers = (printerState.value as PrinterConnectionState).firstTabPrinters
                        val keySelector = PrinterKeyLambda(2)
                        val size = printers.size
                        scope.f(
                            size,
                            ListOperator(keySelector, printers, 13),
                            ListOperator(14, printers),
                            androidx.compose.runtime.internal.a(
                                PrinterItemContent(printers, onSelect, printerState, 1),
                                true,
                                802480018
                            )
                        )
                    }

                    1 -> {
                        // Only this tab puts PrinterDialogContent above its list, built from the
                        // view model in fourth.
                        val dialogContent = PrinterDialogContent(fourth as PrinterConnectionViewModel, printerState)
                        CT.e(scope, null, androidx.compose.runtime.internal.a(dialogContent, true, 1863612147), 3)
                        val printers = (printerState.value as PrinterConnectionState).secondTabPrinters
                        val keySelector = PrinterKeyLambda(3)
                        val size = printers.size
                        scope.f(
                            size,
                            ListOperator(keySelector, printers, 15),
                            ListOperator(16, printers),
                            androidx.compose.runtime.internal.a(
                                PrinterItemContent(printers, onSelect, printerState, 2),
                                true,
                                802480018
                            )
                        )
                    }

                    2 -> {
                        val printers = (printerState.value as PrinterConnectionState).thirdTabPrinters
                        val keySelector = PrinterKeyLambda(4)
                        val size = printers.size
                        scope.f(
                            size,
                            ListOperator(keySelector, printers, 11),
                            ListOperator(12, printers),
                            androidx.compose.runtime.internal.a(
                                PrinterItemContent(printers, onSelect, printerState, 0),
                                true,
                                802480018
                            )
                        )
                    }
                }
                return Unit
            }

            else -> {
                // A null or empty string shows deviceError. A string containing MFS100, in any
                // case, shows upgradeDevice. Anything else is parsed for errCode and errInfo in
                // its Resp element.
                val biometricInfo = receiver0 as String?
                if (biometricInfo != null && biometricInfo != "") {
                    if (biometricInfo.contains("MFS100", true)) {
                        SnackbarController.showErrorResource(R.string.upgradeDevice)
                    } else {
                        // Both attribute groups are optional, so a bare Resp tag still matches
                        // with empty group values, and no Resp tag gives null. errInfo is captured
                        // only when it follows errCode or errCode is absent; for example,
                        // errCode="0" errInfo="Success" gives "0".
                        val match = Regex("<Resp(?:[^>]*errCode=\"([^\"]*)\")?(?:[^>]*errInfo=\"([^\"]*)\")?")
                            .find(biometricInfo)
                        val errCode = match?.groupValues?.get(1)
                        val errInfo = match?.groupValues?.get(2)
                        val erro = ErrorInfo(errCode, errInfo)
                        // A missing or zero error code means the capture succeeded
                        if (listOf(null, "0", "null", "").contains(errCode)) {
                            ((first as p20).value as ((Any?) -> Any?)?)?.invoke(biometricInfo)
                            // On success the callback in first receives the raw string, and the
                            // early return skips the debug log and the callback in third.
                            return Unit
                        }
                        try {
                            // fingerprintErrorMessage maps the error to a string resource. A
                            // maintenance error sets the flag in fourth without a snackbar, and an
                            // unknown error is recorded in Crashlytics with the raw string and
                            // shown generically.
                            val errorMessage: Int = fingerprintErrorMessage(erro)
                            SnackbarController.showErrorResource(errorMessage)
                        } catch (e: FingerprintDeviceMaintenanceError) {
                            (fourth as p20).value = true
                        } catch (e: UnknownFingerprintError) {
                            FirebaseCrashlytics.getInstance().recordException(UnknownFingerprintError(biometricInfo))
                            SnackbarController.showGenericError(e)
                        }
                    }
                } else {
                    // After this and every other non-success path, biometricInfo is saved to the
                    // debug log ("null" when null) and the optional callback in third runs.
                    SnackbarController.showErrorResource(R.string.deviceError)
                }
                (second as FingerprintCaptureViewModel).saveDebugLog(biometricInfo.toString())
                ((third as p20).value as (() -> Any?)?)?.invoke()
                return Unit
            }
        }
    }
}
