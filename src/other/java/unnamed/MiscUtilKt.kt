/*
 * Collects standalone helpers: bounded system-property reads, a tri-state byte encoding of
 * Boolean, clamping, rounding and distance math, pointer-change predicates, span-aware text
 * bounds, byte-string escaping, view-tree owner tags, service-provider discovery and typed
 * attribute entries. Only a few calls link them: getSystemPropertyInt delegates to
 * getSystemPropertyLong, and setViewTreeLifecycleOwner writes the tag that
 * findViewTreeLifecycleOwner reads. No mutable state is shared. Packed Long arguments hold two
 * 32-bit halves, with the high half for x or width and the low half for y or height.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.gestures.b
import androidx.compose.ui.platform.k
import androidx.datastore.preferences.protobuf.ByteString
import com.melnotro.R
import java.io.Serializable
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

/**
 * Returns fallback when the property is absent or reading it raises SecurityException. A present
 * value must parse and lie in min..max inclusive, or error throws IllegalStateException. With min
 * 1, max 10 and value "20", the call throws instead of falling back. The fallback itself is never
 * range-checked.
 */
fun getSystemPropertyLong(key: String, fallback: Long, min: Long, max: Long): Long {
    SystemPropertySupport.STATE
    val value: String?
    try {
        value = System.getProperty(key)
    } catch (ex: SecurityException) {
        return fallback
    }

    if (value == null) {
        return fallback

    } else {
        val parsed = StringParsers.toLongOrNull(value)
        if (parsed != null) {
            val result: Long = parsed
            if (min <= result && result <= max) {
                return result
            }
            error("System property '$key' should be in range $min..$max, but is '$result'")
        } else {
            error("System property '$key' has unrecognized value '$value'")
        }
    }
}

/**
 * The lower bound is fixed at 1. Bit 8 of usePlatformDefaults widens the upper bound from 0x1ffffe
 * to Int.MAX_VALUE. Because the bound never exceeds Int.MAX_VALUE and the fallback started as an
 * Int, toInt loses nothing.
 */
fun getSystemPropertyInt(fallback: Int, usePlatformDefaults: Int, key: String): Int {
    val min = 1.toLong()
    val max = if (usePlatformDefaults and 8 != 0) {
        Int.MAX_VALUE.toLong()
    } else {
        0x1ffffe.toLong()
    }
    val result = getSystemPropertyLong(key, fallback.toLong(), min, max)
    return result.toInt()
}

const val DEFAULT_FLAGS = 0

const val DEFAULT_MASK = 0

/**
 * Half-open: 0 until 5 gives 0..4 with step 1. An upper bound of Int.MIN_VALUE gives
 * IntSpan.EMPTY, because nothing lies below it and until - 1 would overflow to Int.MAX_VALUE.
 */
infix fun Int.until(until: Int): IntSpan {
    val intRange: IntSpan
    if (until <= Int.MIN_VALUE) {
        intRange = IntSpan.EMPTY
    } else {
        intRange = IntSpan(this, until - 1, 1)
    }
    return intRange
}

/**
 * Encodes true as 1, false as 0 and null as -1, which byteToBoolean reverses.
 */
fun Boolean?.booleanToByte(): Byte {
    return if (this != null) {
        if (this) {
            1
        } else {
            0
        }
    } else {
        -1
    }
}

/**
 * Any byte other than 0 or 1, including the -1 written for null, decodes to null.
 */
fun Byte.byteToBoolean(): Boolean? {
    return when (this.toInt()) {
        0 -> false
        1 -> true
        else -> null
    }
}

/**
 * Returns the first node in the child chain whose kindSet shares a bit with mask. The
 * aggregateChildKindSet test skips the walk when no descendant can match. A child with bit 2 set
 * ends the search with null, even if it also matches mask, because that bit is tested first. A
 * node that is not a ChainNode makes the cast throw.
 */
fun findNodeWithMask(node: LifecycleCallbacks, mask: Int): ChainNode? {
    val chainNode = node as ChainNode
    var child: ChainNode? = chainNode.node.child
    if (child != null && (child.aggregateChildKindSet and mask) != 0) {
        while (child != null) {
            val kindSet = child.kindSet
            if (kindSet and 2 != 0) {
                return null
            }
            if (kindSet and mask != 0) {
                return child
            }
            child = child.child
        }
        return null
    } else {
        return null
    }
}

/**
 * Computes the absolute shoelace area of x0,y0,x1,y1,x2,y2. Fewer than six values give 0, and any
 * extra values are ignored. For example, (0,0),(4,0),(0,3) leaves only 4*3 = 12, which halves to
 * 6.
 */
fun triangleArea(points: FloatArray): Float {
    if (points.size < 6) {
        return 0f
    } else {
        val x0: Float = points[0]
        val y0: Float = points[1]
        val x1: Float = points[2]
        val y1: Float = points[3]
        val x2: Float = points[4]
        val y2: Float = points[5]
        val area: Float = (x0 * y1 + y0 * x2 + x1 * y2 - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
        if (area < 0f) {
            return -area
        }
        return area
    }
}

/**
 * True only on an up-to-down transition that nobody has consumed.
 */
fun PointerChange.isPressedNotConsumed(): Boolean {
    val change = this
    return !change.isConsumed() && !change.previousPressed && change.pressed
}

/**
 * Uses the same press-transition test, but ignores consumption.
 */
fun PointerChange.isPressedUnconsumed(): Boolean {
    val change = this
    return !change.previousPressed && change.pressed
}

/**
 * True on a down-to-up transition, and only when the change is not consumed.
 */
fun PointerChange.isReleasedConsumed(): Boolean {
    val change = this
    return !change.isConsumed() && change.previousPressed && !change.pressed
}

/**
 * Detects a release transition regardless of consumption.
 */
fun PointerChange.isReleasedEvent(): Boolean {
    val change = this
    return change.previousPressed && !change.pressed
}

/**
 * Clamps into the inclusive range and throws IllegalArgumentException when the bounds are
 * inverted. Equal bounds return that bound. The Float, Int and Long variants below keep the same
 * rules, and a NaN receiver fails both comparisons and comes back unchanged.
 */
fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }

    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }

    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }

    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }

    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Works in double precision and then narrows to Float, so (0,0) to (3,4) gives 5.
 */
fun distanceFloat(aX: Float, aY: Float, bX: Float, bY: Float): Float {
    val dx: Double = (aX - bX).toDouble()
    val dy: Double = (aY - bY).toDouble()
    val distance: Double = Math.sqrt(dy * dy + dx * dx)
    return distance.toFloat()
}

/**
 * The coordinate differences are taken in Int arithmetic before being widened to Double.
 */
fun distanceInt(aX: Int, aY: Int, bX: Int, bY: Int): Float {
    val dx: Double = (aX - bX).toDouble()
    val dy: Double = (aY - bY).toDouble()
    val distance: Double = Math.sqrt(dy * dy + dx * dx)
    return distance.toFloat()
}

/**
 * Only presence is checked, so a key mapped to null still passes.
 */
fun requireBundleKey(key: String, bundle: Bundle) {
    if (!bundle.containsKey(key)) {
        throw IllegalArgumentException("Bundle must contain $key")
    }
}

/**
 * Backslash-escapes the listed quote, backslash and control bytes, passes printable bytes 32..126
 * through, and writes every other byte as a backslash plus three octal digits. An empty input
 * returns early without allocating a builder.
 */
fun escapeByteString(input: ByteString): String {
    val size: Int = input.size()
    if (size != 0) {
        val builder: StringBuilder = StringBuilder(size)
        var index: Int = 0
        while (index < size) {
            val value: Byte = input.a(index)

            when (value.toInt()) {
                39 -> {
                    builder.append("\\\'")
                }

                34 -> {
                    builder.append("\\\"")
                }

                92 -> {
                    builder.append("\\\\")
                }

                7 -> {
                    builder.append("\\a")
                }

                8 -> {
                    builder.append("\\b")
                }

                9 -> {
                    builder.append("\\t")
                }

                10 -> {
                    builder.append("\\n")
                }

                11 -> {
                    builder.append("\\v")
                }

                12 -> {
                    builder.append("\\f")
                }

                13 -> {
                    builder.append("\\r")
                }

                else -> {
                    if (value >= 32 && value <= 126) {
                        builder.append(value.toInt().toChar())
                    } else {
                        // Octal escape of the (sign-extended) byte value
                        builder.append('\\')
                        // The masks keep only the low eight bits, so sign extension is harmless:
                        // -1 gives backslash 377, and 127 gives backslash 177.
                        builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                        builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                        builder.append(((value.toInt() and 7) + 48).toChar())
                    }
                }
            }

            index++
        }
        return builder.toString()
    } else {
        return ""
    }
}

/**
 * Reads two remembered slots in a fixed order. The first holds a FlingDecayAnimation built from
 * the density consumed through the composition local. It is rebuilt when density.density changes
 * or the slot is empty. The second holds a b built from that animation and is rebuilt whenever the
 * first instance changes, so a density change recreates both.
 */
fun rememberGestureDetector(composer: ComposeContext): b {
    GestureDefaults.BASE_VALUE
    val compositionLocalKey: CompositionLocalKey = k.h
    val composerImpl: ComposeContextImpl = composer as ComposeContextImpl
    val density: ResolverScope = composerImpl.consume(compositionLocalKey) as ResolverScope
    val densityChanged: Boolean = composerImpl.changed(density.density)
    var rememberedState: Any? = composerImpl.rememberedValue()
    val empty = ComposeSentinels.EMPTY
    if (densityChanged || rememberedState === empty) {
        val decaySpec = FlingDecaySpec(density)
        rememberedState = FlingDecayAnimation(decaySpec)
        composerImpl.updateRememberedValue(rememberedState)
    }
    val pressGestureState: FlingDecayAnimation = rememberedState as FlingDecayAnimation

    val stateChanged: Boolean = composerImpl.changed(pressGestureState)
    var gestureDetector: Any? = composerImpl.rememberedValue()
    if (stateChanged || gestureDetector === empty) {
        gestureDetector = b(pressGestureState)
        composerImpl.updateRememberedValue(gestureDetector)
    }
    return gestureDetector as b
}

/**
 * Returns the nearest ViewTreeOwner stored under the view_tree_lifecycle_owner tag, starting at
 * view itself. A tag of another type moves the walk to the parent, and a parent that is not a View
 * ends it with null.
 */
fun findViewTreeLifecycleOwner(view: View?): ViewTreeOwner? {
    var current: View? = view

    while (current != null) {
        val tag = current.getTag(R.id.view_tree_lifecycle_owner)

        (tag as? ViewTreeOwner)?.let { return it }

        val parent: ViewParent? = ComposeAndProtoUtils.findViewTreeParent(current)
        current = parent as? View
    }

    return null
}

/**
 * When a Spanned has a MetricAffectingSpan transition inside the range, each run between
 * transitions is measured with a copy of textPaint updated by that run's spans. The run widths add
 * into right while left stays 0. Top and bottom take the extremes, starting from 0, so the result
 * always includes the baseline row. Otherwise, one call measures the whole range.
 */
fun measureTextBounds(textPaint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
    val spanned: Spanned? = text as? Spanned
    spanned?.let {
        // Starting at start - 1 lets a span that begins exactly at start count. A result equal to
        // end means no metric span changes inside the range.
        val nextTransition = it.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java)
        if (nextTransition != end) {
            val wholeBounds = Rect()
            val charsBounds = Rect()
            val tempPaint = TextPaint()
            var startPos = start

            while (startPos < end) {
                val endPos = it.nextSpanTransition(startPos, end, MetricAffectingSpan::class.java)
                val spans = it.getSpans(startPos, endPos, MetricAffectingSpan::class.java)

                // Reset on every run so that span effects from earlier runs do not carry into this
                // one.
                tempPaint.set(textPaint)
                spans.forEach { span ->
                    if (it.getSpanStart(span) != it.getSpanEnd(span)) {
                        span.updateMeasureState(tempPaint)
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    tempPaint.getTextBounds(text, startPos, endPos, charsBounds)  // API 29 accepts CharSequence
                } else {
                    tempPaint.getTextBounds(text.toString(), startPos, endPos, charsBounds)  // Prior to API 29, only String is accepted.
                }

                wholeBounds.right += charsBounds.width()

                wholeBounds.top = wholeBounds.top.coerceAtMost(charsBounds.top)
                wholeBounds.bottom = wholeBounds.bottom.coerceAtLeast(charsBounds.bottom)

                startPos = endPos
            }

            return wholeBounds
        }
    }

    return Rect().also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textPaint.getTextBounds(text, start, end, it)  // API 29 accepts CharSequence
        } else {
            textPaint.getTextBounds(text.toString(), start, end, it)  // Prior to API 29, only String is accepted.
        }
    }
}

/**
 * UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so any value above -65 is a
 * lead or ASCII byte.
 */
val Byte.isNotUtf8ContinuationByte: Boolean
    get() = this > -65

/**
 * position and extendedTouchSlop pack Float bit patterns, and size packs integer width and height.
 * Slop applies only when type is 1; otherwise it is multiplied by 0. For example, with width 100,
 * slop 10 and type 1, x 105 is inside and x 111 is outside. With any other type, x 101 is already
 * outside.
 */
fun PointerChange.isOutsideBounds(size: Long, extendedTouchSlop: Long): Boolean {
    val change: PointerChange = this
    // The extra slop only applies to pointers of type 1
    val slopFactor: Float = (if (change.type == 1) 1 else 0).toFloat()
    val positionOnScreen: Long = change.position
    val px: Float = Float.fromBits((positionOnScreen shr 32).toInt())
    val py: Float = Float.fromBits((positionOnScreen and 0xffffffffL).toInt())
    val slopX: Float = Float.fromBits((extendedTouchSlop shr 32).toInt()) * slopFactor
    val slopY: Float = Float.fromBits((extendedTouchSlop and 0xffffffffL).toInt()) * slopFactor
    val width: Int = (size shr 32).toInt()
    val height: Int = (size and 0xffffffffL).toInt()
    return px > width + slopX || px < -slopX || py < -slopY || py > height + slopY
}

/**
 * Whether android.app.Application loads through cl picks the source of providers. If it does not
 * load, ServiceLoader is used with cl, falling back to the default loader when cl finds nothing.
 * If it does load, each candidate is built through its public no-arg constructor. validator must
 * be non-null once any provider exists, and candidateClasses must be non-null on the second path.
 * The result is filtered, sorted and unmodifiable.
 */
fun loadSortedServices(
    c: Class<*>,
    candidateClasses: List<Class<*>>?,
    cl: ClassLoader,
    validator: ProviderPriority?
): List<Any> {
    @Suppress("UNCHECKED_CAST")
    val serviceClass: Class<Any> = c as Class<Any>
    var providers: Iterable<Any>? = null
    try {
        Class.forName("android.app.Application", false, cl)
    } catch (ex: Exception) {
        // Not on Android: use the regular service lookup
        var serviceLoad: ServiceLoader<Any> = ServiceLoader.load(serviceClass, cl)
        if (!serviceLoad.iterator().hasNext()) {
            serviceLoad = ServiceLoader.load(serviceClass)
        }
        providers = serviceLoad
    }
    if (providers == null) {
        // On Android: instantiate the given candidate classes directly
        val objects: MutableList<Any> = mutableListOf<Any>()
        for (clazz in candidateClasses!!) {
            var instance: Any? = null
            try {
                // asSubclass throws ClassCastException for a candidate that is not a subtype of c,
                // and that candidate is skipped silently. Any other failure is rethrown as
                // ServiceConfigurationError.
                instance = clazz.asSubclass(serviceClass).getConstructor().newInstance()
            } catch (castEx: ClassCastException) {
            } catch (e: Throwable) {
                val msg: String =
                    String.format("Provider %s could not be instantiated %s", clazz.name, e)
                throw ServiceConfigurationError(msg, e)
            }
            if (instance == null) {
                continue
            }
            objects.add(instance)
        }
        providers = objects
    }
    val filtered: MutableList<Any> = mutableListOf()
    for (provider in providers) {
        if (!validator!!.isAvailable(provider)) {
            continue
        }
        filtered.add(provider)
    }

    // reverseOrder flips ProviderOrder, so the elements it ranks largest come first.
    Collections.sort(filtered, Collections.reverseOrder(ProviderOrder(validator, 2)))

    return Collections.unmodifiableList(filtered)
}

/**
 * When spec.type is null, the type is inferred from spec.value in order. That order is int, long
 * and float arrays, Boolean, BooleanArray, null as STRING, String arrays, Parcelable arrays,
 * Serializable arrays, Parcelable, and otherwise SerializableType. Because Parcelable is tested
 * before Serializable, a class implementing both gets a Parcelable type.
 */
inline fun buildAttributeEntry(
    attrName: String, builder: SemanticsBuilder.() -> Unit
): AttributeEntry {
    val semanticsBuilder: SemanticsBuilder = SemanticsBuilder()
    builder.invoke(semanticsBuilder)
    val spec: SemanticsSpec = semanticsBuilder.spec
    var type: PropertyType? = spec.type as PropertyType?
    if (type == null) {
        val value: Any? = spec.value
        if (value is IntArray) {
            type = PropertyType.INT_ARRAY
        } else if (value is LongArray) {
            type = PropertyType.LONG_ARRAY
        } else if (value is FloatArray) {
            type = PropertyType.FLOAT_ARRAY
        } else if (value is Boolean) {
            type = PropertyType.BOOL
        } else if (value is BooleanArray) {
            type = PropertyType.BOOL_ARRAY
        } else if (value == null) {
            type = PropertyType.STRING
        } else {
            type = null
        }
        if (type == null) {
            if (value is Array<*> && value.isArrayOf<String>()) {
                type = PropertyType.STRING_ARRAY
            } else {
                val valueClass: Class<*> = value!!.javaClass
                if (valueClass.isArray && Parcelable::class.java.isAssignableFrom(valueClass.componentType!!)) {
                    type = ParcelableArrayType(valueClass.componentType as Class<Parcelable>)
                } else if (valueClass.isArray && Serializable::class.java.isAssignableFrom(valueClass.componentType!!)) {
                    type = SerializableArrayType(valueClass.componentType as Class<Serializable>)
                } else if (value is Parcelable) {
                    type = ParcelableType(valueClass)
                } else {
                    type = SerializableType(valueClass)
                }
            }
        }
    }
    val aflag: Boolean = spec.contentDescriptionFlag
    val value: Any? = spec.value
    val flag: Boolean = spec.indexParentFlag
    val flag1: Boolean = spec.editableTextValueFlag
    val config: SemanticsConfig = SemanticsConfig(
        type,
        aflag,
        value,
        flag,
        flag1,
    )
    val entry: AttributeEntry = AttributeEntry(
        attrName,
        config,
    )
    return entry
}

/**
 * Returns the OffsetMath.subtract result of position and previousPosition. It is replaced by 0
 * only when the change is consumed and referenceDown is false.
 */
fun getMovementDelta(change: PointerChange, referenceDown: Boolean): Long {
    val previous: Long = change.previousPosition
    val delta: Long = OffsetMath.subtract(change.position, previous)
    if (!referenceDown && change.isConsumed()) {
        return 0L
    } else {
        return delta
    }
}

/**
 * Shifts 0.5 toward the sign before toInt truncates: 2.5 gives 3, 2.4 gives 2, and -2.5 gives -3.
 */
val Float.roundHalfAway: Int
    get() {
        if (this < 0.0f) {
            return (this + -0.5f).toInt()
        } else {
            return (this + 0.5f).toInt()
        }
    }

/**
 * Passing null leaves no owner on this view, so findViewTreeLifecycleOwner moves on to its
 * parents.
 */
fun View.setViewTreeLifecycleOwner(lifecycleOwner: ViewTreeOwner?) = setTag(
    R.id.view_tree_lifecycle_owner,
    lifecycleOwner
)

/**
 * An empty array gives 0, and Int addition wraps on overflow.
 */
fun sumInts(arr: IntArray): Int {
    var sum: Int = 0
    for (element in arr) {
        var current: Int = element
        var total: Int = current
        var res: Int = sum + total
        sum = res
    }
    return sum
}

/**
 * A non-positive step throws IllegalArgumentException. A non-positive range.step flips the sign,
 * so 10 down to 0 with step 3 becomes 10..0 step -3. first and last are copied unchanged.
 */
fun stepRange(range: IntSpan, step: Int): IntStepProgression {

    if (!(step > 0)) {
        throw IllegalArgumentException("Step must be positive, was: " + step + ".")
    }
    return if (range.step > 0) {
        IntStepProgression(
            range.first,
            range.last,
            step,
        )
    } else {
        IntStepProgression(
            range.first,
            range.last,
            -step,
        )
    }
}
