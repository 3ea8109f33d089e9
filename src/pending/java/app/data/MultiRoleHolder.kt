/*
 * Bundles unrelated callbacks and helpers in one class: a constructor fixes the integer kind and
 * stores the pair of collaborators that role works with in first and second. Each method casts
 * first and second to the types its own role expects, so a method called on an instance built for
 * a different role fails with a ClassCastException. Roles include Glide fetch callbacks, location
 * listener registration, a lazy layout slot reuse policy, response body decoding, word boundary
 * searches, emoji spans, a serializer cache, a hashed cache key, WorkManager tag queries, review
 * and provider lookups and a reservation cancel request. Some methods fill or replace first or
 * second on their first call, and later calls on the same instance reuse that state. The companion
 * function walks a layout node tree to deliver position callbacks to modifier nodes.
 */
package app.data

import layout.HometownTaxHotelSerializer
import layout.TransportServiceSerializer

import engine.BookmarkItem

import conversion.ClipDataPermissions

import node.DelegatableNodes
import node.DelegatingNode
import node.LayoutState
import node.NodeCoordinator
import node.PositionAwareNode

import serializers.CacheEntry
import serializers.SerializerCache

import booking.ReservationApiClient

import app.profile.models.UserInfo

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString

import androidx.collection.B_2
import androidx.collection.M_2
import androidx.collection.Q_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import provider.data.ProviderApiClient

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.V
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService

import emoji.EmojiGlyph
import emoji.EmojiGlyphSpan
import emoji.EmojiProcessCallback
import emoji.EmojiSpannable

import httperror.ClientRequestException
import httperror.RedirectException
import httperror.ServerResponseException

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.UnknownHostException
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toJsonElement
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReservationCancelApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash

import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

import app.reservation.data.CancelResult
import reservation.CancelTarget
import reservation.IpAddressResolver
import reservation.ReceiptApiClient

import measurement.EventInterceptor
import measurement.MeasurementRuntime

import review.ReviewApiClient
import reviewfilter.ReviewFilterRepository
import reviewmodel.ReviewFilter

import flow.awaitFirst

import app.result.ApiResults.Failure
import app.result.ApiResults.Success

import app.flow3.NotificationRepository
import notificationusecase.GetNotificationsListUseCase
import userinfo.GetUserInfoUseCase
import account.AccountApiClient

import util.BoundedCache
import util.ExceptionCapturingStream
import util.HexChars
import pool.ObjectPools
import lambdas.PooledFactory
import support.ListenerSource
import support.MultiFactory
import runtime.ItemVector
import modifier.ModifierNode
import parser.ParsedArray
import parser.ParsedContainer
import parser.ParsedNumber
import parser.ParsedObject
import parser.ParsedString
import constraint.VerticalAnchor
import text.WordBoundaryIterator
import selection.BoundaryFinder
import decoder.DecodeCallbacks
import decoder.MarkableStream
import bitmap.BitmapPool
import model.LoadRequest
import key.CacheKey
import digest.DigestContainer
import pooling.ObjectPool
import checks.Preconditions
import location.LocationClient
import location.LocationListenerWrapper
import location.LocationService
import location.ParcelWriter
import location.RegistrationCallback
import location.StatusCallbackStub
import locationfeature.LocationFeatures
import listener.ListenerHolder
import listener.ListenerKey
import listener.RemoteCall
import tasks.CompleteListener
import tasks.PendingTask
import tasks.TaskSource
import requests.PendingRequests
import converter.BodyConverter
import httpbody.ResponsePayload
import httputil.CharsetDetection
import json.JsonCodec
import json.TextFormat
import sqlite.SqlQuery
import helpers.DatabaseQueries
import helpers.RequestHeaders
import request.RequestBuilder
import typeinfo.TypeInfoFactory
import statement.PreparedCall
import content.EmptyBody
import logging.Logger

/**
 * Holder that plays several roles; [kind] selects the role and [first] / [second]
 * hold the collaborators that role works with.
 */
class MultiRoleHolder : com.bumptech.glide.load.data.d_2, SerializerCache, BodyConverter, DecodeCallbacks,
    BoundaryFinder, HometownTaxHotelSerializer, EmojiProcessCallback, CompleteListener, RemoteCall,
    EventInterceptor {
    /**
     * Fixed at construction; resolveAsync is the only shown method that branches on it, taking 2
     * as the review path and any other value as the provider path.
     */
    @JvmField val kind: Int
    /**
     * Holds the role's first collaborator; applySpan replaces it with a new EmojiSpannable when it
     * is null.
     */
    @JvmField var first: Any? = null
    /**
     * Holds the role's second collaborator; resolveBackendFactory fills it with the parsed backend
     * map when it is null on entry.
     */
    @JvmField var second: Any? = null

    /**
     * The parameters arrive second before first, so callers pass the second collaborator as the
     * middle argument.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Takes the pair in first-then-second order, the reverse of the three-argument constructor
     * above.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Both collaborators start null; they are public fields, so the role's users must set them
     * before calling a method that casts them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Body converter role: convert reads the decoding format from serializer and hands loader to
     * it as the deserializer.
     */
    constructor(loader: KSerializer<*>, serializer: ClipDataPermissions) {
        this.kind = 7
        this.first = loader
        this.second = serializer
    }

    /**
     * Review role: resolveAsync checks the repository's cache before asking the client and stores
     * successful results back into it.
     */
    constructor(reviewFilterRepository: ReviewFilterRepository, apiClient: ReviewApiClient) {
        this.kind = 2
        this.first = reviewFilterRepository
        this.second = apiClient
    }

    /**
     * Keeps the repository in first and the list use case in second.
     */
    constructor(notificationRepository: NotificationRepository, getNotificationsListUseCase: GetNotificationsListUseCase) {
        this.kind = 19
        this.first = notificationRepository
        this.second = getNotificationsListUseCase
    }

    /**
     * Stores the provider client in first and the user-info use case in second, the reverse of the
     * parameter order, which is the layout the non-2 branch of resolveAsync casts to.
     */
    constructor(getUserInfoUseCase: GetUserInfoUseCase, providerApiClient: ProviderApiClient) {
        this.kind = 17
        this.first = providerApiClient
        this.second = getUserInfoUseCase
    }

    /**
     * Unlike the provider constructor, the use case stays in first and the client in second.
     */
    constructor(getUserInfoUseCase: GetUserInfoUseCase, apiClient: AccountApiClient) {
        this.kind = 24
        this.first = getUserInfoUseCase
        this.second = apiClient
    }

    /**
     * Keeps the receipt client in first and the user-info use case in second.
     */
    constructor(receiptApiClient: ReceiptApiClient, getUserInfoUseCase: GetUserInfoUseCase) {
        this.kind = 26
        this.first = receiptApiClient
        this.second = getUserInfoUseCase
    }

    /**
     * Keeps the reservation client in first and the user-info use case in second.
     */
    constructor(reservationApiClient: ReservationApiClient, getUserInfoUseCase: GetUserInfoUseCase) {
        this.kind = 25
        this.first = reservationApiClient
        this.second = getUserInfoUseCase
    }

    /**
     * cancelReservation casts first to this service and uses second as the clock that dates the
     * request's version field.
     */
    constructor(apiClientService: ReservationCancelApiClientService, clock: Clock) {
        this.kind = 23
        this.first = apiClientService
        this.second = clock
    }

    /**
     * Builds the role's own collaborators: kind 5 gets a BoundedCache built with 1000 and a
     * thread-safe pool of 10 for computeCacheKey, kind 11 two empty maps, kind 13 a MultiFactory
     * plus a B_2, and every other kind a 16-slot vector of node coordinators with second left
     * null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.first = BoundedCache(1000L)
                this.second = ObjectPools.threadSafe(10, PooledFactory(27))
            }
            11 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            13 -> {
                this.first = MultiFactory(28)
                this.second = B_2(16)
            }
            else -> this.first = ItemVector(arrayOfNulls<NodeCoordinator>(16), 0)
        }
    }

    /**
     * WorkManager role: getTagsForWorkSpec queries the database kept in first, and second holds an
     * insertion adapter bound to the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.first = database
        this.second = InsertionAdapter(database, 6)
        SqlStatement(database, 16)
    }

    /**
     * index picks the anchor name kept in second: -2 gives "start", -1 "end", 0 "left", 1 "right",
     * and any other value falls back to "start"; recordTextMetrics later writes its entry under
     * that name into container.
     */
    constructor(index: Int, container: ParsedObject) {
        this.kind = 21
        this.first = container
        this.second = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> "start"
        }
    }

    /**
     * Slot reuse policy: first supplies the content type of each slot ID, and second holds the
     * per-type counts pruneOverusedKeys works with.
     */
    constructor(contentFactory: K_2) {
        this.kind = 14
        this.first = contentFactory
        this.second = M_2()
    }

    /**
     * Kind 10 keeps the Resources in first and, in second, the package name that owns a fixed
     * resource ID, which getStringResourceByName searches; every other kind just keeps the context
     * in first with second null, the layout resolveBackendFactory expects.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                Preconditions.checkNotNull(context)
                val resources = context.resources
                this.first = resources
                this.second = resources.getResourcePackageName(2131888100)
            }
            else -> {
                this.second = null
                this.first = context
            }
        }
    }

    /**
     * Serializer cache role: compute builds a serializer on a miss, and the concurrent map in
     * second maps each Java class to its cached entry.
     */
    constructor(compute: (KClass<*>) -> KSerializer<*>?) {
        this.kind = 6
        this.first = compute
        this.second = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Data-ready callback for the load in first, started by the generator in second; the result is
     * used only while that exact request is still the generator's in-flight load, so late results
     * of a replaced load are dropped. Non-null data the disk cache strategy accepts for this
     * fetcher's data source is parked in dataToCache and the work rescheduled with 2 instead of
     * being delivered now; null or uncacheable data goes straight to onDataFetcherReady with the
     * original key.
     */
    override fun k(data: Any?) {
        val generator = this.second as BookmarkItem
        val loadRequest = this.first as LoadRequest
        val inFlight = generator.loadDataInFlight
        if (inFlight != null && inFlight === loadRequest) {
            val strategy = generator.helper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(loadRequest.fetcher.d())) {
                generator.dataToCache = data
                generator.callback.reschedule(2)
                return
            }
            val fetcher = loadRequest.fetcher
            generator.callback.onDataFetcherReady(loadRequest.sourceKey, data, fetcher, fetcher.d(), generator.originalKey)
        }
    }

    /**
     * Failure counterpart of k: only the request still in flight reports onDataFetcherFailed, so a
     * stale request's error never reaches the callback.
     */
    override fun c(e: Exception) {
        val generator = this.second as BookmarkItem
        val loadRequest = this.first as LoadRequest
        val inFlight = generator.loadDataInFlight
        if (inFlight != null && inFlight === loadRequest) {
            val fetcher = loadRequest.fetcher
            generator.callback.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.d())
        }
    }

    /**
     * Registers the LocationRequest in second for the listener of the current holder taken from
     * the ListenerSource in first, completing taskSource through a callback. A holder without a
     * listener key throws NullPointerException. The whole lookup, insert and send runs under the
     * client's listeners lock, so two registrations for one key cannot interleave.
     */
    override fun accept(client: Any?, source: Any?) {
        val taskSource = source as TaskSource
        val locationClient = client as LocationClient
        val listenerSource = this.first as ListenerSource
        val request = this.second as LocationRequest
        val holder = listenerSource.currentHolder()
        val key = holder.listenerKey as ListenerKey? ?: throw NullPointerException()
        val useSessionApi = locationClient.hasFeature(LocationFeatures.SESSION_API)
        synchronized(locationClient.listeners) {
            val found = locationClient.listeners.get(key) as LocationListenerWrapper?
            var existing: LocationListenerWrapper? = found
            val wrapper: LocationListenerWrapper
            // Reuse path without the session API: if the stored registration points at another
            // holder, that holder's listener and key are cleared before the swap so it stops
            // receiving updates, and existing is reset to null because nothing is being replaced.
            if (found != null && !useSessionApi) {
                val registration = found.source
                synchronized(registration) {
                    val previous = registration.holder as ListenerHolder
                    if (previous !== holder) {
                        previous.listener = null
                        previous.listenerKey = null
                        registration.holder = holder
                    }
                    wrapper = found
                    existing = null
                }
            } else {
                // A new wrapper is put under the key, replacing any earlier one; on the session
                // API path that earlier wrapper stays in existing and is sent inside the
                // registration request.
                wrapper = LocationListenerWrapper(listenerSource)
                locationClient.listeners.put(key, wrapper)
            }
            if (useSessionApi) {
                val service = locationClient.getService() as LocationService
                // The tag joins the listener type and the listener's identity hash, e.g. type "X"
                // and hash 42 give "X@42".
                val tag = key.listenerType + "@" + System.identityHashCode(key.listener)
                val registrationRequest = zzee(2, existing, wrapper, null, tag)
                val callback = StatusCallbackStub(null, taskSource)
                val parcel = service.e()
                ParcelWriter.writeTyped(parcel, registrationRequest)
                ParcelWriter.writeTyped(parcel, request)
                parcel.writeStrongBinder(callback)
                service.J(parcel, 88)
            } else {
                // Without the session API the request is wrapped with no extra options and a
                // Long.MAX_VALUE limit, and the callback also receives the wrapper; the parcel
                // goes out as transaction 59 instead of 88.
                val service = locationClient.getService() as LocationService
                val locationRequest = zzeg(request, null, false, false, false, false, Long.MAX_VALUE)
                val callback = RegistrationCallback(taskSource, wrapper)
                val tag = key.listenerType + "@" + System.identityHashCode(key.listener)
                val registrationRequest = zzei(1, locationRequest, null, wrapper, null, callback, tag)
                val parcel = service.e()
                ParcelWriter.writeTyped(parcel, registrationRequest)
                service.J(parcel, 59)
            }
        }
    }

    /**
     * Receives the slot IDs kept for reuse and limits them per content type: each ID's type comes
     * from the factory in first, its running count starts at 0 when absent, and an ID whose type
     * already has 7 is removed through the inner iterator instead of being counted. Example: eight
     * slots of one type keep the first seven and drop the eighth.
     */
    override fun pruneOverusedKeys(slotIds: TransportServiceSerializer) {
        val counts = this.second as M_2
        counts.b()
        val iterator = slotIds.iterator()
        while (true) {
            val inner = (iterator as Q_2).f
            if (!inner.hasNext()) {
                return
            }
            val slotId = inner.next()
            val contentType = (this.first as K_2).b(slotId)
            val index = counts.a(contentType)
            var count = if (index >= 0) counts.c[index] else 0
            // At most 7 slots of one content type are kept for reuse.
            if (count == 7) {
                (inner as MutableIterator<*>).remove()
                continue
            }
            count++
            counts.g(count, contentType)
        }
    }

    /**
     * Two slots are interchangeable when the factory in first maps both IDs to equal content
     * types; the == comparison also treats two null types as equal.
     */
    override fun areItemsEqual(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentFactory = this.first as K_2
        return contentFactory.b(slotId) == contentFactory.b(reusableSlotId)
    }

    /**
     * Reads the whole body as one string, starting from the charset its content type declares or
     * UTF-8 when none is given, passes that through CharsetDetection.readBomAsCharset before
     * reading, closes the source through use even on failure, then decodes the text with loader
     * using the format held in second.
     */
    override fun convert(value: Any): Any? {
        val body = value as ResponsePayload
        val serializer = this.second as ClipDataPermissions
        val loader = this.first as KSerializer<*>
        val text = body.source().use { source ->
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            source.readString(CharsetDetection.readBomAsCharset(source, charset))
        }
        return (serializer.format as TextFormat).decodeFromString(loader, text)
    }

    /**
     * If the decoding stream in second captured an exception, the decoded bitmap is put back in
     * the pool before the exception is rethrown, so the caller never receives a bitmap from a
     * failed read.
     */
    @Throws(IOException::class)
    override fun completeBitmapLoad(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (this.second as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Moves forward boundary by boundary and returns the first one whose character is not
     * whitespace; -1 comes back when the iterator runs out or the end of the text is reached.
     * Example: in "a  b" with boundaries after 1 at 3 and 4, starting at 1 returns 3.
     */
    override fun skipWhitespaceAfter(offset: Int): Int {
        var current = offset
        while (true) {
            current = (this.second as WordBoundaryIterator).nextBoundary(current)
            if (current == -1) {
                return -1
            }
            val text = this.first as CharSequence
            if (current == text.length) {
                break
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
        return -1
    }

    /**
     * Walks backward and returns the first boundary whose preceding character is not whitespace; a
     * boundary at 0 has no preceding character, so reaching it gives -1 like the iterator's own
     * -1.
     */
    override fun skipWhitespaceBefore(offset: Int): Int {
        var current = offset
        do {
            current = (this.second as WordBoundaryIterator).prevBoundary(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[current - 1]))
        return current
    }

    /**
     * Returns the spannable applySpan built in first, or null when no span was ever added.
     */
    override fun getSpannable(): Any? {
        return this.first as EmojiSpannable?
    }

    /**
     * Reports true in both paths, so every glyph counts as handled and processing goes on.
     */
    override fun applySpan(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with flag bit 4 set are left without a span.
        if ((glyph.cacheFlags and 4) > 0) {
            return true
        }
        // The spannable is created on the first span only, wrapping the sequence itself when it is
        // already Spannable and a SpannableString copy otherwise; later glyphs add spans to that
        // same object.
        if ((this.first as EmojiSpannable?) == null) {
            this.first = EmojiSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiGlyphSpan(glyph)
        (this.first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Steps backward with prevBoundary and returns the first boundary whose own character is not
     * whitespace, or -1 once the iterator has no earlier boundary.
     */
    override fun nextNonWhitespaceFrom(offset: Int): Int {
        var current = offset
        do {
            current = (this.second as WordBoundaryIterator).prevBoundary(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[current]))
        return current
    }

    /**
     * Steps forward with nextBoundary and returns the first boundary whose preceding character is
     * not whitespace, or -1 once no later boundary remains.
     */
    override fun prevNonWhitespaceFrom(offset: Int): Int {
        var current = offset
        do {
            current = (this.second as WordBoundaryIterator).nextBoundary(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[current - 1]))
        return current
    }

    /**
     * Maps a backend name to a new CctBackendFactory instance. The service metadata is read only
     * while second is null and the result kept there: each string entry whose key starts with
     * "backend:" is split on commas, and every non-blank trimmed name maps to the key minus that
     * 8-character prefix. Example: key "backend:com.x.Factory" with value "a, b" maps both a and b
     * to "com.x.Factory".
     */
    fun resolveBackendFactory(name: String?): CctBackendFactory? {
        if ((this.second as Map<*, *>?) == null) {
            val context = this.first as Context
            val metaData: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )?.metaData
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // A missing package manager, service or metadata still stores an empty map, so later
            // calls return null without reading the metadata again.
            val backends: Map<*, *> = if (metaData == null) {
                Collections.EMPTY_MAP
            } else {
                val hashMap = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (entry in value.split(",")) {
                            val backendName = entry.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                hashMap[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                hashMap
            }
            this.second = backends
        }

        // A name with no entry returns null before any reflection; a listed class is loaded and
        // built through its no-argument constructor, and each of the caught reflection failures
        // also ends in null.
        val className = (this.second as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            "Class $className is not found."
        } catch (e: IllegalAccessException) {
            "Could not instantiate $className."
        } catch (e: InstantiationException) {
            "Could not instantiate $className."
        } catch (e: NoSuchMethodException) {
            "Could not instantiate $className"
        } catch (e: InvocationTargetException) {
            "Could not instantiate $className"
        }
        return null
    }

    /**
     * Under the stream's own lock, sets the mark limit to the current buffer length.
     */
    override fun resetOffset() {
        val stream = this.first as MarkableStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * Looks entries up by the Java class of key; on a miss the function in first computes a
     * serializer and putIfAbsent stores it, so when two threads race both compute but both return
     * the entry stored first. Wrapping the result in CacheEntry lets a null serializer be cached
     * too, since the concurrent map cannot hold null values, so a class without one is not
     * recomputed.
     */
    override fun getSerializerForClass(key: KClass<*>): KSerializer<*>? {
        @Suppress("UNCHECKED_CAST")
        val cache = this.second as ConcurrentHashMap<Any, Any>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            @Suppress("UNCHECKED_CAST")
            entry = CacheEntry((this.first as (KClass<*>) -> KSerializer<*>?).invoke(key))
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * When the task completes, its source is dropped from the pending set in first under that
     * set's lock.
     */
    override fun onComplete(task: PendingTask) {
        val pendingRequests = this.first as PendingRequests
        val taskSource = this.second as TaskSource
        synchronized(pendingRequests.lock) {
            pendingRequests.sources.remove(taskSource)
        }
    }

    /**
     * Returns the hex digest string for key, consulting the cache in first before hashing. A miss
     * borrows a digest container from the pool in second, feeds the key into its digest and
     * returns the container in finally even if hashing throws. Each byte becomes two digits, high
     * nibble first: byte 0x3F writes DIGITS[3] then DIGITS[15]. The result is written back to the
     * cache on hits and misses alike.
     */
    fun computeCacheKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(this.first as BoundedCache) {
            safeKey = (this.first as BoundedCache).get(key) as String?
        }
        if (safeKey == null) {
            val container = (this.second as ObjectPool).acquire() as DigestContainer
            try {
                key.updateDiskCacheKey(container.messageDigest)
                val digested = container.messageDigest.digest()
                val buffer = HexChars.BUFFER
                // BUFFER is shared by every caller, so writing the digits and copying them into
                // the String happen under one lock to keep concurrent keys from mixing.
                synchronized(buffer) {
                    for (i in digested.indices) {
                        val b = digested[i]
                        val index = i * 2
                        val digits = HexChars.DIGITS
                        buffer[index] = digits[(b.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = digits[b.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (this.second as ObjectPool).release(container)
            }
        }
        synchronized(this.first as BoundedCache) {
            (this.first as BoundedCache).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Searches string resources in the package held in second; getIdentifier returns 0 when
     * nothing matches, which becomes null here instead of the exception getString would throw.
     */
    fun getStringResourceByName(name: String): String? {
        val packageName = this.second as String
        val resources = this.first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Returns the distinct tags of one work spec, with null tag columns kept as null entries. A
     * null id is bound as SQL NULL, which the = comparison never matches, so the list comes back
     * empty. Cursor and query are released in finally, so an exception while reading still frees
     * both.
     */
    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: WorkDatabase = this.first as WorkDatabase_Impl
        database.b()
        val cursor = DatabaseQueries.query(database, query)
        val tags: ArrayList<String?>
        try {
            tags = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return tags
    }

    /**
     * Passes the event to the interceptor in first; a RemoteException from that call is logged as
     * a warning through the service's runtime when one exists and dropped otherwise, never
     * rethrown to the caller.
     */
    override fun logEventWithInterceptor(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (this.first as V).D(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val runtime = (this.second as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.warning.log(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Kind 2 answers from the repository cache when present, otherwise fetches and caches only a
     * Success, so a failure is retried on the next call. Any other kind waits for the first user
     * info emitted and fetches the provider for its userId; a null user or userId throws
     * IllegalArgumentException through requireNotNull.
     */
    suspend fun resolveAsync(providerName: String): Any? {
        when (this.kind) {
            2 -> {
                val repository = this.first as ReviewFilterRepository
                val cached = repository.cache[providerName]
                if (cached != null) {
                    return Success(cached)
                }
                val result = (this.second as ReviewApiClient).fetchReviewFilter(providerName)
                when (result) {
                    is Failure<*> -> {}
                    is Success<*> -> (this.first as ReviewFilterRepository).cache.put(providerName, result.value as ReviewFilter)
                }
                return result
            }
            else -> {
                val userInfoFlow = (this.second as GetUserInfoUseCase).repository.userInfo
                val providerApiClient = this.first as ProviderApiClient
                val userInfo = userInfoFlow.awaitFirst() as UserInfo?
                val userId = requireNotNull(userInfo?.userId)
                return providerApiClient.fetchProvider(providerName, userId)
            }
        }
    }

    /**
     * Puts an entry under the anchor name from second into the object in first, as [id, target,
     * margin, goneMargin]. Example: anchor id 5 with index 0 and default margins gives ["5",
     * "left", 0.0, 0.0]; indexes other than -1, 0 and 1 map to "start".
     */
    fun recordTextMetrics(anchor: VerticalAnchor, margin: Float = 0f, goneMargin: Float = 0f) {
        val targetName = when (anchor.index) {
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> "start"
        }
        val constraint: ParsedContainer = ParsedArray(CharArray(0))
        constraint.add(ParsedString.from(anchor.id.toString()))
        constraint.add(ParsedString.from(targetName))
        constraint.add(ParsedNumber(margin))
        constraint.add(ParsedNumber(goneMargin))
        val anchorName = this.second as String
        (this.first as ParsedObject).put(anchorName, constraint)
    }

    /** Posts the cancellation form and maps failures to [TravelError]. */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun cancelReservation(
        bookingId: String,
        cancelReason: String,
        target: CancelTarget,
        token: AccessToken,
        userAgent: String
    ): Any {
        // The version field is today's date, read from the clock in second and formatted with
        // BASIC_ISO_DATE, so the clock passed to the constructor decides the date sent.
        val service = this.first as ReservationCancelApiClientService
        // The inner request is encoded as a JSON string and carried as one field of the
        // URL-encoded form.
        val params = mapOf(
            "version" to LocalDate.now(this.second as Clock).format(DateTimeFormatter.BASIC_ISO_DATE),
            "apiClientId" to "travel_android",
            "apiRequestJsonString" to JsonCodec.Default.encodeToString(
                JsonElement.serializer(),
                mapOf(
                    "target" to target.code,
                    "userIpAddress" to IpAddressResolver.resolve(),
                    "userAgent" to userAgent,
                    "termType" to "2",
                    "clientType" to "4",
                    "lodgingDetail" to mapOf("bookingId" to bookingId),
                    "remarkDetail" to mapOf("reason" to cancelReason)
                ).toJsonElement()
            )
        ).toUrlParams()
        // Map addition lets the right side win, so a header from the token replaces Content-Type
        // if both use the same key.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()

        // Every throwable from building, sending or parsing the request is caught and turned into
        // the outcome, so only Success or Failure values reach the mapping below.
        val outcome = try {
            service.buildCacheKey("/bookjp/my/cancel", emptyMap())
            null.toRequestHash()
            service.checkPathValidity("/bookjp/my/cancel")
            val client = service.client
            val builder = RequestBuilder()
            android.support.v4.media.session.b_2.J(builder, "/bookjp/my/cancel")
            for ((name, value) in headers) {
                RequestHeaders.append(builder, name, value)
            }
            if (params == null) {
                builder.setBody(EmptyBody.INSTANCE)
                val type = typeOf<Any?>()
                builder.setBodyType(TypeInfoFactory.create(type.javaType, Any::class, type))
            } else {
                builder.setBody(params)
                val type = typeOf<Any?>()
                builder.setBodyType(TypeInfoFactory.create(type.javaType, Any::class, type))
            }
            builder.setMethod(com.bumptech.glide.c_2.t())
            val response = PreparedCall(builder, client).execute()
            val resultType = typeOf<CancelResult>()
            val cancelResult = response.call.bodyNullable(
                TypeInfoFactory.create(resultType.javaType, CancelResult::class, resultType)
            ) as CancelResult
            D1_2.u(cancelResult)
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }

        // A Success returns at once with its value rewrapped; otherwise the Failure's error is
        // taken out for mapping.
        val error = when (outcome) {
            is Success<*> -> return Success(outcome.value)
            is Failure<*> -> outcome.error as Throwable
        }

        // Redirects and server errors are logged and keep their body text; a 503 status becomes
        // Busy and other server statuses General. Client errors are logged unless their message
        // contains "hometowntax". Unknown hosts and every other error are handed to D2_2 helpers
        // together with the logger.
        val travelError: Any = if (error is RedirectException) {
            Logger.tree.logError(error)
            val body = error.response.bodyAsTextOrEmpty()
            TravelError.Network.RedirectResponseError(body, D2_2.d(error))
        } else if (error is ServerResponseException) {
            Logger.tree.logError(error)
            if (D2_2.e(error) == 503) {
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ServerResponseError.Busy(body)
            } else {
                val body = error.response.bodyAsTextOrEmpty()
                TravelError.Network.ServerResponseError.General(body, D2_2.e(error))
            }
        } else if (error is ClientRequestException) {
            if (!error.message.orEmpty().contains("hometowntax")) {
                Logger.tree.logError(error)
            }
            val body = error.response.bodyAsTextOrEmpty()
            TravelError.Network.ClientRequestError(body, D2_2.c(error))
        } else if (error is UnknownHostException) {
            D2_2.q(Logger.tree, error, "", 400)
        } else {
            D2_2.r(Logger.tree, error, error)
        }
        return Failure(travelError)
    }

    companion object {
        /** Notifies position-aware modifier nodes of [layoutNode] and then of all its children. */
        @JvmStatic
        fun dispatchOnPositioned(layoutNode: NodeCoordinator) {
            // Only an idle, placed, active node with no pending measure or layout notifies its own
            // modifiers; the flag is cleared and the children are visited whether or not this
            // check passes.
            if (layoutNode.layoutDelegate.layoutState == LayoutState.Idle && !layoutNode.isLayoutPending &&
                !layoutNode.isMeasurePending && !layoutNode.isDeactivated && layoutNode.isPlaced
            ) {
                val head = layoutNode.nodes.head
                // 0x100 is the kind bit of nodes that want position callbacks.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    // Walks the modifier chain from head and stops early once the aggregate set
                    // shows no later node carries the bit.
                    var node: ModifierNode? = head
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0) {
                            var current: ModifierNode? = node
                            var stack: ItemVector? = null
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onGloballyPositioned(DelegatableNodes.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemVector(arrayOfNulls<ModifierNode>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached once the current node is handled or had no matching
                                // delegate; the loop goes on with the next stacked node and ends
                                // when pop returns null.
                                current = DelegatableNodes.pop(stack)
                            }
                        }
                        if ((node.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        node = node.child
                    }
                }
            }
            layoutNode.needsOnPositionedDispatch = false
            // Children are visited in sortedChildren order, each through the same recursive check.
            val children = layoutNode.sortedChildren
            val content = children.content
            val size = children.size
            for (i in 0 until size) {
                dispatchOnPositioned(content[i] as NodeCoordinator)
            }
        }
    }
}
