/*
 * Packs many unrelated one-argument callbacks into a single Function1: invoke switches on caseId,
 * then casts both the captured target and the incoming argument to the types that branch expects.
 * The branches cover string rendering for collections and maps, Compose drawing of borders and an
 * indicator strip, semantics and effect setup, lazy-grid scroll handling, datastore cleanup,
 * preference pruning, and forwarding to view models. The class holds no state besides target and
 * caseId, so each instance is fixed to one branch when it is built. Pairing a caseId with the
 * wrong target or argument type fails with ClassCastException at the first cast.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.datastore.core.CorruptionException
import com.google.firebase.sessions.SessionDataSerializer
import com.calnelin.app.models.Config
import com.calnelin.app.models.Shop
import com.calnelin.app.repository.GlobalRepositoryImpl
import com.calnelin.app.screens.bookings.BookingsViewModel
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel
import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel
import android.view.View
import java.io.IOException
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

/**
 * target is whatever object the chosen branch needs, and each branch casts it, so its runtime type
 * must match caseId; any caseId outside 0 to 28 runs the else branch.
 */
class LambdaCallback(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches that only cause effects return Unit, and the others return a value (a string, an
     * EffectDisposal, an index, a Float, a resolved typeface or null), so callers must know which
     * caseId they built.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 ->
                {
                    // Comparing by identity with the owning collection prints a placeholder
                    // instead of calling toString on the collection itself, which would recurse
                    // without end when a collection contains itself.
                    if (arg === (target as BaseCollection)) {
                        "(this Collection)"
                    } else {
                        "$arg"
                    }
                }
            1 ->
                {
                    // Renders one entry as key=value and substitutes a placeholder when either
                    // side is the map itself, for the same recursion reason; for example, key "a"
                    // mapped to the map gives a=(this Map).
                    val entry = arg as Map.Entry<*, *>
                    val map = target as BaseMap
                    val builder = StringBuilder()
                    val key = entry.key
                    val keyPart = builder.append(if (key === map) "(this Map)" else "$key").append('=')
                    val value = entry.value
                    keyPart.append(if (value !== map) "$value" else "(this Map)").toString()
                }
            2 ->
                {
                    val receiver = arg as NodeScope
                    val node = target as LocalConsumerNode
                    // The block receives the receiver together with the value that currentValueOf
                    // returns for e.b at this node.
                    node.block.invoke(receiver, NodeLocals.currentValueOf(node, androidx.compose.ui.platform.e.b))
                    Unit
                }
            // Records handle info for a cursor handle anchored at the middle, with the position
            // taken from provide on every call.
            3 ->
                {
                    (arg as SemanticsReceiver).set(
                        SemanticsKeys.handleInfo,
                        HandleInfo(Handle.Cursor, (target as OffsetSource).provide(), SelectionHandleAnchor.Middle, true),
                    )
                    Unit
                }
            4 ->
                {
                    // The scope argument is only cast. The returned EffectDisposal wraps the
                    // target with tag 5, and the other effect branches differ only in target type
                    // and tag.
                    arg as EffectScope
                    EffectDisposal(target as androidx.compose.foundation.text.contextmenu.provider.a, 5)
                }
            5 ->
                {
                    arg as EffectScope
                    EffectDisposal(target as androidx.compose.material3.y, 6)
                }
            6 ->
                {
                    // Border drawing reads the width, brush and shape from the node, derives a
                    // stroke size from density and the packed size returned by scope.a.c(), and
                    // then picks one of four draw lambdas by outline kind to pass to b.
                    val scope = arg as androidx.compose.ui.draw.b
                    val node = target as BorderNode
                    val borderWidth = node.width
                    // Proceeds only when the scaled width is non-negative and the smaller side of
                    // scope.a.c() is positive; otherwise a ContentDrawLambda is passed to b
                    // instead.
                    if (scope.density * borderWidth >= 0.0f && SizeUtils.minDimension(scope.a.c()) > 0.0f) {
                        // A zero width becomes a one-pixel stroke, and any other width is scaled
                        // by density and rounded up; for example, 1.5 at density 2 gives ceil(3.0)
                        // = 3.
                        val strokeWidthPx =
                            if (DpValue.equalsValue(node.width, 0.0f)) {
                                1.0f
                            } else {
                                val currentWidth = node.width
                                ceil(scope.density * currentWidth)
                            }
                        val minDimension = SizeUtils.minDimension(scope.a.c())
                        // The stroke is capped at half the smaller side, rounded up. A width of 2
                        // at density 3 gives 6, but a 10-pixel smaller side caps it at ceil(5.0) =
                        // 5, so halfStroke is 2.5 and doubledStroke is 10.
                        val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2.0f))
                        val halfStroke = strokeWidth / 2.0f
                        // Packed offset of the stroke's top-left corner
                        val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                        // Both halves of topLeft hold halfStroke because the inset is equal on
                        // each axis. The inset size removes one full stroke per axis, and
                        // borderSize packs width in the upper 32 bits and height in the lower, the
                        // same layout the size is read back with.
                        val insetWidth = Float.fromBits((scope.a.c() shr 32).toInt()) - strokeWidth
                        val insetHeight = Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) - strokeWidth
                        val borderSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                        val doubledStroke = strokeWidth * 2.0f
                        // The border covers the whole area when the stroke is wider than half the size
                        val fillArea = doubledStroke > SizeUtils.minDimension(scope.a.c())
                        // createOutline must yield one of the three outline kinds handled below;
                        // anything else reaches the NoWhenBranchMatchedException.
                        val outline = node.shape.createOutline(scope.a.c(), scope.a.layoutDirection, scope)
                        if (outline is PathOutline) {
                            val brush = node.brush
                            if (fillArea) {
                                // When filled, the whole outline path goes out through DrawLambda
                                // case 5, and the bitmap cache is not touched.
                                scope.b(DrawLambda(5, outline, brush))
                            } else {
                                val config: Int
                                val colorFilter: TintFilter?
                                if (brush != null) {
                                    colorFilter = TintFilter(ColorUtils.copyAlpha(1.0f, brush.color), 5)
                                    config = 1
                                } else {
                                    config = 0
                                    colorFilter = null
                                }
                                val pathBounds = outline.path.bounds()
                                // The cache is created lazily on the node and kept there, so the
                                // path, bitmap, canvas and draw scope are reused across
                                // invocations rather than rebuilt.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val cache = node.borderCache!!
                                val borderPath = cache.borderPath ?: PathFactory.create().also { cache.borderPath = it }
                                // The path is reset first because the cached path may still hold
                                // the previous call's geometry; the bounds rectangle is then
                                // combined with the outline path using mode 0.
                                borderPath.reset()
                                PathBuilders.addRect(borderPath, pathBounds)
                                borderPath.combine(borderPath, outline.path, 0)
                                // The ref is filled only after the bitmap is rendered, and
                                // CachedBorderDraw then captures it.
                                val bitmapRef = Ref.ObjectRef<Any?>()
                                val right = pathBounds.right
                                val left = pathBounds.left
                                // Bitmap dimensions are the path bounds rounded up; for example,
                                // bounds from 0.5 to 100.2 give ceil(99.7) = 100 columns. The
                                // width goes to the upper 32 bits of bitmapSize.
                                val bitmapWidth = ceil(right - left).toInt()
                                val bottom = pathBounds.bottom
                                val top = pathBounds.top
                                val bitmapSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                                val bitmapCache = node.borderCache!!
                                var imageBitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                val currentConfig =
                                    if (imageBitmap != null) {
                                        BitmapConfig(imageBitmap.config())
                                    } else {
                                        null
                                    }
                                // When the existing bitmap reports config value 0, any requested
                                // config counts as matching; otherwise the requested config must
                                // equal the existing one. With no bitmap this is false, but the
                                // null bitmap already forces recreation below.
                                val configMatches =
                                    if (currentConfig == null || currentConfig.value != 0) {
                                        val existingConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                        existingConfig != null && config == existingConfig.value
                                    } else {
                                        true
                                    }
                                // A new bitmap and canvas are made when either is missing, when
                                // the config does not match, or when the packed size from
                                // scope.a.c() exceeds the current bitmap in either dimension; a
                                // smaller request reuses the larger bitmap.
                                if (imageBitmap == null || canvas == null ||
                                    Float.fromBits((scope.a.c() shr 32).toInt()) > imageBitmap.bitmap.width.toFloat() ||
                                    Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height.toFloat() ||
                                    !configMatches
                                ) {
                                    imageBitmap = ImageBitmaps.create((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                    bitmapCache.imageBitmap = imageBitmap
                                    canvas = Canvases.create(imageBitmap)
                                    bitmapCache.canvas = canvas
                                }
                                // The cached CanvasScope's drawParams are saved here and restored
                                // after drawing, so pointing it at this bitmap's canvas and size
                                // does not stay in effect after this call.
                                val drawScope = bitmapCache.drawScope ?: CanvasScope().also { bitmapCache.drawScope = it }
                                val drawSize = IntSizes.toSize(bitmapSize)
                                val layoutDirection = scope.a.layoutDirection
                                val drawParams = drawScope.drawParams
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = scope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = drawSize
                                canvas.save()
                                // A black rectangle is drawn over the whole draw size before the
                                // border, so content left from earlier use of the cached bitmap is
                                // drawn over first.
                                DrawingScope.drawRectDefault(drawScope, ColorUtils.black, 0L, drawSize, 0.0f, 58)
                                // Translating by minus the bounds origin maps the path's top-left
                                // corner to the bitmap origin; the outer finally block undoes the
                                // translation even if drawing throws.
                                val translateX = -left
                                val translateY = -top
                                val drawContext = drawScope.drawContext
                                (drawContext.transform as DrawTransformImpl).translate(translateX, translateY)
                                try {
                                    val path = outline.path
                                    // The outline is stroked at doubledStroke, and because a
                                    // stroke is centered on its path, the part on each side of the
                                    // path is strokeWidth wide.
                                    val stroke = StrokeStyle(doubledStroke, 0.0f, 0, 0, null, 30)
                                    DrawingScope.drawPathDefault(drawScope, path, brush, 0.0f, stroke, 52)
                                    val scopeWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                                    // The scale grows the size by one pixel per axis about the
                                    // center (a width of 100 gives 101 / 100 = 1.01) while
                                    // borderPath is drawn. The save and restore calls plus
                                    // updateSize then put the transform and size back.
                                    val scaleX = (scopeWidth + 1.0f) / Float.fromBits((drawScope.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + 1.0f) /
                                        Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                    val pivot = drawScope.center()
                                    val previousContextSize = drawContext.size()
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawTransformImpl).scale(scaleX, scaleY, pivot)
                                        DrawingScope.drawPathDefault(drawScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.updateSize(previousContextSize)
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransformImpl).translate(-translateX, -translateY)
                                }
                                // The canvas and drawParams are restored only after both drawing
                                // steps and the translation undo. prepareToDraw runs on the
                                // finished bitmap before it is published through the ref.
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                imageBitmap.bitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                // CachedBorderDraw receives the path bounds, the filled ref, the
                                // bitmap size and the optional tint filter.
                                scope.b(CachedBorderDraw(pathBounds, bitmapRef, bitmapSize, colorFilter))
                            }
                        } else if (outline is RoundedOutline) {
                            val brush = node.brush
                            // A round rect that RoundRects.isSimple accepts goes straight to
                            // RoundRectBorderDraw, which receives only the top-left radius; any
                            // other round rect is built into a path.
                            val simple = RoundRects.isSimple(outline.roundRect)
                            val roundRect = outline.roundRect
                            if (simple) {
                                val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                                // The draw receives fillArea together with the precomputed
                                // halfStroke, strokeWidth, the topLeft offset and borderSize, so
                                // it needs no further size math of its own.
                                scope.b(RoundRectBorderDraw(fillArea, brush, roundRect.topLeftRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                            } else {
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val cache = node.borderCache!!
                                val borderPath = cache.borderPath ?: PathFactory.create().also { cache.borderPath = it }
                                borderPath.reset()
                                PathBuilders.addRoundRect(borderPath, roundRect)
                                // Unless the border fills the area, an inner round rect inset by
                                // strokeWidth, with each radius passed through shrinkRadius, is
                                // combined into borderPath using mode 0. For example, width 100
                                // with stroke 5 gives an inner rect spanning 5 to 95.
                                if (!fillArea) {
                                    val innerPath = PathFactory.create()
                                    val innerRight = roundRect.width() - strokeWidth
                                    val innerBottom = roundRect.height() - strokeWidth
                                    val topLeftRadius = Geometry.shrinkRadius(strokeWidth, roundRect.topLeftRadius)
                                    val topRightRadius = Geometry.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                                    val bottomLeftRadius = Geometry.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                                    val bottomRightRadius = Geometry.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                                    PathBuilders.addRoundRect(
                                        innerPath,
                                        RoundedBounds(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius),
                                    )
                                    borderPath.combine(borderPath, innerPath, 0)
                                }
                                // The finished path goes out through DrawLambda case 4, whether or
                                // not the area is filled.
                                scope.b(DrawLambda(4, borderPath, brush))
                            }
                        } else {
                            if (outline !is RectOutline) {
                                throw NoWhenBranchMatchedException()
                            }
                            val brush = node.brush
                            // Rectangles need no path. A filled border covers the whole packed
                            // size from origin 0; otherwise the inset topLeft, borderSize and a
                            // stroke of strokeWidth are used, so halfStroke 2.5 puts the stroke's
                            // center 2.5 pixels in and its outer edge at 0.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) scope.a.c() else borderSize
                            val style = if (fillArea) FillStyle.instance else StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                            scope.b(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                        }
                    } else {
                        // Reached when the scaled width is negative or the area has no positive
                        // side, so no border is built.
                        scope.b(ContentDrawLambda(21))
                    }
                }
            7 ->
                {
                    // Each OTP string is forwarded unchanged to onOtpInput.
                    val otp = arg as String
                    (target as BuyerAuthViewModel).onOtpInput(otp)
                    Unit
                }
            8 ->
                {
                    arg as EffectScope
                    // The view's context must itself be a ComponentActivity; a context that only
                    // wraps one fails this cast.
                    val context = (target as View).context
                    val activity = context as ComponentActivity
                    // Edge-to-edge is enabled with two bar styles built from fixed arguments, and
                    // the activity is then wrapped in an EffectDisposal with tag 7.
                    EdgeToEdge.enable(activity, BarStyle(0, 0, 1, BarStyleLambda(6)), BarStyle(-16777216, -16777216, 2, BarStyleLambda(5)))
                    EffectDisposal(activity, 7)
                }
            9 ->
                {
                    val node = arg as TraversableNode
                    val found = target as Ref.BooleanRef
                    // found latches to true once any visited node has enabled set and stays true
                    // afterwards. The lambda returns the negation, so it yields true until the
                    // first enabled node and false from then on.
                    val result = (found.element || (node as ScrollableContainerNode).enabled).also { found.element = it }
                    !result
                }
            10 ->
                {
                    arg as StateChangeEvent
                    val clickable: androidx.compose.foundation.a = target as ClickableNodeImpl
                    // B is called only while A is true; the event is ignored beyond the cast.
                    if (clickable.A) {
                        clickable.B.invoke()
                    }
                    Unit
                }
            11 ->
                {
                    // The whole string map is handed to acknowledgeDD as received.
                    val data = arg as Map<String, String>
                    (target as DDAcknowledgementViewModel).acknowledgeDD(data)
                    Unit
                }
            12 ->
                {
                    val error = arg as Throwable?
                    val store = target as androidx.datastore.core.d
                    // A non-null error is recorded through tryUpdate as a FinalState; a null error
                    // goes straight to the close step.
                    if (error != null) {
                        store.h.tryUpdate(FinalState(error))
                    }
                    // isInitialized is checked first, so value on j is read and closed only once
                    // it already exists.
                    if (store.j.isInitialized()) {
                        (store.j.value as androidx.datastore.core.e).close()
                    }
                    Unit
                }
            13 ->
                {
                    // Only the first element of the pair is used, cast to String; the second
                    // element is ignored.
                    androidx.compose.ui.semantics.f.c(arg as SemanticsReceiver, (target as Pair<*, *>).first as String)
                    Unit
                }
            14 ->
                {
                    // Any IOException sets p to true, and the exception's details are not
                    // inspected.
                    arg as IOException
                    (target as coil.disk.a).p = true
                    Unit
                }
            15 ->
                {
                    // The change event is only cast; the captured function runs on every event.
                    arg as ChangeEvent
                    (target as Function0<*>).invoke()
                    Unit
                }
            16 ->
                {
                    arg as com.google.firebase.firestore.model.a
                    // The argument is cast but unused; the result wraps the holder's value as read
                    // at call time.
                    ResultHolder((target as ValueHolder).value)
                }
            17 ->
                {
                    // On a CorruptionException, the serializer's defaultValue is returned as the
                    // replacement value.
                    arg as CorruptionException
                    (target as SessionDataSerializer).defaultValue
                }
            18 ->
                {
                    // A null shop is ignored; otherwise the target must be a ShopSelectionImpl,
                    // not merely a ShopSelection.
                    val shop = arg as Shop?
                    if (shop != null) {
                        ((target as ShopSelection) as ShopSelectionImpl).onShopSelected(shop)
                    }
                    Unit
                }
            19 ->
                {
                    arg as DisposeEvent
                    // Each PendingAction in the first size slots of content runs in index order,
                    // the event's details are ignored, and the list is not cleared here.
                    val list = target as ObjectArrayList
                    val content = list.content
                    val size = list.size
                    for (index in 0 until size) {
                        (content[index] as PendingAction).run()
                    }
                    Unit
                }
            20 ->
                {
                    val query = arg as TypefaceQuery
                    val fontWeight = query.fontWeight
                    // Retries with a query whose first argument is null while keeping weight,
                    // style, synthesis and cache key, and returns the resolved value.
                    val fallbackQuery = TypefaceQuery(null, fontWeight, query.fontStyle, query.fontSynthesis, query.cacheKey)
                    (target as FontResolver).resolve(fallbackQuery).value
                }
            21 ->
                {
                    // The config is forwarded to the static onConfigLoaded, and its result is
                    // returned.
                    GlobalRepositoryImpl.onConfigLoaded(target as GlobalRepositoryImpl, arg as Config)
                }
            22 ->
                {
                    // Prunes set-valued entries. A key whose set holds today's date key is reduced
                    // to a set of just that date, any other set-valued key is removed, and entries
                    // that are not sets stay. For example, three set keys of which one contains
                    // today leave count 1, stored under countKey.
                    val prefs = arg as MutablePrefs
                    val store = target as DateKeyedStore
                    var count = 0L
                    for (entry in prefs.asMap().entries as Set<Map.Entry<*, *>>) {
                        if (entry.value is Set<*>) {
                            val key = entry.key as PrefKey
                            val dates = entry.value as Set<Any?>
                            // dateKey turns the current clock time into the form stored in the
                            // sets, so contains compares like with like.
                            val today = store.dateKey(System.currentTimeMillis())
                            if (dates.contains(today)) {
                                // Keep only today's entry for this key
                                val single = HashSet<Any>(1)
                                // requireNonNull throws if dateKey returned null, and the
                                // single-element set is wrapped as unmodifiable before being
                                // stored.
                                val element = Objects.requireNonNull(today)
                                if (!single.add(element)) {
                                    throw IllegalArgumentException("duplicate element: $element")
                                }
                                prefs.put(key, Collections.unmodifiableSet(single))
                                count += 1L
                                continue
                            }
                            prefs.remove(key)
                        }
                    }
                    val countKey = DateKeyedStore.countKey
                    // With no surviving keys, the count entry is removed rather than stored as 0.
                    if (count == 0L) {
                        prefs.remove(countKey)
                    } else {
                        prefs.put(countKey, count)
                    }
                    // This branch returns null rather than Unit.
                    null
                }
            23 ->
                {
                    arg as EffectScope
                    // Like the other effect branches, this only wraps the target in an
                    // EffectDisposal, here with tag 9.
                    EffectDisposal(target as BookingsViewModel, 9)
                }
            24 ->
                {
                    val scope = arg as androidx.compose.ui.draw.b
                    // The height read from E is scaled by density. The shape D, or the
                    // CornerExtraSmallTop shape from the local shape set when D is null, is turned
                    // into a path and then combined with a bottom strip using mode 1.
                    val indicator = target as androidx.compose.material3.j
                    val heightDp = (indicator.E.currentValue() as DpValue).value
                    val heightPx = scope.density * heightDp
                    val shapePath = PathFactory.create()
                    val customShape = indicator.D
                    val outline =
                        (
                            customShape
                                ?: ShapeLookup.fromToken(
                                    NodeLocals.currentValueOf(indicator, ShapeLookup.localShapes) as ShapeSet,
                                    ShapeKeyTokens.CornerExtraSmallTop,
                                )
                        ).createOutline(scope.a.c(), scope.a.layoutDirection, scope)
                    // Each outline kind is converted into a path, so the combine step below treats
                    // rectangles, round rects and general paths alike.
                    if (outline is RectOutline) {
                        PathBuilders.addRect(shapePath, outline.rect)
                    } else if (outline is RoundedOutline) {
                        PathBuilders.addRoundRect(shapePath, outline.roundRect)
                    } else {
                        if (outline !is PathOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        PathBuilders.addPath(shapePath, outline.path)
                    }
                    val stripPath = PathFactory.create()
                    // The strip spans the full width and the bottom heightPx pixels; for example,
                    // a 48-pixel height with 3 at density 2 runs from y = 42 to 48.
                    PathBuilders.addRect(
                        stripPath,
                        BoundsRect(
                            0.0f,
                            Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) - heightPx,
                            Float.fromBits((scope.a.c() shr 32).toInt()),
                            Float.fromBits((scope.a.c() and 0xffffffffL).toInt()),
                        ),
                    )
                    val clippedPath = PathFactory.create()
                    clippedPath.combine(stripPath, shapePath, 1)
                    // The combined path and the indicator go out through DrawLambda case 19.
                    scope.b(DrawLambda(19, clippedPath, indicator))
                }
            25 ->
                {
                    // The index is passed straight to valueAt with no bounds check here.
                    val index = arg as Int
                    (target as ValueLookup).valueAt(index)
                }
            26 ->
                {
                    // The delta is negated here and again on return. When delta is negative and
                    // c() is false, or positive and a() is false, delta becomes zero and nothing
                    // else happens.
                    var delta = -(arg as Float)
                    val state = target as androidx.compose.foundation.lazy.grid.b
                    if (delta < 0.0f && !state.c() || delta > 0.0f && !state.a()) {
                        delta = 0.0f
                    } else {
                        // g is expected to be within 0.5 of zero on entry; otherwise reportFailure
                        // is called with the pending-scroll message, and execution continues.
                        if (!(abs(state.g) <= 0.5f)) {
                            StateChecks.reportFailure("entered drag with non-zero pending scroll")
                        }
                        state.g += delta
                        // Once g exceeds 0.5 in size it is rounded to a whole number; for example,
                        // an argument of 3.4 makes g -3.4 and intDelta -3.
                        if (abs(state.g) > 0.5f) {
                            val pending = state.g
                            val intDelta = Geometry.roundToInt(pending)
                            // The current GridMeasureResult, and c when present, are each asked to
                            // absorb intDelta; if either returns null, result ends up null.
                            var result = ((state.e as ObservableState).value as GridMeasureResult).withScrollDelta(intDelta, !state.b)
                            if (result != null) {
                                val approachResult = state.c
                                if (approachResult != null) {
                                    val updatedApproach = approachResult.withScrollDelta(intDelta, true)
                                    if (updatedApproach != null) {
                                        state.c = updatedApproach
                                    } else {
                                        result = null
                                    }
                                }
                            }
                            if (result != null) {
                                // On success, the result is applied through f, r is set to Unit,
                                // and h receives how much g changed since pending was read.
                                state.f(result, state.b, true)
                                state.r.value = Unit
                                state.h(pending - state.g, result)
                            } else {
                                // Otherwise k is called on j when j is non-null, and h receives
                                // the change in g together with the value of g().
                                val remeasurement = state.j
                                if (remeasurement != null) {
                                    remeasurement.k()
                                }
                                state.h(pending - state.g, state.g())
                            }
                        }
                        // Any remainder over 0.5 still left in g is subtracted from delta and g is
                        // cleared; with delta -3.4 and g still -3.4, delta becomes 0 and 0 is
                        // returned.
                        if (!(abs(state.g) <= 0.5f)) {
                            delta -= state.g
                            state.g = 0.0f
                        }
                    }
                    -delta
                }
            27 ->
                {
                    arg as EffectScope
                    EffectDisposal(target as LazyLayoutEffectTarget, 10)
                }
            28 ->
                {
                    arg as EffectScope
                    EffectDisposal(target as LazyLayoutDisposeTarget, 12)
                }
            else ->
                {
                    // Searches the provider's keys in order with equals and returns the first
                    // matching index, or -1 when none matches or itemCount is 0. The provider is
                    // fetched fresh from itemProvider on every call.
                    val provider = (target as ItemProviderNode).itemProvider.invoke() as ItemProvider
                    val count = provider.itemCount()
                    var found = -1
                    for (index in 0 until count) {
                        if (provider.keyAt(index).equals(arg)) {
                            found = index
                            break
                        }
                    }
                    found
                }
        }
    }
}
