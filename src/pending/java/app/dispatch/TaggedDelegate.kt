/*
 * Packs many unrelated callback roles into one class. The kind code fixed at construction decides
 * what target holds, and each method casts target to the single type its role needs, so a method
 * called on an instance of the wrong kind fails at that cast. Roles cover codec input queuing,
 * streaming-period preparation, image format support, pointer change tracking, Parcelable string
 * round-tripping, window-insets handling, swipe dismissal, map marker drag fan-out, service
 * composition and orientation forwarding. Only get branches on kind at call time; every other
 * method relies on the caller pairing kind and target correctly.
 */
package app.dispatch

import android.media.MediaCodec
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.collection.z_2
import androidx.compose.runtime.g1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.h_2
import androidx.media3.common.b_2
import api.ApiClient
import appmodule.SessionHandle
import async.CoroutineLauncher
import audio.CodecAudioRenderer
import audio.TaggedRunnable
import backend.BackendProvider
import codec.InputBufferQueue
import com.google.android.gms.internal.measurement.K1
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.behavior.SwipeDismissBehavior
import coordinator.ChildLayoutParams
import decoder.CryptoData
import decoder.CryptoSettings
import encoding.ByteStringCodec
import factory.CompositeService
import factory.PairedService
import factory.ServiceProvider
import gesture.ViewCommand
import inject.InstanceSource
import input.PointerChange
import input.PointerSample
import input.PreviousPointerData
import insets.InsetsImpl
import insets.InsetsListener
import insets.WindowInsetsWrapper
import java.lang.reflect.Modifier
import java.util.UUID
import jp.co.valvilio.travel.andro.network.core.NetworkModule
import layout.ScreenPositionMapper
import manifest.SegmentRange
import mapevents.MarkerDragListener
import mapmodel.MapMarker
import mapnodes.DragCallbackNode
import mapnodes.DragStage
import mapnodes.MapNodeHost
import mapnodes.MarkerNodeItem
import media.MimeTypeUtil
import media.TrackGroupInfo
import media.UuidUtil
import orientation.OrientationDelegate
import playback.CueEvent
import playback.PlaybackFailure
import pointer.PointerEventBatch
import providers.ProviderPair
import providers.TaggedFactory
import render.CapabilityFlags
import review.ReviewUnpostedRepository
import review.UnpostedReviewsJob
import segment.SegmentIndexSource
import settings.SettingsSource
import source.LoaderCallback
import source.SequencedLoader
import source.TrackGroupList
import streaming.StreamingConfig
import streaming.StreamingPeriod
import tasks.SuccessListener
import tasks.SuccessRelay
import tasks.TaskState
import timing.TimeSource
import util.DeviceInfo
import util.Logger
import wiring.ProviderSet

class TaggedDelegate :
    InsetsListener,
    SegmentIndexSource,
    SuccessListener,
    MarkerDragListener,
    LoaderCallback,
    InputBufferQueue,
    SessionHandle,
    ViewCommand,
    InstanceSource,
    OrientationDelegate {

    // selects which role this instance plays and how target is interpreted
    @JvmField
    val kind: Int

    /**
     * Untyped and mutable; each method reads it through its own cast, so its runtime class must
     * match the role chosen by kind.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 starts with an empty z_2, 14 with StreamingConfig(5, 1.0f, false), 16 with an
        // empty SparseArray, 20 leaves target null, 21 uses TaggedFactory(26), and any other kind
        // gets a fresh TaskState.
        when (kind) {
            12 -> target = z_2<Any?>()
            14 -> target = StreamingConfig(5, 1.0f, false)
            16 -> target = SparseArray<Any?>()
            20 -> { }
            21 -> target = TaggedFactory(26)
            else -> target = TaskState()
        }
    }

    /**
     * Matching kind to target is left entirely to the caller; nothing is checked here.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 18 pairs with refreshUnpostedReviews, which casts target back to this repository.
     */
    constructor(reviewUnpostedRepository: ReviewUnpostedRepository) {
        kind = 18
        target = reviewUnpostedRepository
    }

    constructor(apiClient: ApiClient) {
        kind = 25
        target = apiClient
    }

    /**
     * Kind 9 stores the Parcelable class that deserializeParcelable prefers when that class is
     * final and not an interface.
     */
    constructor(jClass: Class<*>) {
        kind = 9
        target = jClass
    }

    fun refreshUnpostedReviews() {
        val repository = target as ReviewUnpostedRepository
        // Builds an UnpostedReviewsJob for the repository in target and passes it, together with
        // repository.scope, to CoroutineLauncher.
        CoroutineLauncher.launch(repository.scope, null, null, UnpostedReviewsJob(repository, null), 3)
    }

    /**
     * Rejects every MIME type, whatever string is passed.
     */
    fun supportsMimeType(mediaType: String): Boolean = false

    /**
     * The error is always logged. It is forwarded as TaggedRunnable(4, error, dispatcher) only
     * when the renderer's dispatcher has a Handler; otherwise it is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        Logger.error("Audio sink error", error)
        val dispatcher = (target as CodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(TaggedRunnable(4, error, dispatcher))
        }
    }

    /**
     * Each call lowers pendingPrepareCount. Only a call that leaves the count at zero or below
     * builds the combined track list and notifies the period callback, so earlier calls return
     * without doing anything else.
     */
    fun onWrapperPrepared() {
        val period = target as StreamingPeriod
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass sizes the array: for example, wrappers with 2 and 3 track groups give a
        // totalTrackGroups of 5.
        var totalTrackGroups = 0
        for (wrapper in period.sampleWrappers) {
            wrapper.ensurePrepared()
            totalTrackGroups += wrapper.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupInfo>(totalTrackGroups)
        var next = 0
        // The second pass copies groups in wrapper order, so in that example indices 0–1 come from
        // the first wrapper and 2–4 from the second; next runs across all wrappers while j
        // restarts at zero for each one.
        for (wrapper in period.sampleWrappers) {
            wrapper.ensurePrepared()
            val length = wrapper.trackGroups.length
            var j = 0
            while (j < length) {
                wrapper.ensurePrepared()
                trackGroups[next] = wrapper.trackGroups.get(j)
                j++
                next++
            }
        }
        // trackGroups is assigned before onPrepared, so the callback sees the complete list.
        period.trackGroups = TrackGroupList(trackGroups)
        period.callback.onPrepared(period)
    }

    /**
     * Builds one PointerChange per pointer in the batch. Each sample is paired with the record
     * stored in target for its id, and that record is then updated for later calls. Target must be
     * the z_2 created for kind 12.
     */
    fun produceEvent(batch: PointerEventBatch, mapper: ScreenPositionMapper): K1 {
        val size = (batch.pointers as ArrayList<*>).size
        val changes = z_2<Any?>(size)
        val pointers = batch.pointers as ArrayList<*>
        val count = pointers.size
        for (i in 0 until count) {
            val sample = pointers[i] as PointerSample
            val previousById = target as z_2<Any?>
            val previous = previousById.b(sample.id) as PreviousPointerData?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // When no record is stored for this id, the change reuses the sample's own uptime and
            // position as its previous values and marks the pointer as previously up. A first
            // sample therefore shows no displacement.
            if (previous == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                // The stored record holds an on-screen position, which mapper.screenToLocal
                // converts before it becomes previousPosition.
                previousPosition = mapper.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.e(
                sample.id,
                PointerChange(
                    sample.id,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalEventPosition
                )
            )
            // Only a pressed pointer has its uptime, screen position and down flag stored under
            // its id through e; for a released pointer, the id is passed to f instead.
            if (sample.down) {
                previousById.e(sample.id, PreviousPointerData(sample.uptime, sample.positionOnScreen, sample.down))
            } else {
                previousById.f(sample.id)
            }
        }
        return K1(changes, batch)
    }

    /**
     * Non-image or null MIME types get create(0, 0, 0, 0). Image types get 4 as the first argument
     * when the branch below accepts them, and 1 otherwise.
     */
    fun getFormatSupport(format: b_2): Int {
        val mimeType = format.m
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val sdkInt = DeviceInfo.SDK_INT
            // For example, image/heic on SDK 25 misses its branch and falls through to 1, while on
            // SDK 26 it returns 4; image/avif needs SDK 34, and an unlisted image type always gets
            // 1.
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return CapabilityFlags.create(4, 0, 0, 0)
            }
            return CapabilityFlags.create(1, 0, 0, 0)
        }
        return CapabilityFlags.create(0, 0, 0, 0)
    }

    /**
     * Expects the form produced by serializeParcelable: the class name, then '@', then hex bytes.
     * A string with no '@', or with more than one, fails require with an IllegalArgumentException
     * before anything is decoded.
     */
    fun deserializeParcelable(routeStr: String): Any? {
        val (fqcn, bytes) = routeStr.split("@").let {
            require(it.size == 2) { "Impossible to get Parcelable from $routeStr" }
            it[0] to it[1]
        }
        val jClass = target as Class<*>
        // When target is a final, non-interface class, its CREATOR is used and the name in the
        // string is ignored. Otherwise the named class is loaded with Class.forName, which throws
        // if that class cannot be found.
        val creator = if (!jClass.isInterface && Modifier.isFinal(jClass.modifiers)) {
            getParcelableCreator(clazz = jClass)
        } else {
            getParcelableCreator(clazz = Class.forName(fqcn))
        }
        val bytesReal = ByteStringCodec.hexStringToByteArray(bytes)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytesReal, 0, bytesReal.size)
        // Rewinding to zero after unmarshall lets createFromParcel read from the first byte.
        parcel.setDataPosition(0)
        val obj = creator.createFromParcel(parcel)
        parcel.recycle()
        return obj as Parcelable?
    }

    /**
     * Works as the inverse of deserializeParcelable: it writes with flags 0, marshals the parcel
     * and joins the runtime class name and the hex bytes with '@'. Using the runtime name lets
     * deserialization find a subclass when the expected class is not final. A value that is not
     * Parcelable throws at the cast.
     */
    fun serializeParcelable(value: Any): String {
        val parcelable = value as Parcelable
        val qualifiedName = parcelable.javaClass.name
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val array = parcel.marshall()
        parcel.recycle()
        return "$qualifiedName@${ByteStringCodec.encodeToHex(array)}"
    }

    /**
     * Cue callbacks are accepted and ignored.
     */
    fun onCueUpdate(cue: CueEvent) { }

    fun onCueReset(cue: CueEvent) { }

    override fun flush() { }

    /**
     * These segment index methods describe exactly one segment, index 0, which starts at time 0
     * and spans the whole totalDuration, whatever index or time is asked for. For example,
     * indexAt(5000000, 10000000) is 0 and durationOf(0, 10000000) is 10000000.
     */
    override fun startTimeOf(index: Long) = 0L

    override fun durationOf(index: Long, totalDuration: Long) = totalDuration

    override fun indexAt(timeUs: Long, totalDuration: Long) = 0L

    override fun firstAvailableIndex(totalDuration: Long, nowUs: Long) = 0L

    override fun isExplicit() = true

    override fun firstIndex() = 0L

    /**
     * Returns the same fixed constant for every input.
     */
    override fun nextAvailableTime(totalDuration: Long, nowUs: Long) = -9223372036854775807L

    override fun availableCount(totalDuration: Long, nowUs: Long): Long {
        return 1L
    }

    override fun countOf(totalDuration: Long) = 1L

    /**
     * Work happens only when the insets differ from the stored q, so delivering equal insets again
     * returns without requesting layout. The insets passed in are returned unchanged in every
     * case.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val coordinatorLayout = (target as CoordinatorLayout)
        if (coordinatorLayout.q != insets) {
            coordinatorLayout.q = insets
            // r records whether there is a top inset. Drawing is skipped only when there is no top
            // inset and the layout has no background.
            val hasTopInset = insets.getTopInset() > 0
            coordinatorLayout.r = hasTopInset
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.background == null)

            val impl: InsetsImpl = insets.impl
            if (!impl.isConsumed()) {
                var i: kotlin.Int = 0
                val childCount: kotlin.Int = coordinatorLayout.childCount
                while (i < childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                    i++
                }
            }
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    fun getDefaultValue(): UUID = UuidUtil.EMPTY_UUID

    fun getDefaultFlags(): kotlin.Int = 1

    /**
     * Acts only when behavior.r accepts the view: it then shifts the view horizontally by its full
     * width, makes it fully transparent and returns true. Otherwise nothing changes and it returns
     * false.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.r(view)) {
            // A layoutDirection of 1 is RTL. With d 0 in RTL, or d 1 in LTR, the view moves left
            // by its width; every other case, such as d 0 in LTR, moves it right.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.setAlpha(0F)
            return true
        }
        return false
    }

    /**
     * Never supplies crypto settings.
     */
    fun getCryptoInfo(): CryptoSettings? = null

    /**
     * Returns whatever target holds; a non-null target of another type throws at the cast.
     */
    fun getFailure(): PlaybackFailure? = target as PlaybackFailure?

    override fun setParameters(params: Bundle) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * Argument order differs from MediaCodec: offset is always 0 and flags move to the end. So
     * queueInputBuffer(3, 512, f, t) becomes codec.queueInputBuffer(3, 0, 512, t, f).
     */
    override fun queueInputBuffer(index: kotlin.Int, size: kotlin.Int, flags: kotlin.Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Uses the same reordering for encrypted input, with the framework CryptoInfo taken from
     * CryptoData.
     */
    override fun queueSecureInputBuffer(index: kotlin.Int, input: CryptoData, presentationTimeUs: Long, flags: kotlin.Int) {
        val cryptoInfo: MediaCodec.CryptoInfo = input.frameworkCryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Walks target's nodes in order. The MarkerNodeItem holding this marker gets dragging true,
     * the marker's current position and stage DRAG, and the walk continues. Each DragCallbackNode
     * has the function held in its onDrag invoked, and the first one that returns true ends the
     * walk, so later nodes are not notified.
     */
    override fun onMarkerDrag(marker: MapMarker) {
        for (node in (target as MapNodeHost).nodes) {
            if (node is MarkerNodeItem && node.marker == marker) {
                val position: LatLng = marker.getPosition()
                val state = node.markerState
                state.setDragging(true)
                state.setPosition(position)
                state.setDragStage(DragStage.DRAG)
                val handled: Any = Unit
                if (handled == true) {
                    return
                }
                continue
            }
            if (node !is DragCallbackNode) {
                continue
            }
            // A null function yields null, which is not true, so the walk continues.
            val callback = (node.onDrag as g1_2<*>).value as Function1<MapMarker, Any?>?
            if (callback?.invoke(marker) == true) {
                break
            }
        }
    }

    /**
     * Performs the same walk as onMarkerDrag, with stage START and the functions held in
     * onDragStart.
     */
    override fun onMarkerDragStart(marker: MapMarker) {
        for (node in (target as MapNodeHost).nodes) {
            if (node is MarkerNodeItem && node.marker == marker) {
                val position: LatLng = marker.getPosition()
                val state = node.markerState
                state.setDragging(true)
                state.setPosition(position)
                state.setDragStage(DragStage.START)
                val handled: Any = Unit
                if (handled == true) {
                    return
                }
                continue
            }
            if (node !is DragCallbackNode) {
                continue
            }
            val callback = (node.onDragStart as g1_2<*>).value as Function1<MapMarker, Any?>?
            if (callback?.invoke(marker) == true) {
                break
            }
        }
    }

    /**
     * Performs the same walk again, reading onDragEnd.
     */
    override fun onMarkerDragEnd(marker: MapMarker) {
        for (node in (target as MapNodeHost).nodes) {
            if (node is MarkerNodeItem && node.marker == marker) {
                val position: LatLng = marker.getPosition()
                val state = node.markerState
                state.setDragging(true)
                state.setPosition(position)
                // dragging is set to true and then false, so the state ends as not dragging, with
                // the final position and stage END.
                state.setDragging(false)
                state.setDragStage(DragStage.END)
                val handled: Any = Unit
                if (handled == true) {
                    return
                }
                continue
            }
            if (node !is DragCallbackNode) {
                continue
            }
            val callback = (node.onDragEnd as g1_2<*>).value as Function1<MapMarker, Any?>?
            if (callback?.invoke(marker) == true) {
                break
            }
        }
    }

    override fun awaitQueueingComplete() { }

    /**
     * Forwards to the period's callback with the period itself; the loader that made the request
     * is not passed on.
     */
    override fun onContinueLoadingRequested(source: SequencedLoader) {
        val period = target as StreamingPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Ignores index and returns target, whether that is null or a SegmentRange, for every segment.
     */
    override fun rangeOf(index: Long): SegmentRange? {
        return target as SegmentRange?
    }

    /**
     * Checks kind here: 26 builds a PairedService from the two entries of a ProviderPair, and any
     * other kind builds a CompositeService from the seven entries of a ProviderSet. Each entry is
     * cast to its expected nullable type.
     */
    override fun get(): Any =
        when (this.kind) {
            26 ->
                (target as ProviderPair).run { PairedService(first as SettingsSource?, second as TimeSource?) }
            else ->
                (target as ProviderSet).run {
                    CompositeService(
                        first as BackendProvider?,
                        second as BackendProvider?,
                        third as BackendProvider?,
                        fourth as BackendProvider?,
                        fifth as ServiceProvider?,
                        sixth as ServiceProvider?,
                        seventh as TimeSource?
                    )
                }
        }

    /**
     * Both orientation methods forward directly to target, which must be an h_2.
     */
    override fun getRequestedOrientation(): kotlin.Int = (target as h_2).getRequestedOrientation()

    override fun setRequestedOrientation(orientation: kotlin.Int) {
        (target as h_2).setRequestedOrientation(orientation)
    }

    override fun start() { }

    override fun shutdown() { }

    /**
     * Here target is another TaggedDelegate whose own target must be a SuccessRelay. result is
     * ignored, and the relay's completion is completed.
     */
    override fun onSuccess(result: Any?) {
        ((target as TaggedDelegate).target as SuccessRelay).completion.complete()
    }

    companion object {
        /**
         * Reads the public static CREATOR field; getField also finds a public CREATOR declared on
         * a superclass. Any Exception, such as a missing field or a failed cast, becomes the cause
         * of a BadParcelableException, while other Throwables are rethrown as a
         * BadParcelableException that carries only their message.
         */
        @JvmStatic
        fun getParcelableCreator(clazz: Class<*>): Parcelable.Creator<*> = try {
            val field = clazz.getField("CREATOR")
            field.get(null) as Parcelable.Creator<*>
        } catch (e: Exception) {
            throw BadParcelableException(e)
        } catch (t: Throwable) {
            throw BadParcelableException(t.message)
        }
    }
}
