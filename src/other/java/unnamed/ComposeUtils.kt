/*
 * Gathers static helpers for a Compose-based UI layer: word-boundary selection edits, lookups from
 * a Modifier node to its coordinator and owner, upward walks over composition slot tables,
 * coroutine start and exception routing, index-range checks, and lazily built icon vectors. The
 * companion holds shared mutable state: icon caches filled on first request and the
 * matrixApiAvailable flag that setImageMatrixCompat clears after one failure. The two composable
 * helpers follow the restart-group protocol. They fold the changed masks into dirty bits, then
 * either emit a surface or skip, and at the end register a block that can re-run them with the
 * same arguments. The instance side declares only abstract writer operations for bytes and
 * messages, which no companion helper calls.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.view.DragEvent
import android.view.View
import android.view.inputmethod.HandwritingGesture
import android.widget.ImageView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.AndroidComposeView
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$3`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$4`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$1`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$2`
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Abstract base whose instance members form a byte and message writer. Everything else is reached
 * statically through the companion.
 */
abstract class ComposeUtils {
    companion object {
        @JvmField
        var bluetoothDisabledIcon: IconVector? = null

        @JvmField
        var cachedIconW: IconVector? = null

        @JvmField
        var matrixApiAvailable = true

        @JvmField
        var cachedIconY: IconVector? = null

        @JvmField
        val emptyStateCache = EmptyStateCache()

        @JvmField
        val switchThumbContent = androidx.compose.runtime.internal.a(SwitchThumbLambda(), false, -1571120048)

        @JvmField
        val buttonLabelContent = androidx.compose.runtime.internal.a(ButtonLabelLambda(4), false, -1455401925)

        @JvmField
        val defaultSize = SizeValue(1.0f, 1.0f)

        @JvmField
        val defaultSpacing = SerialDescriptorBuilder(27)

        @JvmField
        val defaultLayoutFlag = SerialDescriptorBuilder(28)

        @JvmField
        val zeroInsets = FunctionFactory(3)

        @JvmField
        val noneInsets = FunctionFactory(2)

        @JvmField
        val compactInsets = FunctionFactory(4)

        @JvmField
        val wideInsets = FunctionFactory(5)

        @JvmField
        val startInsets = FunctionFactory(0)

        @JvmField
        val endInsets = FunctionFactory(1)

        @JvmField
        val defaultPaddingFlag = SerialDescriptorBuilder(29)

        @JvmField
        val defaultShape = FunctionDispatch(0)

        @JvmField
        val emptyTrace = arrayOf<StackTraceElement>()

        @JvmField
        val bluetoothOffIconDefinition = LifecycleCallbacks(22, SaveLambda(1), RestoreLambda(12))

        @JvmField
        val wifiIconDefinition = LifecycleCallbacks(22, SaveLambda(2), RestoreLambda(13))

        @JvmField
        val batteryIconDefinition = LifecycleCallbacks(22, SaveLambda(3), RestoreLambda(14))

        @JvmField
        val signalIconDefinition = LifecycleCallbacks(22, SaveLambda(4), RestoreLambda(15))

        @JvmField
        val volumeIconDefinition = LifecycleCallbacks(22, SaveLambda(5), RestoreLambda(16))

        @JvmField
        val emptyTraceTwo = arrayOf<StackTraceElement>()

        // Widens a collapsed range over the run of letters next to the cursor, then sends the edit commands.
        @JvmStatic
        fun expandSelectionToWordBoundaries(
            range: Long,
            source: TextHolder2,
            adjust: Boolean,
            onCommand: CommandCallback
        ) {
            // Copied because the adjust branch may replace it with a widened range. When adjust is
            // false, the caller's range is used unchanged.
            var currentRange = range
            if (adjust) {
                val defaultRange = TextRangeUtils.defaultValue
                // The range holds start in the high 32 bits and end in the low 32 bits. For
                // example, 0x0000000300000005 unpacks to start 3 and end 5.
                var start = (currentRange shr 32).toInt()
                var end = (currentRange and 0xffffffffL).toInt()
                var after = 10
                var before: Int
                // At offset 0 there is no code point before start, so a fixed value is used in its
                // place. The same applies to after when end sits at the text length.
                if (start > 0) {
                    before = Character.codePointBefore(source, start)
                } else {
                    before = 10
                }
                if (end < source.text.length) {
                    after = Character.codePointAt(source, end)
                }
                // First case: the code point before start passes CharUtils.isLetter, and the one
                // at end passes isDigit or isUnderscore. Start then walks backwards while code
                // points pass isLetter. For example, if positions 0 and 1 pass isLetter and
                // position 2 passes isDigit, a collapsed range at 2 becomes (0, 2).
                if (CharUtils.isLetter(before) && (CharUtils.isDigit(after) || CharUtils.isUnderscore(after))) {
                    do {
                        // Character.charCount steps by two over a surrogate pair, so start never
                        // lands inside one.
                        start -= Character.charCount(before)
                        // Stops at 0 because Character.codePointBefore throws when the index is 0.
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(source, start)
                    } while (CharUtils.isLetter(before))
                    currentRange = TextRangePacker.pack(start, end)
                } else if (CharUtils.isLetter(after) && (CharUtils.isDigit(before) || CharUtils.isUnderscore(before))) {
                    while (true) {
                        end += Character.charCount(after)
                        // The length check comes before codePointAt, which would throw at an index
                        // equal to the length.
                        if (end != source.text.length) {
                            after = Character.codePointAt(source, end)
                            if (CharUtils.isLetter(after)) {
                                continue
                            }
                        }
                        currentRange = TextRangePacker.pack(start, end)
                        break
                    }
                }
            }
            // Only the low half (end) is kept for the cursor. The batch sends a collapsed range at
            // end, then TextRangeHolder2 with the range length and 0, both in a single onCommand
            // call.
            val cursor = (0xffffffffL and currentRange).toInt()
            val selection = TextRangeHolder(cursor, cursor)
            val length = TextRangeUtils.rangeLength(currentRange)
            val commands = arrayOf<TextCommand>(selection, TextRangeHolder2(length, 0))
            onCommand.invoke(CommandBatch(commands))
        }

        @JvmStatic
        fun findLayoutNodeAncestor(
            requireLayoutNode: DelegatableElement,
            mask: Int
        ): androidx.compose.ui.node.l {
            // The !! throws if the node has no coordinator. The result is the coordinator itself
            // unless both of these hold: its U0() is this very node, and
            // NodeKinds.isAncestorFlag(mask) is true. In that case the coordinator's v is
            // returned, and the !! throws if v is null.
            val coordinator = (requireLayoutNode as AttachableNode).node.coordinator!!
            if (coordinator.U0() !== requireLayoutNode || !NodeKinds.isAncestorFlag(mask)) {
                return coordinator
            }
            return coordinator.v!!
        }

        @JvmStatic
        fun getLayoutCoordinates(requireLayoutCoordinates: DelegatableElement): androidx.compose.ui.node.l {
            // The node's attachment is checked first. Then the coordinator found with mask 2 is
            // checked, through its U0() result. Both failures go through
            // StateChecks.throwIllegalState with different messages.
            if (!(requireLayoutCoordinates as AttachableNode).node.isAttached) {
                StateChecks.throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            val layoutNode = findLayoutNodeAncestor(requireLayoutCoordinates, 2)
            if (!layoutNode.U0().isAttached) {
                StateChecks.throwIllegalState("LayoutCoordinates is not attached.")
            }
            return layoutNode
        }

        @JvmStatic
        fun getNodeCoordinator(requireCoordinator: DelegatableElement): androidx.compose.ui.node.h {
            val coordinator = (requireCoordinator as AttachableNode).node.coordinator
            // A missing coordinator is reported through an ErrorFactory exception rather than a
            // null return. Callers such as getOwner and forEachChildLayout therefore fail here
            // when the node is not attached.
            if (coordinator == null) {
                throw ErrorFactory.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            }
            return coordinator.u
        }

        @JvmStatic
        fun getOwner(requireOwner: DelegatableElement): NodeOwner {
            // getNodeCoordinator runs first, so an unattached node fails there before this owner
            // check.
            val owner: AndroidComposeView? = getNodeCoordinator(requireOwner).t
            if (owner == null) {
                throw ErrorFactory.illegalState("This node does not have an owner.")
            }
            return owner
        }

        @JvmStatic
        fun setTextAlpha(
            paint: TextPaint,
            alpha: Float
        ) {
            var alpha = alpha
            // A NaN alpha leaves the paint untouched. Other values are clamped to [0, 1], scaled
            // by 255 and rounded: 0.5 gives Math.round(127.5) = 128, 1.7 gives 255 and -2 gives 0.
            if (!alpha.isNaN()) {
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                paint.setAlpha(Math.round((if (alpha > 1.0f) 1.0f else alpha) * 255))
            }
        }

        @JvmStatic
        fun collectNodeValues(
            table: NodeTable,
            index: Int,
            anchor: Int?
        ): ArrayList<*> {
            // Walks from the group at index up through each parent until parentOf returns a
            // negative index. Each group adds one entry: its key, its object key or
            // ComposerSentinel.EMPTY, its data, and an anchor. The first entry gets the caller's
            // anchor. Each later entry gets the anchor of the child it came from. For example,
            // with index 7 whose parent 3 is a root, entry 7 gets anchor, then entry 3 gets
            // anchorAt(7).
            var current = index
            var currentAnchor: Any? = anchor
            val nodeCollector: SourceCollector = NodeCollector(table)
            var parent = table.parentOf(current)
            var groupAnchor = table.anchorAt(current)
            while (current >= 0) {
                val value: Any? = if (table.hasObjectKeyFlag(current)) table.objectKeyOf(table.groups, current) else ComposerSentinel.EMPTY
                nodeCollector.add(table.keyOf(current), value, table.table.dataAt(current), currentAnchor)
                if (parent >= 0) {
                    val parentAnchor = table.anchorAt(parent)
                    val grandParent = table.parentOf(parent)
                    val previousAnchor = groupAnchor
                    groupAnchor = parentAnchor
                    current = parent
                    parent = grandParent
                    currentAnchor = previousAnchor
                    continue
                }
                current = parent
                currentAnchor = groupAnchor
            }
            // The cast relies on NodeCollector exposing its result as an ArrayList.
            return nodeCollector.result as ArrayList<*>
        }

        @JvmStatic
        fun startSuspendBlock(
            block: SuspendFunction2,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Any? {
            // Starts block right away on the calling thread, without dispatching through an
            // interceptor. The wrapper around completion depends on whether the context is exactly
            // EmptyCoroutineContext. The return value is whatever block returns, which may be the
            // suspension marker instead of a result.
            val context: CoroutineContext = completion.context
            val impl: BaseContinuationImpl = if (context === EmptyCoroutineContext)
                `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$1`(completion)
            else
                `IntrinsicsKt__IntrinsicsJvmKt$createSimpleCoroutineForSuspendFunction$2`(completion, context)
            // Checks that block takes two arguments, the receiver and the continuation, before the
            // unchecked invoke.
            ArityChecks.checkArity(2, block)
            return block.invoke(receiver, impl)
        }

        @JvmStatic
        fun switchWithAnimation(
            checked: ClickAction,
            modifier: ModifierChain,
            enabled: Boolean,
            shape: ShapeStyle,
            colors2: ColorSet,
            leadingThumb: androidx.compose.material3.b,
            trailingThumb: androidx.compose.runtime.internal.a,
            composer: ComposerApi,
            changed: Int
        ) {
            val composer = composer as ComposerHandle
            // Every path, including the skip branch, reaches endRestartGroup below, so the group
            // is always closed.
            composer.startRestartGroup(2136075085)
            val dirty: Int
            // The changed mask gives each parameter a three-bit slot starting at bit 1 (slot i
            // sits at bits 1+3i to 3+3i). When a slot is zero, the composer is asked and 4<<3i
            // (changed) or 2<<3i (same) is set. For checked that means 4 or 2, and for modifier 32
            // or 16.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(checked)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The slot for enabled (0x180) and, further on, slots 6 and 7 (0xd80000) are filled
            // with fixed values instead of being compared.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(colors2)) 16384 else 8192)
            }
            var dirty3 = (if ((0x30000 and changed) == 0) dirty2 or (if (composer.changed(leadingThumb)) 131072 else 65536) else dirty2) or 0xd80000
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedInstance(trailingThumb)) 67108864 else 33554432)
            }
            var isEnabled = true
            // The second argument is false only when masking with 0x2492493 gives exactly
            // 0x2492492 (38347922). That happens when bit 0 is clear and bit 1+3i is set in every
            // slot from 0 to 8. A slot reported as changed (4<<3i) lacks that bit, so the body
            // runs.
            if (composer.shouldExecute(dirty3 and 1, (0x2492493 and dirty3) != 38347922)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.skipping()) {
                    composer.skipToGroupEnd()
                    isEnabled = enabled
                }
                composer.endDefaults()
                composer.startReplaceableGroup(1577885006)
                // The InteractionTracker is created once, when the remembered slot still holds
                // ComposerSentinel.EMPTY, and reused afterwards. The same instance reaches both
                // leadingThumb and the surface on every recomposition.
                var remembered = composer.rememberedValue()
                if (remembered === ComposerSentinel.EMPTY) {
                    remembered = InteractionTracker()
                    composer.updateRememberedValue(remembered)
                }
                val transition = remembered as InteractionTracker
                composer.endReplaceableGroup(false)
                // Container and content colours switch to the disabled variants when isEnabled is
                // false. In the final flags, 0x1ffe passes slots 0–3 through unchanged, and the
                // shift moves slot 6 up by two slots.
                SurfaceComposables.clickableSurface(
                    checked,
                    modifier,
                    isEnabled,
                    shape,
                    if (isEnabled) colors2.containerColor else colors2.disabledContainerColor,
                    if (isEnabled) colors2.contentColor else colors2.disabledContentColor,
                    0.0f,
                    (leadingThumb.a(isEnabled, transition, composer, ((dirty3 shr 6) and 0xe) or ((dirty3 shr 9) and 0x380)).value as DpValue).value,
                    null,
                    transition,
                    LambdaFactory.composableLambda(-1347531112, ContentLambda(trailingThumb, 5), composer),
                    composer,
                    (dirty3 and 0x1ffe) or ((dirty3 shl 6) and 0xe000000),
                    64
                )
            } else {
                composer.skipToGroupEnd()
                isEnabled = enabled
            }
            // When the scope is non-null, it receives a block that captures the arguments, with
            // the resolved isEnabled, so this function can be re-run on its own.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = SwitchRecomposer(checked, modifier, isEnabled, shape, colors2, leadingThumb, trailingThumb, changed, 0)
            }
        }

        @JvmStatic
        fun buttonWithLabel(
            modifier: ModifierChain,
            shape: ShapeStyle,
            colors: ColorSet,
            innerPadding: androidx.compose.material3.b,
            content: androidx.compose.runtime.internal.a,
            composer: ComposerApi,
            changed: Int,
            changed1: Int
        ) {
            val composer = composer as ComposerHandle
            composer.startRestartGroup(1359693790)
            // Bits of changed1 mark parameters the caller left at their defaults: 1 for modifier,
            // 2 for shape and 8 for innerPadding.
            val modifierDefault = changed1 and 1
            var dirty: Int
            var currentModifier: ModifierChain
            if (modifierDefault != 0) {
                // A defaulted modifier gets slot value 6 without a comparison, because its real
                // value is only chosen inside the defaults block.
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            var currentShape: ShapeStyle
            if ((changed and 0x30) == 0) {
                val shapeBits: Int
                if ((changed1 and 2) == 0) {
                    currentShape = shape
                    shapeBits = if (composer.changed(shape)) 32 else 16
                } else {
                    currentShape = shape
                    // A defaulted shape is recorded as unchanged (16) without asking the composer,
                    // since the value passed in is replaced later.
                    shapeBits = 16
                }
                dirty = dirty or shapeBits
            } else {
                currentShape = shape
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 256 else 128)
            }
            var currentPadding: androidx.compose.material3.b
            if ((changed and 0xc00) == 0) {
                val paddingBits: Int
                if ((changed1 and 8) == 0) {
                    currentPadding = innerPadding
                    paddingBits = if (composer.changed(innerPadding)) 2048 else 1024
                } else {
                    currentPadding = innerPadding
                    paddingBits = 1024
                }
                dirty = dirty or paddingBits
            } else {
                currentPadding = innerPadding
            }
            var dirty2 = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // Same skip test as in switchWithAnimation, but covering only slots 0–5: 0x12493
            // masked must equal 0x12492 (74898) for the body to be skipped.
            if (composer.shouldExecute(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
                composer.startDefaults()
                // On this path the defaults are not recomputed. Only the dirty slots of the
                // defaulted shape and padding are cleared, so stale comparison bits are not
                // forwarded.
                if ((changed and 1) != 0 && !composer.skipping()) {
                    composer.skipToGroupEnd()
                    if ((changed1 and 2) != 0) {
                        dirty2 = dirty2 and 0x70.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                } else {
                    // Defaults are resolved here: EmptyModifier.INSTANCE, a shape looked up
                    // through the composer, and a padding from ClipboardHelper.defaultElevation.
                    // Each resolved parameter has its dirty slot cleared.
                    currentModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else currentModifier
                    if ((changed1 and 2) != 0) {
                        currentShape = ShapeKeyResolver.resolveShapeFromComposer(ShapeTokens.DEFAULT, composer)
                        dirty2 = dirty2 and 0x70.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        currentPadding = ClipboardHelper.defaultElevation(63, 0.0f)
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                }
                composer.endDefaults()
                // The float handed to surface is read as a DpValue from the state returned by
                // currentPadding.a.
                val paddingValue = (currentPadding.a(true, null, composer, ((dirty2 shr 3) and 0x380) or 0x36).value as DpValue).value
                val contentLambda = LambdaFactory.composableLambda(-97109725, ContentLambda(content, 4), composer)
                val contentColor = colors.contentColor
                SurfaceComposables.surface(
                    currentModifier,
                    currentShape,
                    colors.containerColor,
                    contentColor,
                    0.0f,
                    paddingValue,
                    contentLambda,
                    composer,
                    (dirty2 and 0xe) or 0xc00000 or (dirty2 and 0x70) or ((dirty2 shl 6) and 0x380000),
                    16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block captures the resolved modifier, shape and padding, not the raw
                // arguments. A re-run therefore keeps the values chosen in the defaults block.
                endRestartGroup.updateBlock = ButtonRecomposer(currentModifier, currentShape, colors, currentPadding, content, changed, changed1)
            }
        }

        @JvmStatic
        fun forEachChildLayout(
            target: NodeVector,
            layoutNodeWrapper: AttachableNode
        ) {
            // Children are pushed in reverse order. Removing from the end, as getLastChild does,
            // then yields them first to last.
            val children = getNodeCoordinator(layoutNodeWrapper).y()
            var index = children.size - 1
            val items = children.content
            // Nothing is added when the reported size exceeds the backing array.
            if (index < items.size) {
                while (index >= 0) {
                    target.add((items[index] as androidx.compose.ui.node.h).L.g as AttachableNode)
                    index--
                }
            }
        }

        @JvmStatic
        fun layoutAndroidView(
            view: View,
            layoutNode: androidx.compose.ui.node.h
        ) {
            // The position comes back as two packed float bit patterns, x high and y low, the same
            // packing getDragPosition produces. Each is rounded to whole pixels, and the view is
            // laid out at its measured size. For example, x 10.6 and y 3.2 give layout(11, 3, 11 +
            // width, 3 + height).
            val position = (layoutNode.L.d as androidx.compose.ui.node.e).L(0L)
            val left = Math.round(Float.fromBits((position shr 32).toInt()))
            val top = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
            view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top)
        }

        @JvmStatic
        fun getLastChild(vector: NodeVector?): AttachableNode? {
            // Removes and returns the last element, so repeated calls drain the vector like a
            // stack. It returns null for a null or empty vector.
            if (vector != null) {
                var size = vector.size
                if (size != 0) {
                    size--
                    return vector.removeAt(size) as AttachableNode
                }
            }
            return null
        }

        @JvmStatic
        fun withAlpha(modifier: ModifierChain, alpha: Float): ModifierChain {
            // An alpha of exactly 1 returns the same modifier instance with nothing chained. Any
            // other value, including 0 or values above 1, is passed on unclamped.
            if (alpha == 1.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.d.c(modifier, alpha, 0.0f, null, 520187)
        }

        @JvmStatic
        fun setImageMatrixCompat(
            imageView: ImageView,
            imageMatrix: Matrix?
        ) {
            // From API 29 the platform setter is used directly.
            if (Build.VERSION.SDK_INT >= 29) {
                ImageViewApi29.setImageMatrix(imageView, imageMatrix)
                return
            }
            // Below API 29, a null matrix resets the drawable bounds to the content box: the view
            // size minus padding, so a 100-pixel-wide view with 8 pixels of padding on each side
            // gives width 84. The view is then invalidated. A null matrix with no drawable does
            // nothing.
            if (imageMatrix == null) {
                val drawable: Drawable? = imageView.getDrawable()
                if (drawable != null) {
                    drawable.setBounds(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom())
                    imageView.invalidate()
                    return
                }
            } else if (matrixApiAvailable) {
                // A non-null matrix tries the same setter. A NoSuchMethodError turns the attempt
                // off for the rest of the process through matrixApiAvailable.
                try {
                    ImageViewApi29.setImageMatrix(imageView, imageMatrix)
                } catch (unused: NoSuchMethodError) {
                    matrixApiAvailable = false
                }
            }
        }

        @JvmStatic
        fun findLayoutModifierNode(
            node: AttachableNode,
        ): androidx.compose.ui.node.f? {
            // Only nodes whose kindSet has bit 2 are searched. The node itself is returned if it
            // is an androidx.compose.ui.node.f. Otherwise its delegate chain is followed: the
            // search goes into a nested DelegateChainNode's delegate when that node also has bit
            // 2, and moves to child otherwise. The first match wins, and null is returned if none
            // is found.
            if ((node.kindSet and 2) != 0) {
                if (node is androidx.compose.ui.node.f) {
                    return node
                }
                if (node is DelegateChainNode) {
                    var delegate = node.delegate
                    while (delegate != null) {
                        if (delegate is androidx.compose.ui.node.f) {
                            return delegate
                        }
                        if (delegate is DelegateChainNode && (delegate.kindSet and 2) != 0) {
                            delegate = delegate.delegate
                            continue
                        }
                        delegate = delegate.child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun collectSlotTreeNodes(
            editor: SlotEditor,
            anchor: Int?,
            index: Int,
            parentIndex: Int?
        ): List<*> {
            var currentAnchor: Any? = anchor
            var current = index
            // The same upward walk as collectNodeValues, but over a SlotEditor. A closed editor or
            // one with no groups yields an empty list.
            if (!editor.closed && editor.groupCount() != 0) {
                val nodeCollector: SourceCollector = NodeCollector(editor)
                var parent: Int
                // The parent comes from the caller if given, otherwise from editor.parentIndex,
                // otherwise from the group table.
                if (parentIndex != null) {
                    parent = parentIndex
                } else {
                    parent = editor.parentIndex
                    if (parent < 0) {
                        parent = editor.parentOf(editor.groups, current)
                    }
                }
                // With no anchor given, the first anchor is the editor's current slot minus the
                // group's data start, plus the b value of the group's GroupSlotList if groupMap
                // has one. For example, currentSlot 12, data index 9 and b 2 give 5.
                if (anchor == null) {
                    val slotOffset = editor.currentSlot - editor.dataIndexOf(editor.groups, editor.addressOf(current))
                    val groupMap = editor.groupMap
                    val slotList: androidx.collection.c? = if (groupMap != null) groupMap.get(current) as GroupSlotList? else null
                    val extraSlots = if (slotList != null) slotList.b else 0
                    currentAnchor = slotOffset + extraSlots
                }
                // Groups occupy five ints each. When the group's address lies past the array, the
                // walk starts from its parent instead.
                val address = editor.addressOf(current) * 5
                val groups = editor.groups
                var key: Int
                if (address < groups.size) {
                    key = editor.keyAt(current)
                } else {
                    val grandParent = if (parent >= 0) editor.parentOf(groups, parent) else parent
                    key = editor.keyAt(parent)
                    current = parent
                    parent = grandParent
                }
                while (current >= 0) {
                    val groupAddress = editor.addressOf(current)
                    nodeCollector.add(
                        key,
                        if ((editor.groups[groupAddress * 5 + 1] and 0x20000000) != 0) editor.objectKeyAt(current) else ComposerSentinel.EMPTY,
                        editor.groupDataAt(current),
                        currentAnchor
                    )
                    // Each parent's entry gets the anchor of the group just added.
                    currentAnchor = editor.anchorAt(current)
                    if (parent >= 0) {
                        val grandParent = editor.parentOf(editor.groups, parent)
                        key = editor.keyAt(parent)
                        current = parent
                        parent = grandParent
                        continue
                    }
                    current = parent
                }
                return nodeCollector.result as ArrayList<*>
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        fun checkStartEndIndices(
            startIndex: Int,
            endIndex: Int,
            size: Int
        ) {
            // Bounds are checked before order. (-1, 5, 10) throws IndexOutOfBoundsException, (4,
            // 2, 10) throws IllegalArgumentException, and (0, 10, 10) and the empty range (3, 3,
            // 10) both pass.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException(IndexMessages.rangeMessage("startIndex: ", startIndex, endIndex, " > endIndex: "))
            }
        }

        @JvmStatic
        fun checkFromToIndices(
            fromIndex: Int,
            toIndex: Int,
            size: Int
        ) {
            // Same checks and exception types as checkStartEndIndices, with from/to wording in the
            // messages.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(IndexMessages.rangeMessage("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        @JvmStatic
        fun createCoroutineFrom(
            completion: Continuation<Any?>,
            frame: Continuation<Any?>,
            block: SuspendFunction2
        ): Continuation<*> {
            // A block that is itself a BaseContinuationImpl builds the coroutine through its own
            // create. Any other block is wrapped in one of two classes, chosen by whether frame's
            // context is exactly EmptyCoroutineContext. The returned continuation is neither
            // started nor intercepted.
            if (block is BaseContinuationImpl) {
                return (block as BaseContinuationImpl).create(completion, frame)
            }
            val context: CoroutineContext = frame.context
            if (context === EmptyCoroutineContext) {
                return `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$3`(
                    frame,
                    completion,
                    block
                )
            }
            return `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$4`(
                frame,
                context,
                block,
                completion
            )
        }

        @JvmStatic
        fun failInternalAssertion(message: String?, vararg args: Any?) {
            // Never returns. The message is a String.format pattern filled with args and prefixed
            // with "INTERNAL ASSERTION FAILED: ".
            throw AssertionError("INTERNAL ASSERTION FAILED: ".plus(java.lang.String.format(message, *args)))
        }

        @JvmStatic
        fun handleFallbackText(
            handwritingGesture: HandwritingGesture,
            onCommand: CommandCallback
        ): Int {
            // A gesture without fallback text sends nothing and returns 3. Otherwise one
            // FallbackCommand carrying the text is sent and 5 is returned.
            val fallbackText = handwritingGesture.fallbackText
            if (fallbackText == null) {
                return 3
            }
            onCommand.invoke(FallbackCommand(fallbackText, 1))
            return 5
        }

        @JvmStatic
        fun findGroupIndexByKey(
            reader: NodeTable,
            key: ScreenNode,
            start: Int,
            end: Int
        ): Int? {
            // Depth-first search over group indices [start, end). A group matches when it has an
            // object key, key 206 and object key CompositionKeys.referenceKey, and its first slot
            // is a RememberedEntry whose observer is a ContextHolder with a context equal to key.
            // Children are searched recursively before the next sibling. The result is null if
            // nothing matches.
            var i = start
            while (true) {
                var holder: ContextHolder? = null
                if (i >= end) {
                    return null
                }
                val groups = reader.groups
                // The group's fourth int added to i gives the index after its subtree. That index
                // bounds the recursive child search and is where the loop continues.
                val next = groups[i * 5 + 3] + i
                if (reader.hasObjectKey(i) && reader.keyOf(i) == 206 && reader.objectKeyOf(groups, i) == CompositionKeys.referenceKey) {
                    val slot = reader.slotAt(i, 0)
                    val entry: RememberedEntry? = if (slot is RememberedEntry) slot else null
                    val observer: ObserverEntry? = if (entry != null) entry.observer else null
                    if (observer is ContextHolder) {
                        holder = observer
                    }
                    if (holder != null && holder.context.equals(key)) {
                        return i
                    }
                }
                if (reader.hasChildren(i)) {
                    i++
                    val groupIndex = findGroupIndexByKey(reader, key, i, next)
                    if (groupIndex != null) {
                        return groupIndex
                    }
                }
                i = next
            }
        }

        @JvmStatic
        fun getBluetoothDisabledIcon(): IconVector {
            // The icon is built once on a 24 by 24 viewport and stored in bluetoothDisabledIcon.
            // Later calls return the stored instance.
            val cached = bluetoothDisabledIcon
            if (cached != null) {
                return cached
            }
            val builder = IconVectorBuilder("Outlined.BluetoothDisabled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultPathData = VectorDefaults.emptyPathData
            val fill = SolidFill(Palette.defaultFill)
            val path = IconPathBuilder(2)
            path.moveTo(13.0f, 5.83f)
            path.lineToRelative(1.88f, 1.88f)
            path.lineToRelative(-1.6f, 1.6f)
            path.lineToRelative(1.41f, 1.41f)
            path.lineToRelative(3.02f, -3.02f)
            path.lineTo(12.0f, 2.0f)
            path.horizontalLineToRelative(-1.0f)
            path.verticalLineToRelative(5.03f)
            path.lineToRelative(2.0f, 2.0f)
            path.verticalLineToRelative(-3.2f)
            path.close()
            path.moveTo(5.41f, 4.0f)
            path.lineTo(4.0f, 5.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(11.0f, 14.41f)
            path.verticalLineTo(22.0f)
            path.horizontalLineToRelative(1.0f)
            path.lineToRelative(4.29f, -4.29f)
            path.lineToRelative(2.3f, 2.29f)
            path.lineTo(20.0f, 18.59f)
            path.lineTo(5.41f, 4.0f)
            path.close()
            path.moveTo(13.0f, 18.17f)
            path.verticalLineToRelative(-3.76f)
            path.lineToRelative(1.88f, 1.88f)
            path.lineTo(13.0f, 18.17f)
            path.close()
            IconVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            bluetoothDisabledIcon = icon
            return icon
        }

        @JvmStatic
        fun getEmptyInstance(): TextOverflowValues {
            return TextOverflowValues.EMPTY
        }

        // Packs x into the high and y into the low 32 bits.
        @JvmStatic
        fun getDragPosition(dragAndDropEvent: DragEventWrapper): Long {
            val dragEvent = dragAndDropEvent.event as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            // Raw float bits are stored, not rounded values. Each half is read back with
            // Float.fromBits, as layoutAndroidView does.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun handleCoroutineException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            var exception = exception
            try {
                // The context's CoroutineExceptionHandler is preferred. When there is none, the
                // exception goes to ClipboardHelper.handleUncaught.
                val coroutineExceptionHandler = context.get(HandlerKeys.exceptionHandlerKey) as CoroutineExceptionHandler?
                if (coroutineExceptionHandler != null) {
                    coroutineExceptionHandler.handleException(context, exception)
                    return
                }
            } catch (throwable: Throwable) {
                // If the handler throws something other than the original exception, that
                // throwable is wrapped in a RuntimeException, with the original passed to
                // CharUtils.addSuppressed. If the handler rethrows the original, it is forwarded
                // unchanged.
                if (exception !== throwable) {
                    val runtimeException =
                        RuntimeException("Exception while trying to handle coroutine exception", throwable)
                    CharUtils.addSuppressed(runtimeException, exception)
                    exception = runtimeException
                }
                ClipboardHelper.handleUncaught(context, exception)
                return
            }
            ClipboardHelper.handleUncaught(context, exception)
        }

        @JvmStatic
        fun requireCondition(value: Boolean, message: String?, vararg args: Any?) {
            // A false condition fails through failInternalAssertion with the formatted message.
            if (!value) {
                failInternalAssertion(message, *args)
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun requireNonNullMessage(value: Any?, message: String?, vararg args: Any?) {
            // A null value fails through failInternalAssertion with the formatted message.
            if (value == null) {
                failInternalAssertion(message, *args)
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun applyFocusRequester(modifier: ModifierChain, tracker: InteractionTracker): ModifierChain {
            return modifier.then(FocusRequesterNode(tracker))
        }

        @JvmStatic
        fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only a ContinuationImpl is intercepted. A null intercepted() result, or any other
            // continuation type, returns the input unchanged.
            val impl: ContinuationImpl? = continuation as? ContinuationImpl
            if (impl != null) {
                val intercepted: Continuation<Any?>? = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun createSuspendingSequence(
            block: SuspendFunction2,
            next: SingleArgFunction
        ): LifecycleCallbacks {
            // Pairs the wrapped block with next in LifecycleCallbacks, the same shape as the icon
            // definitions above. next is checked for a single argument before it is stored.
            val sequenceWrapper = SequenceWrapper(4, block)
            ArityChecks.checkArity(1, next)
            return LifecycleCallbacks(22, sequenceWrapper, next)
        }

        @JvmStatic
        fun getOffsetAlongOrientation(
            layoutOrientation: MeasuredItem,
            requireOffsetAlongOrientation: Orientation
        ): Int {
            val requireOffset: Long
            // offset holds x in the high 32 bits and y in the low 32 bits. Vertical takes the low
            // half and Horizontal the high half. For example, 0x0000000A00000014 gives 20 for
            // Vertical and 10 for Horizontal.
            if (requireOffsetAlongOrientation === Orientation.Vertical) {
                requireOffset = 4294967295L and layoutOrientation.offset
            } else {
                requireOffset = layoutOrientation.offset shr 32
            }
            return requireOffset.toInt()
        }
    }

    /**
     * The instance side is only these writer operations. The companion helpers above do not call
     * any of them.
     */
    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    abstract fun writeFieldsTo(schema: MessageSchema, value: MessageValue)

    abstract fun writeElement(value: MessageValue)

    abstract fun writeMessage(message: com.google.protobuf.a)

    abstract fun flush()
}
