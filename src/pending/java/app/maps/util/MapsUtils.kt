/*
 * Combines an abstract curve base with a companion object of separate static helpers. Subclasses
 * of the base are returned by createInterpolator, and the base also answers text boundary queries
 * through next and previous. The helpers cover directional focus geometry on Rect pairs, drawing a
 * layer onto a canvas, packing two 32-bit values into one Long, task and serializer adapters,
 * booking itinerary post-processing, buffer appends, launch preferences and loading the Play
 * services maps module. The module path keeps process-wide state in appContext and mapsCreator.
 * loadMapsCreator fills both on first use through createCreatorImpl and getMapsContext, and later
 * calls return the cached creator.
 */
package app.maps.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import androidx.collection.U_2
import androidx.collection.h0_2
import androidx.media3.common.Metadata
import assertions.Checker
import availability.PlayServicesUtil
import availability.ServicesNotAvailableException
import app.reservation.data.Carrier
import booking.CarrierInfo
import app.reservation.data.DpBooking
import app.reservation.data.ItineraryAirs
import app.reservation.data.RouteType
import bookingsummary.FlightSummary
import buffers.IoBuffer
import chunks.ChunkedBuffer
import common.Checks
import curvefit.ConstantFit
import curvefit.LinearFit
import curvefit.SplineFit
import drawscope.CanvasDrawingScope
import drawscope.DrawingScope
import dynamic.WrappedObject
import dynamite.ModuleLoader
import executors.TaskExecutors
import geometry.SizeUtils
import graphics.CanvasInterop
import graphics.ColorAlpha
import graphics.DrawCanvas
import graphics.GenericOutline
import graphics.GraphicsErrors
import graphics.PaintFactory
import graphics.PathFactory
import graphics.PathOps
import graphics.RectangleOutline
import graphics.RoundedOutline
import http.Route
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import app.network.json.JsonDecoder
import app.network.json.JsonEncoder
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import layer.DrawLayer
import logging.SdkLogger
import memory.MemoryCopy
import metadata.MetadataBuffer
import offsets.OffsetConstants
import parcels.ParcelWriter
import remote.RuntimeRemoteException
import taskawait.ResumeOnCompleteListener
import tasks.PendingTask
import tasks.TaskImpl
import textlayout.LayoutResult
import textlayout.ParagraphEntry
import textlayout.ParagraphSearch
import textlayout.StyledText
import textsegment.BoundaryFinder
import ui.Modifier2

/**
 * Subclasses supply a curve through the five sampling methods and a boundary cursor through next
 * and previous. The BoundaryFinder overrides below derive start and end boundaries from those two
 * alone, and -1 always means there is no boundary.
 */
abstract class MapsUtils : BoundaryFinder {
    abstract fun valueAt(t: Double): Double
    abstract fun timePoints(): DoubleArray
    abstract fun floatValuesAt(t: Double, out: FloatArray)
    abstract fun valuesAt(t: Double, out: DoubleArray)
    abstract fun slopesAt(t: Double, out: DoubleArray)

    /**
     * End boundaries going forward map straight to next, and start boundaries going backward map
     * straight to previous, with no further check.
     */
    override fun nextEndBoundary(offset: Int): Int {
        return next(offset)
    }

    override fun previousStartBoundary(offset: Int): Int {
        return previous(offset)
    }

    /**
     * A forward start boundary counts only if another boundary follows it, since a start must open
     * a span that ends somewhere. Example: next(5)=8 and next(8)=-1 gives -1, while next(5)=8 and
     * next(8)=12 gives 8.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val boundary = next(offset)
        if (boundary == -1) {
            return -1
        }
        if (next(boundary) == -1) {
            return -1
        }
        return boundary
    }

    /**
     * Mirror of nextStartBoundary: a backward end boundary counts only if a further boundary
     * exists before it. Example: previous(9)=4 and previous(4)=-1 gives -1, while previous(4)=1
     * gives 4.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val boundary = previous(offset)
        if (boundary == -1) {
            return -1
        }
        if (previous(boundary) == -1) {
            return -1
        }
        return boundary
    }

    abstract fun previous(offset: Int): Int

    abstract fun next(offset: Int): Int

    /**
     * Subclass hook that receives the checked buffer and its ByteBuffer. decode calls it only
     * after the layout check passes.
     */
    abstract fun decodeData(buffer: MetadataBuffer, byteBuffer: ByteBuffer): Metadata

    /**
     * buffer.data must be non-null, or the !! throws. Its ByteBuffer must also sit at position 0
     * and wrap a backing array with offset 0, so subclasses can read the array from index 0. If
     * any condition fails, checkArgument rejects the buffer before decodeData runs.
     */
    fun decode(buffer: MetadataBuffer): Metadata {
        val byteBuffer = buffer.data!!
        Checker.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeData(buffer, byteBuffer)
    }

    companion object {
        /**
         * Uses the Android focus directions named in the exception text: 17 left, 33 up, 66 right,
         * 130 down. The result is true when source has moved past dest in that direction at both
         * its leading and trailing edges. Example for 17: source left 50 right 80, dest left 10
         * right 40 gives true, because 80 > 40 and 50 > 10.
         */
        @JvmStatic
        fun isStrictlyInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            when (direction) {
                17 -> {
                    return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                }

                33 -> {
                    return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                }

                66 -> {
                    return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                }

                130 -> {
                    return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Returns the empty space between source's leading edge and the facing edge of dest along
         * the direction. The value is clamped at 0, so overlapping rects give 0. Example for 66:
         * source right 80, dest left 100 gives 20; dest left 70 gives 0.
         */
        @JvmStatic
        fun getGapDistance(direction: Int, source: Rect, dest: Rect): Int {
            val gapDistance: Int
            val sourceSide: Int
            when (direction) {
                17 -> {
                    sourceSide = source.left
                    gapDistance = dest.right
                }

                33 -> {
                    sourceSide = source.top
                    gapDistance = dest.bottom
                }

                66 -> {
                    sourceSide = dest.left
                    gapDistance = source.right
                }

                130 -> {
                    sourceSide = dest.top
                    gapDistance = source.bottom
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return max(0, sourceSide - gapDistance)
        }

        /**
         * Measures misalignment across the direction of travel using integer halves. Horizontal
         * moves compare vertical centers, and vertical moves compare horizontal centers. Example
         * for 17: source top 0 height 10 centers at 5, dest top 20 height 10 centers at 25, giving
         * 20.
         */
        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            when (direction) {
                17, 66 -> {
                    val sourceCenter = source.top + source.height() / 2
                    val destCenter = dest.top + dest.height() / 2
                    return abs(sourceCenter - destCenter)
                }

                33, 130 -> {
                    val sourceCenter = source.left + source.width() / 2
                    val destCenter = dest.left + dest.width() / 2
                    return abs(sourceCenter - destCenter)
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Scales the alpha channel already stored in the packed color by alpha. NaN and values of
         * 1 or above return color unchanged. Example: stored alpha 0.8 with alpha 0.5 becomes 0.4.
         */
        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                ColorAlpha.copyWithAlpha(color, ColorAlpha.alphaOf(color) * alpha)
            } else {
                color
            }
        }

        /**
         * Folds every OUTBOUND leg of all non-null itineraries into one ItineraryAirs, and every
         * INBOUND leg into another, in list order. Null legs, legs without airsItineraries and
         * other route types are skipped. The first leg of each direction is kept as is, and each
         * later leg is combined through ItineraryAirs.mergeArrival with that leg's arrival name
         * and time.
         */
        @JvmStatic
        fun DpBooking.buildSummaryInfo(): FlightSummary {
            val summaryInfo = itineraries?.let { list ->
                var outBoundAirsItinerary: ItineraryAirs? = null
                var inBoundAirsItinerary: ItineraryAirs? = null
                list.filterNotNull().forEach { itinerary ->
                    val airsItiner = (itinerary.airsItineraries ?: return@forEach).filterNotNull()
                    airsItiner.forEach { airs ->
                        when (airs.routeType) {
                            RouteType.OUTBOUND -> {
                                val current = outBoundAirsItinerary
                                outBoundAirsItinerary = if (current != null) {
                                    ItineraryAirs.mergeArrival(current, airs.arrivalName, airs.arrivalTime)
                                } else {
                                    airs
                                }
                            }

                            RouteType.INBOUND -> {
                                val current = inBoundAirsItinerary
                                inBoundAirsItinerary = if (current != null) {
                                    ItineraryAirs.mergeArrival(current, airs.arrivalName, airs.arrivalTime)
                                } else {
                                    airs
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // The title joins the outbound departure and arrival names with " / " after
                // dropping null or empty names, so it can hold one name or be an empty string. A
                // null itineraries list yields a summary with all three fields null.
                FlightSummary(
                    listOf(outBoundAirsItinerary?.departureName, outBoundAirsItinerary?.arrivalName)
                        .filter { it.isNullOrEmpty().not() }
                        .joinToString(" / "),
                    outBoundAirsItinerary,
                    inBoundAirsItinerary,
                )
            } ?: FlightSummary(null, null, null)
            return summaryInfo
        }

        /**
         * Draws graphicsLayer into the scope's canvas. A software canvas gets a manual save or
         * saveLayer, an offset, the layer matrix and an outline clip, then its content is drawn
         * through a reused CanvasDrawingScope. A hardware canvas hands drawing to impl.draw. Each
         * save and enableZ is undone in reverse order at the end, so the canvas leaves in the
         * state it entered.
         */
        @JvmStatic
        fun drawRenderNode(scope: DrawingScope, graphicsLayer: DrawLayer) {
            val canvas = scope.drawContext().canvas()
            val parentLayerNode = scope.drawContext().layer as DrawLayer?

            if (graphicsLayer.isReleased) {
                // A released layer draws nothing and records no dependency on the parent.
                return
            }
            graphicsLayer.configureOutline()
            val impl = graphicsLayer.impl

            // Content is recorded lazily, on the first draw that finds it unrecorded, using the
            // layer's own density, layout direction and draw block.
            if (!impl.isRecorded()) {
                try {
                    impl.record(
                        graphicsLayer.density,
                        graphicsLayer.layoutDirection,
                        graphicsLayer,
                        graphicsLayer.drawBlock
                    )
                } catch (e: Throwable) {
                }
            }
            // This flag is set by a positive shadow elevation. It only brackets drawing with
            // enableZ and disableZ and takes no part in outline clipping.
            val shouldClipOutline = impl.shadowElevation() > 0f
            if (shouldClipOutline) {
                canvas.enableZ()
            }
            val nativeCanvas = CanvasInterop.nativeCanvas(canvas)
            val isHardwareAccelerated = nativeCanvas.isHardwareAccelerated

            if (!isHardwareAccelerated) {
                // topLeft and size each pack two 32-bit ints: x or width in the high half, y or
                // height in the low half. Example: topLeft (10 shl 32) or 20 and size (100 shl 32)
                // or 50 give the bounds 10, 20, 110, 70.
                val topLeft = graphicsLayer.topLeft
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 0xffffffffL).toInt().toFloat()
                val size = graphicsLayer.size
                val right = (size shr 32).toInt() + left
                val bottom = (size and 0xffffffffL).toInt() + top
                val alpha = impl.alpha()
                val blendMode = impl.blendMode()
                // A plain save is used only when alpha is at least 1, the blend mode value is 3
                // and the compositing strategy is not 1. Every other case needs an offscreen layer
                // whose paint carries the alpha and blend mode.
                if (!(alpha < 1f) && blendMode == 3 && impl.compositingStrategy() != 1) {
                    nativeCanvas.save()
                } else {
                    // The layer paint is created once per layer and cached in layerPaint, then set
                    // up again on every draw with the current alpha, blend mode and no color
                    // filter.
                    val paint = graphicsLayer.layerPaint ?: PaintFactory.create().also {
                        graphicsLayer.layerPaint = it
                    }
                    paint.applyAlpha(alpha)
                    paint.applyBlendMode(blendMode)
                    paint.applyColorFilter(null)
                    nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                }
                // The translation comes after the save so the final nativeCanvas.restore undoes
                // it. The layer matrix is then applied in the layer's local space.
                nativeCanvas.translate(left, top)
                nativeCanvas.concat(impl.matrix())
            }
            // Outline clipping happens here only for software canvases with clip set. Its extra
            // canvas.save is balanced by the restore after the content is drawn.
            val isClipping = !isHardwareAccelerated && graphicsLayer.clip
            if (isClipping) {
                canvas.save()
                when (val outline = graphicsLayer.outline()) {
                    is RectangleOutline -> {
                        DrawCanvas.clipRect(canvas, outline.bounds())
                    }

                    is RoundedOutline -> {
                        // The rounded clip path is cached on the layer and rewound for reuse,
                        // instead of allocating a new path on each draw.
                        var path = graphicsLayer.roundRectClipPath
                        if (path != null) {
                            path.nativePath.rewind()
                        } else {
                            path = PathFactory.create()
                            graphicsLayer.roundRectClipPath = path
                        }
                        PathOps.addRoundRect(path, outline.roundRect)
                        canvas.clipPath(path)
                    }

                    is GenericOutline -> canvas.clipPath(outline.path)

                    else -> {}
                }
            }

            // track dependency between these two nodes
            if (parentLayerNode != null) {
                // Dependencies may only be added while the parent tracker is tracking; outside
                // that window illegalState is reported. Storage moves from the single dependency
                // field to a set once a second layer arrives, and the single field is then
                // cleared.
                val tracker = parentLayerNode.childDependencies
                if (!tracker.tracking) {
                    GraphicsErrors.illegalState("Only add dependencies during a tracking")
                }
                @Suppress("UNCHECKED_CAST")
                val dependencySet = tracker.dependencySet as U_2<DrawLayer>?
                if (dependencySet != null) {
                    dependencySet.d(graphicsLayer)
                } else if (tracker.dependency as DrawLayer? != null) {
                    h0_2.a
                    val newSet = U_2<DrawLayer>()
                    val existing = tracker.dependency as DrawLayer?
                    newSet.d(existing!!)
                    newSet.d(graphicsLayer)
                    tracker.dependencySet = newSet
                    tracker.dependency = null
                } else {
                    tracker.dependency = graphicsLayer
                }
                @Suppress("UNCHECKED_CAST")
                val oldDependencySet = tracker.oldDependencySet as U_2<DrawLayer>?
                val isNewDependency: Boolean
                // parentLayerUsages grows only when this layer counts as new against the parent's
                // previous dependencies. If the layer equals the single oldDependency, that slot
                // is cleared and no count is added.
                if (oldDependencySet != null) {
                    isNewDependency = !oldDependencySet.l(graphicsLayer)
                } else if (tracker.oldDependency as DrawLayer? != graphicsLayer) {
                    isNewDependency = true
                } else {
                    tracker.oldDependency = null
                    isNewDependency = false
                }
                if (isNewDependency) {
                    graphicsLayer.parentLayerUsages++
                }
            }

            // The content draw reuses a CanvasDrawingScope cached on the layer. Its draw context's
            // density, layout direction, canvas, size and layer are swapped for the child's
            // values. They are put back in the finally block, so an exception in drawContent still
            // leaves the shared scope and canvas as they were.
            if (!CanvasInterop.nativeCanvas(canvas).isHardwareAccelerated) {
                val drawScope = graphicsLayer.canvasDrawScope ?: CanvasDrawingScope().also {
                    graphicsLayer.canvasDrawScope = it
                }
                val childDensity = graphicsLayer.density
                val childLayoutDirection = graphicsLayer.layoutDirection
                val childLayoutSize = SizeUtils.toSize(graphicsLayer.size)

                val drawContext = drawScope.drawContext
                val previousParameters = (drawContext.scope as CanvasDrawingScope).drawParameters
                val previousDensity = previousParameters.density
                val previousLayoutDirection = previousParameters.layoutDirection
                val previousCanvas = drawContext.canvas()
                val previousSize = drawContext.size()
                val previousLayer = drawContext.layer as DrawLayer?
                drawContext.applyDensity(childDensity)
                drawContext.applyLayoutDirection(childLayoutDirection)
                drawContext.applyCanvas(canvas)
                drawContext.applySize(childLayoutSize)
                drawContext.layer = graphicsLayer
                canvas.save()
                try {
                    graphicsLayer.drawContent(drawScope)
                } finally {
                    canvas.restore()
                    drawContext.applyDensity(previousDensity)
                    drawContext.applyLayoutDirection(previousLayoutDirection)
                    drawContext.applyCanvas(previousCanvas)
                    drawContext.applySize(previousSize)
                    drawContext.layer = previousLayer
                }
            } else {
                // With a hardware canvas, impl draws the recorded content directly, so no scope
                // swap is needed.
                impl.draw(canvas)
            }

            // Restores run in reverse of the saves above: first the clip save, then Z, then the
            // software save or saveLayer.
            if (isClipping) {
                canvas.restore()
            }

            if (shouldClipOutline) {
                canvas.disableZ()
            }

            if (!isHardwareAccelerated) {
                nativeCanvas.restore()
            }
        }

        /**
         * Checks overlap across the direction of travel with inclusive edges, so rects that only
         * touch still overlap. Example for 66: source top 0 bottom 10 and dest top 10 bottom 20
         * gives true.
         */
        @JvmStatic
        fun overlapsInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            when (direction) {
                17, 66 -> return dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> return dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Decides whether candidate should replace best. It returns false when best already
         * overlaps source across the direction, or when candidate does not. It returns true when
         * best is not fully beyond source's leading edge.
         */
        @JvmStatic
        fun isBestCandidate(direction: Int, source: Rect, candidate: Rect, best: Rect): Boolean {
            val overlapCandidate = overlapsInDirection(direction, source, candidate)
            val overlapBest = overlapsInDirection(direction, source, best)
            if (overlapBest || !overlapCandidate) {
                return false
            }
            val bestNotInDirection = when (direction) {
                17 -> source.left < best.right
                33 -> source.top < best.bottom
                66 -> source.right > best.left
                130 -> source.bottom > best.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (bestNotInDirection) {
                return true
            }
            // For vertical directions, candidate's gap is also compared against best's far-edge
            // distance, with a floor of 1. Example for 33: source top 100 and candidate bottom 80
            // give a gap of 20; best top 50 gives 50, so candidate wins.
            if (direction != 17 && direction != 66) {
                val gapDistance = getGapDistance(direction, source, candidate)
                val farEdgeDistance = when (direction) {
                    17 -> source.left - best.left
                    33 -> source.top - best.top
                    66 -> best.right - source.right
                    130 -> best.bottom - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (gapDistance >= max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }

        const val DEFAULT_MODE = 0
        const val DEFAULT_TYPE = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_LEVEL = 0

        /**
         * An already-complete task is answered at once. A stored exception is rethrown first;
         * otherwise a cancelled TaskImpl becomes a CancellationException; otherwise the result is
         * returned.
         */
        @JvmStatic
        suspend fun PendingTask<*>.awaitTask(): Any? {
            // fast path
            if (isComplete()) {
                val e = getException()
                if (e != null) {
                    throw e
                }
                if ((this as TaskImpl<*>).canceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return getResult()
            }

            // An incomplete task suspends the coroutine. A ResumeOnCompleteListener registered
            // with TaskExecutors.DIRECT resumes it when the task completes.
            return suspendCancellableCoroutine<Any?> { cont ->
                addOnCompleteListener(TaskExecutors.DIRECT, ResumeOnCompleteListener(cont, 1))
            }
        }

        /**
         * Places intValue in the high 32 bits and leaves the low 32 bits zero. Example: 3 becomes
         * 0x0000000300000000.
         */
        @JvmStatic
        fun packIntPair(intValue: Int): Long {
            OffsetConstants.DEFAULT
            val pack = (intValue.toLong() shl 32) or (0L and 0xFFFFFFFFL)
            return pack
        }

        /**
         * Stores the IEEE bit pattern of value1 in the high half and value2 in the low half.
         * Masking value2 stops its sign extension from overwriting the high half. Example: 1.0f
         * and 2.0f give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloatPair(value1: Float, value2: Float): Long {
            val valueBits1 = value1.toRawBits().toLong()
            val valueBits2 = value2.toRawBits().toLong()
            val pack = (valueBits1 shl 32) or (valueBits2 and 0xFFFFFFFFL)
            return pack
        }

        /**
         * Only checks the encoder type and returns nothing. A non-Json encoder causes an
         * IllegalStateException that names its actual class.
         */
        @JvmStatic
        fun Encoder.requireJsonEncoder() {
            if ((this as? JsonEncoder) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
                )
            }
        }

        /**
         * Unlike requireJsonEncoder, this returns the cast decoder, so a serializer can check the
         * decoder and use it in one step.
         */
        @JvmStatic
        fun Decoder.asJsonDecoder(): JsonDecoder {
            return this as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
                )
        }

        /**
         * An alpha of exactly 1.0f returns the same modifier instance. Every other value,
         * including values above 1, goes through the call below.
         */
        @JvmStatic
        fun withAlpha(modifier: Modifier2, alpha: Float): Modifier2 {
            return if (alpha == 1.0f) modifier
            else androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
        }

        /**
         * Builds a CarrierInfo for each leg that has a carrierCode, stores it on the leg, and
         * appends it to infoList in traversal order across all itineraries. Seats then receive
         * those infos by position. For the carrier in the first when branch, each leg's operating
         * code is also kept in operatedByCodes at the same index and copied to the matching seat.
         */
        @JvmStatic
        fun DpBooking.linkBookingInfo() {
            val itineraries = this.itineraries ?: return

            val infoList = mutableListOf<CarrierInfo>()
            val operatedByCodes = mutableListOf<String?>()

            val airsBySelectedCarrier = this.airsBySelectedCarrier

            itineraries.forEach { itinerary ->
                val airsItineraries = itinerary?.airsItineraries ?: return@forEach
                airsItineraries.forEach { airsItinerary ->
                    val flightCode = airsItinerary?.carrierCode ?: return@forEach
                    val operatingCode = airsItinerary.operatingCarrierCode

                    // For the carrier in the first branch, the leg's own code is kept only for the
                    // two literal codes tested; the second only qualifies when its operating code
                    // is missing or differs. Every other leg gets the fixed code string. For the
                    // other carriers and null, the selected carrier's code is used unless
                    // isAttentionOfChange is true, in which case the leg's code is kept; a null
                    // selection without that flag gives null.
                    val operatedByCode = when (airsBySelectedCarrier) {
                        Carrier.JAL -> {
                            if (flightCode == "RAC" ||
                                flightCode == "JTA" && (operatingCode.isNullOrEmpty() || operatingCode != "JTA")
                            ) flightCode else "JAL"
                        }
                        Carrier.ANA, Carrier.SKYSC, null ->
                            if (airsItinerary.isAttentionOfChange != true) airsBySelectedCarrier?.code else flightCode
                    }
                    // The display value fills the %s of an image address template. Codes made only
                    // of ASCII letters and digits are lowercased with the default locale, and
                    // codes matching neither pattern go in unchanged.
                    val operatedByCodeToDisplay = operatedByCode?.let {
                        val halfAndFullWidth = arrayOf(
                            "!\"#\$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~ ",
                            "\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff21\uff22\uff23\uff24\uff25\uff26\uff27\uff28\uff29\uff2a\uff2b\uff2c\uff2d\uff2e\uff2f\uff30\uff31\uff32\uff33\uff34\uff35\uff36\uff37\uff38\uff39\uff3a\uff3b\uffe5\uff3d\uff3e\uff3f\uff40\uff41\uff42\uff43\uff44\uff45\uff46\uff47\uff48\uff49\uff4a\uff4b\uff4c\uff4d\uff4e\uff4f\uff50\uff51\uff52\uff53\uff54\uff55\uff56\uff57\uff58\uff59\uff5a\uff5b\uff5c\uff5d\uffe3\u3000"
                        )
                        val opCode = when {
                            operatedByCode.matches(Regex("^[0-9A-Za-z]+$")) -> operatedByCode.lowercase(
                                Locale.getDefault()
                            )
                            operatedByCode.matches(Regex("^[\uff10-\uff19\uff21-\uff3a\uff41-\uff5a]+$")) -> {
                                for (i in 0 until operatedByCode.length) {
                                    val index = halfAndFullWidth[1].indexOf(operatedByCode[i])
                                    if (index != -1) {
                                        operatedByCode.replaceRange(i..i, halfAndFullWidth[0][index].toString())
                                    }
                                }
                                val lowered = operatedByCode.lowercase(Locale.getDefault())
                                for (i in 0 until lowered.length) {
                                    val index = halfAndFullWidth[0].indexOf(lowered[i])
                                    if (index != -1) {
                                        lowered.replaceRange(i..i, halfAndFullWidth[1][index].toString())
                                    }
                                }
                                lowered
                            }
                            else -> operatedByCode
                        }
                        "https://img.travel.example/share/themes/rdp/images/rpprts__app_logo_%s.png".format(
                            opCode,
                        )
                    }
                    // Reservation attention takes priority. When isAttentionOfReservation is true,
                    // the FAQ pair depends only on the carrier, and isAttentionOfChange is checked
                    // only otherwise. Each case yields either a fixed id with its address or null
                    // for both, and a null flag behaves like false.
                    val faqIdToDisplay: Int?
                    val faqIdUrl: String?
                    when (airsItinerary.isAttentionOfReservation) {
                        true -> {
                            when (airsBySelectedCarrier) {
                                Carrier.ANA -> {
                                    faqIdToDisplay = 2131887865
                                    faqIdUrl = "https://faq.travel.example/app/answers/detail/a_id/5899/"
                                }
                                Carrier.JAL -> {
                                    faqIdToDisplay = 2131887867
                                    faqIdUrl = "https://faq.travel.example/app/answers/detail/a_id/31111"
                                }
                                Carrier.SKYSC -> {
                                    faqIdToDisplay = null
                                    faqIdUrl = null
                                }
                                null -> {
                                    faqIdToDisplay = null
                                    faqIdUrl = null
                                }
                            }
                        }
                        else -> {
                            when (airsItinerary.isAttentionOfChange) {
                                true -> {
                                    when (airsBySelectedCarrier) {
                                        Carrier.ANA -> {
                                            faqIdToDisplay = 2131887866
                                            faqIdUrl = "https://faq.travel.example/app/answers/detail/a_id/31112"
                                        }
                                        Carrier.JAL -> {
                                            faqIdToDisplay = null
                                            faqIdUrl = null
                                        }
                                        Carrier.SKYSC -> {
                                            faqIdToDisplay = null
                                            faqIdUrl = null
                                        }
                                        null -> {
                                            faqIdToDisplay = null
                                            faqIdUrl = null
                                        }
                                    }
                                }
                                else -> {
                                    faqIdToDisplay = null
                                    faqIdUrl = null
                                }
                            }
                        }
                    }
                    val carrierInfo = CarrierInfo(
                        airsItinerary.airName,
                        flightCode,
                        airsItinerary.branchCode,
                        airsItinerary.isAttentionOfReservation,
                        airsItinerary.isAttentionOfChange,
                        operatedByCode,
                        operatedByCodeToDisplay,
                        faqIdToDisplay,
                        faqIdUrl,
                    )
                    // The same CarrierInfo instance is stored on the leg and in infoList, so a
                    // later read from either sees one object.
                    airsItinerary.carrierInfo = carrierInfo
                    infoList.add(carrierInfo)
                    // operatedByCodes is filled only for the carrier in the first branch, so its
                    // indices line up with infoList only for that carrier.
                    when (airsBySelectedCarrier) {
                        Carrier.JAL -> operatedByCodes.add(operatingCode)
                        Carrier.ANA, Carrier.SKYSC, null -> {}
                    }
                }
            }
            // The legs are already updated before this return, so a missing priceInfoList only
            // skips the seat step.
            val priceInfoList = this.priceInfoList ?: return

            // Seats are matched to legs purely by position, restarting at 0 for every priceInfo:
            // seat i gets infoList[i]. Each seats list must therefore be no longer than infoList,
            // or the lookup throws IndexOutOfBoundsException.
            priceInfoList.forEach { priceInfo ->
                priceInfo.seats?.forEachIndexed { airsIndex, _ ->
                    priceInfo.seats!![airsIndex].carrierInfo = infoList[airsIndex]
                    when (airsBySelectedCarrier) {
                        Carrier.JAL -> priceInfo.seats!![airsIndex].operatedByCode = operatedByCodes[airsIndex]
                        Carrier.ANA, Carrier.SKYSC, null -> {}
                    }
                }
            }
        }

        /**
         * Maps a protocol identifier to its Route constant by exact, case-sensitive match. Any
         * other string throws an IOException that quotes it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String) = when (protocol) {
            "http/1.0" -> Route.HTTP_1_0
            "http/1.1" -> Route.HTTP_1_1
            "h2_prior_knowledge" -> Route.H2_PRIOR_KNOWLEDGE
            "h2" -> Route.HTTP_2
            "spdy/3.1" -> Route.SPDY_3
            "quic" -> Route.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }

        /**
         * Picks the fitting subclass. A single time point always gives a ConstantFit holding
         * times[0] and values[0]; type 0 gives a SplineFit; every other type gives a LinearFit.
         * values[i] is the vector for times[i], and the linear work buffer is sized from
         * values[0]. An empty times array with type 2 or a linear type fails on index 0.
         */
        @JvmStatic
        fun createInterpolator(
            interpolationType: Int,
            times: DoubleArray,
            values: Array<DoubleArray>
        ): MapsUtils {
            val actualInterpolationType = if (times.size == 1) 2 else interpolationType
            return when (actualInterpolationType) {
                0 -> SplineFit(times, values)

                2 -> {
                    val constantFit = ConstantFit()
                    constantFit.time = times[0]
                    constantFit.values = values[0]
                    constantFit
                }

                else -> {
                    val dim = values[0].size
                    val linearFit = LinearFit()
                    linearFit.workBuffer = DoubleArray(dim)
                    linearFit.times = times
                    linearFit.values = values
                    if (dim > 2) {
                        var last = 0.0
                        var i = 0
                        while (i < times.size) {
                            val current = values[i][0]
                            if (i > 0) {
                                hypot(current - last, current - last)
                            }
                            i++
                            last = current
                        }
                    }
                    linearFit
                }
            }
        }

        /**
         * Returns -1 when the key is absent. It also returns -1 when a non-long value is stored
         * under the key, after logging the ClassCastException.
         */
        @JvmStatic
        fun getLaunchLong(context: Context, key: String): Long {
            return try {
                launchPreferences(context).getLong(key, -1L)
            } catch (e: ClassCastException) {
                SdkLogger(0).log("There is a preference with this name that is not a long.", e)
                -1L
            }
        }

        /**
         * Returns the cursor position for index, packed with the float bits of x in the high 32
         * bits and of y in the low 32 bits. An index whose line is past the last line gives the
         * unspecified value below.
         */
        @JvmStatic
        fun getCursorHorizontalOffset(result: LayoutResult, index: Int, isStart: Boolean, isRtl: Boolean): Long {
            val line = result.multiParagraph.lineForOffset(index)
            val paragraphs = result.multiParagraph
            if (line >= paragraphs.lineCount) {
                // packed unspecified offset
                return 9205357640488583168L
            }
            // For a start cursor in LTR text, or an end cursor in RTL text, the character at index
            // decides; otherwise the one before it decides, clamped at 0. If that paragraph
            // direction matches the bidi run direction at index, the primary horizontal is used;
            // otherwise the secondary one is.
            val isLtrParagraph = result.paragraphDirection(
                if (isStart && !isRtl || !isStart && isRtl) index else max(index - 1, 0)
            ) == result.bidiRunDirection(index)
            paragraphs.requireOffsetInRange(index)
            val textLength = (paragraphs.intrinsics.source as StyledText).text.length
            val paragraphInfos = paragraphs.paragraphInfos
            // An index equal to the text length lies after every paragraph's start, so it maps
            // straight to the last paragraph without a search.
            val paragraphInfo = paragraphInfos[
                if (index == textLength) paragraphInfos.lastIndex
                else ParagraphSearch.findParagraphByIndex(index, paragraphInfos)
            ] as ParagraphEntry
            val paragraph = paragraphInfo.paragraph
            val localOffset = paragraphInfo.toLocalOffset(index)
            val layout = paragraph.layout
            val cursorOffset = if (isLtrParagraph) {
                layout.primaryHorizontal(localOffset, false)
            } else {
                layout.secondaryHorizontal(localOffset, false)
            }
            val size = result.size
            // x is clamped to the layout width, and y, the bottom of the line, is clamped to the
            // layout height. Example: width 200 and a cursor at 250 give x 200.
            val x = cursorOffset.coerceIn(0.0f, (size shr 32).toInt().toFloat())
            val y = paragraphs.lineBottom(line).coerceIn(0.0f, (size and 0xffffffffL).toInt().toFloat())
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        /**
         * Moves up to length readable bytes from buffer to this buffer's write position and
         * returns the count moved. When the space before limit is not larger than that count,
         * limit may be pushed to capacity. If even capacity cannot fit the bytes,
         * IllegalArgumentException is thrown before anything moves. Example: limit 100, write 90,
         * capacity 120 and 15 bytes give space 10, free 30, tail 5, so limit becomes 120.
         */
        @JvmStatic
        fun ChunkedBuffer.appendFromBuffer(buffer: IoBuffer, length: Int): Int {
            val bytesToAppend = Math.min(
                buffer.writePosition - buffer.readPosition,
                length,
            )

            val limit = this.limit
            val writePosition = this.writePosition
            val space = limit - writePosition
            if (space <= bytesToAppend) {
                val capacity = this.capacity
                val free = capacity - limit + space
                if (free < bytesToAppend) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                val tail = writePosition + bytesToAppend - limit
                if (tail > 0) {
                    this.limit = capacity
                }
            }

            MemoryCopy.copy(
                buffer.memory,
                this.memory,
                buffer.readPosition,
                bytesToAppend,
                writePosition,
            )
            // The copy runs first; then the bytes are discarded from the source and committed
            // here, so both read and write positions advance by the same count.
            buffer.discardExact(bytesToAppend)
            commitWritten(bytesToAppend)
            return bytesToAppend
        }

        /**
         * apply updates the in-memory preferences at once and writes to disk in the background, so
         * a read right after sees the new value.
         */
        @JvmStatic
        fun putLaunchLong(key: String, value: Long, context: Context) {
            launchPreferences(context).edit().putLong(key, value).apply()
        }

        @JvmStatic
        fun putLastVersion(context: Context, value: String) {
            launchPreferences(context).edit().putString("lastVersion", value).apply()
        }

        /**
         * Every launch key and lastVersion share one private preferences file, and all reads and
         * writes go through this helper.
         */
        @JvmStatic
        fun launchPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("com.valvilio.esd.sdk.analytics.launchInformation", Context.MODE_PRIVATE)
        }

        // Maps state
        @JvmStatic
        fun copyMapOptions(src: Bundle, dest: Bundle) {
            // Copies only the three known map state entries and the two plain extras. Entries
            // absent from src are left untouched in dest rather than cleared.
            val mapOptions = src.getMapStateParcelable("MapOptions")
            if (mapOptions != null) {
                dest.putMapStateParcelable("MapOptions", mapOptions)
            }
            val streetViewPanoramaOptions =
                src.getMapStateParcelable("StreetViewPanoramaOptions")
            if (streetViewPanoramaOptions != null) {
                dest.putMapStateParcelable("StreetViewPanoramaOptions", streetViewPanoramaOptions)
            }
            val camera = src.getMapStateParcelable("camera")
            if (camera != null) {
                dest.putMapStateParcelable("camera", camera)
            }
            if (src.containsKey("position")) {
                dest.putString("position", src.getString("position"))
            }
            // The low-bit ambient flag is copied only when present, with false as the read
            // default.
            if (src.containsKey(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"
                )
            ) {
                dest.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    src.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }

        /**
         * Parcelables live in a nested "map_state" bundle. Both bundles get this class's loader
         * before reading, so the stored Parcelable classes can be unmarshalled. A missing nested
         * bundle gives null.
         */
        @JvmStatic
        fun Bundle.getMapStateParcelable(key: String): Parcelable? {
            val loader = MapsUtils::class.java.classLoader
            Checks.checkNotNull(loader)
            this.classLoader = loader
            val mapState = getBundle("map_state")
            if (mapState == null) {
                return null
            }
            mapState.classLoader = loader
            return mapState.getParcelable(key)
        }

        /**
         * Reads the nested bundle or creates a new one, adds the entry and puts the bundle back.
         * Earlier entries therefore survive, and a freshly created bundle gets attached.
         */
        @JvmStatic
        fun Bundle.putMapStateParcelable(key: String, parcelable: Parcelable) {
            val loader = MapsUtils::class.java.classLoader
            Checks.checkNotNull(loader)
            this.classLoader = loader
            val mapState = getBundle("map_state") ?: Bundle()
            mapState.classLoader = loader
            mapState.putParcelable(key, parcelable)
            putBundle("map_state", mapState)
        }

        /**
         * Module context cache shared by getMapsContext and loadMapsCreator. While it is null, the
         * next getMapsContext call loads the module again.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Returns the cached context whenever it is set, whatever flag is passed. Otherwise it
         * tries the module id picked by flag (1 selects the legacy id), then the generic maps
         * module, then a package context of the Play services package with code included. The
         * first success is cached; if all fail, a RuntimeException is thrown.
         */
        @JvmStatic
        fun getMapsContext(context: Context, flag: Int): Context {
            appContext?.let { cached -> return cached }
            val dynamiteLoadedModuleId =
                if (flag == 1) "com.google.android.gms.maps_legacy_dynamite" else "com.google.android.gms.maps_core_dynamite"
            appContext = try {
                ModuleLoader.load(
                    context, ModuleLoader.DEFAULT_POLICY, dynamiteLoadedModuleId
                ).moduleContext
            } catch (e1: Exception) {
                if ("com.google.android.gms.maps_dynamite" != dynamiteLoadedModuleId) {
                    try {
                        ModuleLoader.load(
                            context, ModuleLoader.DEFAULT_POLICY, "com.google.android.gms.maps_dynamite"
                        ).moduleContext
                    } catch (e2: Exception) {
                        PlayServicesUtil.stateFlag
                        try {
                            context.createPackageContext(
                                "com.google.android.gms",
                                Context.CONTEXT_IGNORE_SECURITY or Context.CONTEXT_INCLUDE_CODE
                            )
                        } catch (e3: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                } else {
                    PlayServicesUtil.stateFlag
                    try {
                        context.createPackageContext(
                            "com.google.android.gms",
                            Context.CONTEXT_IGNORE_SECURITY or Context.CONTEXT_INCLUDE_CODE
                        )
                    } catch (e2: PackageManager.NameNotFoundException) {
                        null
                    }
                }
            }
            return appContext
                ?: throw RuntimeException("Unable to load maps module, maps container context is null")
        }

        /**
         * Creator cache. loadMapsCreator returns it directly once set and may replace it with a
         * flag-1 creator during setup.
         */
        @JvmField
        var mapsCreator: CreatorProxy? = null

        /**
         * Play services availability must be 0, or ServicesNotAvailableException carries the
         * status. A flag-0 creator is then created and cached before any call is made on it. Next
         * the renderer type is read, the maps context is sent when needed, and finally the module
         * resources go out with a fixed int. Remote failures are rethrown as
         * RuntimeRemoteException.
         */
        @JvmStatic
        @Throws(ServicesNotAvailableException::class)
        fun loadMapsCreator(context: Context): CreatorProxy {
            Checks.checkNotNull(context)
            "preferredRenderer: ".plus("null")
            mapsCreator?.let { creator -> return creator }
            PlayServicesUtil.stateFlag
            val available = PlayServicesUtil.availabilityStatus(context, 13400000)
            if (available != 0) {
                throw ServicesNotAvailableException(available)
            }

            val creator = createCreatorImpl(context, 0)
            mapsCreator = creator

            val rendererType: Int
            try {
                // The int read from this reply is the renderer type, and the reply parcel is
                // recycled once the int is read.
                val reply = creator.b(creator.e(), 9)
                rendererType = reply.readInt()
                reply.recycle()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val packageName = context.packageName
            // Renderer type 2 sends the wrapped maps context to the creator, except for one
            // excluded package name. An UnsatisfiedLinkError there clears appContext, so
            // createCreatorImpl with flag 1 loads the flag-1 module instead of reusing the cached
            // context.
            if (rendererType == 2 && packageName != "com.google.android.apps.photos") {
                try {
                    val currentCreator = mapsCreator!!
                    val mapsContext = getMapsContext(context, 0)
                    val wrappedContext = WrappedObject(mapsContext)
                    val data = currentCreator.e()
                    ParcelWriter.writeBinder(data, wrappedContext)
                    currentCreator.J(data, 11)
                } catch (e: UnsatisfiedLinkError) {
                    appContext = null
                    mapsCreator = createCreatorImpl(context, 1)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            // Runs for whichever creator is cached at this point, so after the fallback the
            // resources go to the flag-1 creator.
            try {
                val currentCreator = mapsCreator!!
                val resources = getMapsContext(context, 0).resources
                val wrappedResources = WrappedObject(resources)
                val data = currentCreator.e()
                ParcelWriter.writeBinder(data, wrappedResources)
                data.writeInt(19020000)
                currentCreator.J(data, 6)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return mapsCreator!!
        }

        /**
         * Loads the creator class by name from the module context's classloader and instantiates
         * it with its no-argument constructor. Load and instantiation errors become
         * IllegalStateException. The instance is cast to IBinder. A local interface that already
         * is a CreatorProxy is returned as is; otherwise the binder is wrapped in a new
         * CreatorProxy with the interface name.
         */
        @JvmStatic
        fun createCreatorImpl(context: Context, flag: Int): CreatorProxy {
            val classloader = getMapsContext(context, flag).classLoader
            val instantiate = try {
                Checks.checkNotNull(classloader)

                val clazz = classloader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                try {
                    clazz.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalStateException(
                        "Unable to instantiate the dynamic class ${clazz.name}", e
                    )
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(
                        "Unable to call the default constructor of ${clazz.name}", e
                    )
                }
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException(
                    "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl",
                    e
                )
            }
            val iBinder = instantiate as IBinder?
                ?: throw RuntimeException("Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null")

            val creatorInterface =
                iBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            return if (creatorInterface is CreatorProxy) creatorInterface
            else CreatorProxy(
                iBinder, "com.google.android.gms.maps.internal.ICreator", 4
            )
        }
    }
}
