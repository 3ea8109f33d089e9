/*
 * Bundles many unrelated helpers into one class, and which helper an instance is depends on the
 * constructor that built it. Each constructor sets kind and fills the two untyped slots first and
 * second. Each method casts those slots back to the types its matching constructor stored. The
 * roles include a work-id token map, a bitmap memory cache, a codec-adapter factory, caption and
 * emsg writers, network and upload requests, search flow combination, node tracking and an
 * analytics identifier. Of the methods, only onComplete branches on kind, so calling a method on
 * an instance built for another role usually fails at its first cast.
 */
package app.data

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.HandlerThread
import android.os.Trace
import android.provider.Settings
import android.support.v4.media.session.b_2
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import bytes.ByteIndex
import bytes.ByteOptions
import bytes.ByteSeq
import bytes.ByteWriter
import cache.BitmapMemoryCache
import cache.BoundedCache
import cache.CacheEntry
import cache.CachedImage
import coil.memory.MemoryCache.Key
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F1_2
import app.net.HttpConnection
import coupon.CouponListApiClient
import context.propagation.SqlQuery
import dispatch.CallbackTask
import expr.Evaluator
import expr.ExpressionParser
import expr.ExpressionToken
import expr.context.EvaluationInput
import expr.values.Bindings
import flow.CombinedStream
import flow.DataStream
import flow.WrappedStream
import flow.firstValue
import http.call.PreparedCall
import http.client.NetClient
import http.content.EmptyBody
import http.errors.ClientException
import http.errors.RedirectException
import http.errors.ServerException
import http.method.RequestMethod
import http.request.RequestSpec
import http.types.factory.BodyTypes
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.math.BigInteger
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import json.JsonEscapes
import layout.Node
import layout.NodeSet
import layout.tracking.NodeTracker
import logging.app.AppLogger
import analytics.DefaultLogger
import media.codec.AsyncCodecAdapter
import media.codec.AsyncEnqueuer
import media.codec.BufferEnqueuer
import media.codec.CodecAdapterFactory
import media.codec.CodecConfiguration
import media.codec.HandlerThreadSupplier
import media.codec.direct.SyncEnqueuer
import media.ext.ExtractorLoader
import media.extractor.DiscardingTrack
import media.extractor.OutputTrack
import media.extractor.StreamExtractor
import media.extractor.TrackSink
import media.format.FormatBuilder
import media.format.MimeTypeUtil
import media.output.FormatWriter
import media.source.SampleBuffer
import media.ts.TrackIdSource
import media.util.DeviceInfo
import media.util.Diagnostics
import media.util.Resolver
import net.ExecutorCall
import net.RemoteCall
import net.RemoteResponse
import net.ResponseCallback
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import pipeline.Step
import pipeline.apk.ApkStep
import pipeline.context.ContextStep
import pipeline.steps.CodedStep
import refs.ReferenceList
import registry.TaskRegistry
import registry.requests.RequestRegistry
import reservation.ReservationCategory
import app.reservation.data.ReservationDpDetailInfo
import reservation.ReservationDpMemberDetailApiClient
import search.filter.GetFilterRequest
import search.flow.LastSearchMapper
import search.transform.ProviderSearchTransform
import search.usecase.GetProviderSearchUseCase
import support.DbQueries
import support.RequestHeaders
import tasks.TaskCompleteListener
import tasks.TaskResult
import tasks.TaskSource
import upload.UploadRepository
import user.GetUserInfoUseCase
import app.profile.models.UserInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Implements five interfaces so one instance can be handed to a codec factory, an image cache, a
 * task listener, an expression evaluator or a network callback. Each interface method relies on
 * the slots filled by one particular constructor.
 */
class ServiceTask : CodecAdapterFactory, BitmapMemoryCache, TaskCompleteListener, Evaluator, ResponseCallback {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Slot whose type depends on kind: for example a ContentResolver for the identifier role, a
     * lock object for kind 23, or the HandlerThreadSupplier passed to the codec adapter for kind
     * 4.
     */
    @JvmField
    var first: Any? = null

    /**
     * Slot that usually holds the state the methods work on: for example a BoundedCache for kind
     * 9, the token LinkedHashMap for kind 23, or the AtomicBoolean for kind 11.
     */
    @JvmField
    var second: Any? = null

    /**
     * The companion's of() calls this with kind 2. Callers must pass slot values that match what
     * the methods for that kind cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * flag is not read, so this differs from the three-argument constructor only in taking second
     * before first.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(searchRepository: SearchRepository) {
        kind = 13
        first = searchRepository
        searchRepository.lastSearchFlow
        val lastSearchFlow: DataStream = searchRepository.lastSearchFlow
        // second holds a LastSearchMapper over the repository's lastSearchFlow, built with
        // argument 3.
        second = LastSearchMapper(lastSearchFlow, 3)
        searchRepository.lastSearchFlow
    }

    constructor(getUserInfoUseCase: GetUserInfoUseCase, couponListApiClient: CouponListApiClient) {
        kind = 26
        first = getUserInfoUseCase
        second = couponListApiClient
    }

    constructor(getProviderSearchUseCase: GetProviderSearchUseCase, getFilterRequest: GetFilterRequest) {
        kind = 18
        first = getProviderSearchUseCase
        second = getFilterRequest
    }

    /**
     * Kind 24, read by sendRequest: first is the upload target and second supplies the user's
     * access token.
     */
    constructor(repository: UploadRepository, getUserInfoUseCase: GetUserInfoUseCase) {
        kind = 24
        first = repository
        second = getUserInfoUseCase
    }

    /**
     * Kind 25, read by fetchWithCache: the service sends the request and apiConfig supplies the
     * akey parameter.
     */
    constructor(dpDetailApiClientService: ApiClientService, apiConfig: ApiConfig) {
        kind = 25
        first = dpDetailApiClientService
        second = apiConfig
    }

    /**
     * With kind 28 this prepares an HttpConnection for createInterceptors. With any other kind it
     * computes an identifier into second and keeps the ContentResolver in first.
     */
    constructor(a: Context, b: Int) {
        kind = b
        when (kind) {
            28 -> {
                first = a
                val connection = HttpConnection(13)
                second = connection
                // Records the app's installed APK path on the new connection.
                connection.setSourceDir(a.applicationInfo.sourceDir)
            }
            else -> {
                // Analytics identifier: stored value, else MD5 of the Android ID.
                first = a.contentResolver
                // The preference file name is derived from the package, so each app package keeps
                // its own identifier store.
                val sharedPreferencesName = a.packageName + ".rat.identifier"
                var identifier: String? = null
                var fallbackValue: String?
                try {
                    // A previously stored identifier takes priority over recomputing it, so the
                    // value stays the same across runs while the preference survives.
                    fallbackValue = a.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
                        .getString("identifier_key", null)
                } catch (e: ClassCastException) {
                    // If the key holds a non-string value, getString throws ClassCastException;
                    // that case is logged and treated as having no stored value.
                    DefaultLogger(0).warn("There is a preference with this name that is not a String.", arrayOf<Any>(e))
                    fallbackValue = null
                }

                if (fallbackValue == null) {
                    var idValue: String? = Settings.Secure.getString(first as ContentResolver, "android_id")
                    // An empty Android ID is normalized to null, so an empty string is never
                    // hashed or stored.
                    if (idValue.isNullOrEmpty()) {
                        idValue = null
                    }
                    if (idValue != null) {
                        try {
                            val md5 = MessageDigest.getInstance("MD5")
                            val bytes = idValue.toByteArray(Charset.forName("UTF-8"))
                            val hashedBytes = md5.digest(bytes)
                            // Signum 1 makes the digest a non-negative number, and %032x pads with
                            // leading zeros. A digest starting with a zero byte therefore still
                            // yields exactly 32 hex characters rather than 30.
                            val bigInt = BigInteger(1, hashedBytes)
                            identifier = String.format("%032x", bigInt) // 32-character hex string
                        } catch (e: NoSuchAlgorithmException) {
                            // On this failure identifier stays null, so nothing is written back
                            // and second ends up null.
                            DefaultLogger(0).error(e, "MD5 not available, aborting hash")
                        }
                    }
                } else {
                    identifier = fallbackValue
                }

                // The value is written back even when it was just read from the preference.
                // apply() saves it asynchronously.
                if (identifier != null) {
                    val prefsName = a.packageName + ".rat.identifier"
                    a.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        .edit()
                        .putString("identifier_key", identifier)
                        .apply()
                }
                // second is null when there is no stored value and the Android ID is missing or
                // could not be hashed.
                second = identifier
            }
        }
    }


    constructor(reservationDpMemberDetailApiClient: ReservationDpMemberDetailApiClient, getUserInfoUseCase: GetUserInfoUseCase) {
        kind = 27
        first = reservationDpMemberDetailApiClient
        second = getUserInfoUseCase
    }

    constructor(promotionApiClient: PromotionApiClient, getUserInfoUseCase: GetUserInfoUseCase) {
        kind = 15
        first = promotionApiClient
        second = getUserInfoUseCase
    }

    constructor(c: WorkDatabase_Impl) {
        kind = 0
        first = c
        // Kind 0: second holds an insert adapter bound to the same database, while
        // getDependentWorkIds queries through first.
        second = DependencyInsertAdapter(c, 0)
    }

    constructor(type: Class<*>, expression: String) {
        kind = 20
        // Kind 20, read by evaluate. Only the resolver of the first token is kept; it is null when
        // parsing yields no tokens or the first token is not an ExpressionToken, and evaluate then
        // returns null.
        val tokens = ExpressionParser.parse(expression, ExpressionParser.GRAMMAR)
        first = if (tokens.size > 0 && tokens[0] is ExpressionToken) (tokens[0] as ExpressionToken).resolver else null
        second = type
    }

    constructor(formats: List<*>) {
        kind = 1
        first = formats
        // Kind 1, read by initCaptionTracks: second is an array of null tracks, one per format,
        // filled index by index.
        second = arrayOfNulls<OutputTrack>(formats.size)
    }

    constructor(maxSize: Int, connection: HttpConnection) {
        kind = 9
        first = connection
        // Kind 9 image cache: the BoundedCache is limited by maxSize and receives this instance as
        // its second argument. Entries too large for the cache go to the connection in first.
        second = BoundedCache(maxSize, this)
    }

    constructor(trackType: Int) {
        kind = 4
        // Kind 4 codec factory: two suppliers built from the same track type with selectors 0 and
        // 1. createCodec passes first to the AsyncCodecAdapter and second to the AsyncEnqueuer.
        val callbackThread = HandlerThreadSupplier(trackType, 0)
        val queueingThread = HandlerThreadSupplier(trackType, 1)
        first = callbackThread
        second = queueingThread
    }

    /**
     * marker is not read; it only separates this overload from the single-Int constructor. kind
     * picks which pair of containers is created.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            6 -> {
                // Kind 6: a reference list starting with 16 empty slots, paired with a queue for
                // collected references.
                first = ReferenceList(arrayOfNulls<Reference<*>>(16), 0)
                second = ReferenceQueue<Any>()
            }
            17 -> {
                // Kind 17, read by serializeEmsg: the DataOutputStream writes into the stream in
                // first, which starts with a 512-byte buffer, so both slots refer to one output.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
            21 -> {
                // Kind 21: both slots share the same immutable empty list.
                first = Collections.EMPTY_LIST
                second = first
            }
            23 -> {
                // Kind 23: first is a plain lock object guarding the token map in second.
                // containsId, removeById, removeByWorkSpecId and getOrCreate all synchronize on
                // it.
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                // Any other kind: the two node trackers read by updateTracking and hasPending.
                first = NodeTracker(2)
                second = NodeTracker(2)
            }
        }
    }

    constructor(loader: ExtractorLoader) {
        kind = 11
        first = loader
        // Kind 11, read by createExtractor: the AtomicBoolean is both the "class not found" marker
        // and the lock for loading.
        second = AtomicBoolean(false)
    }

    /**
     * A level of 40 or higher empties the cache. Levels 10 through 19 halve it with integer
     * division, so 30 entries' worth of size trims to 15, and 7 trims to 3. Any other level leaves
     * the cache unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = second as BoundedCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (level in 10..19) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    override fun cacheBitmap(key: Key, bitmap: Bitmap, map: Map<String, Any>) {
        // The size is computed from the bitmap and is compared against the whole cache's limit.
        val size = com.facebook.imagepipeline.nativecode.b_2.h(bitmap)
        val cache = second as BoundedCache
        // A bitmap larger than the limit cannot fit even in an empty cache. Any stale entry under
        // the key is removed, and the bitmap is passed to trimCache on the connection in first.
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, map, size))
            return
        }
        cache.remove(key)
        (first as HttpConnection).trimCache(key, bitmap, map, size)
    }

    /**
     * Both network callbacks forward to the callback in first on the executor of the ExecutorCall
     * in second. They differ only in payload and in the final code: 17 here, 16 in onResponse.
     */
    override fun onFailure(call: RemoteCall, t: Throwable) {
        (second as ExecutorCall).callbackExecutor.execute(CallbackTask(this, first as ResponseCallback, t, 17))
    }

    /**
     * Returns null when no resolver was parsed or when the resolved value is not an instance of
     * the target class. A null resolved value passes Class.cast and is also returned as null.
     */
    override fun evaluate(input: EvaluationInput): Any? {
        val resolver = first as Resolver?
        if (resolver != null) {
            val value = resolver.resolve(input.scope as Scope, input.bindings as Bindings)
            return try {
                (second as Class<*>).cast(value)
            } catch (e: ClassCastException) {
                null
            }
        }
        return null
    }

    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        (second as ExecutorCall).callbackExecutor.execute(CallbackTask(this, first as ResponseCallback, response, 16))
    }

    /**
     * With f true the node goes into both trackers. With f false it goes only into second, and
     * only if first does not already hold it, so a node tracked with f set is not added again by a
     * later unset call.
     */
    fun updateTracking(e: Node, f: Boolean) {
        val pending = second as NodeTracker
        val tracked = first as NodeTracker
        if (f) {
            tracked.add(e)
            pending.add(e)
            return
        }
        if (!(tracked.nodes as NodeSet).contains(e)) {
            pending.add(e)
        }
    }

    fun containsId(id: WorkId): Boolean {
        // Reads under the same lock as the other token methods, so it sees the map between their
        // updates, never during one.
        return synchronized(first!!) {
            (second as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    /**
     * Creates the codec by name inside a trace section, then picks an enqueuer by API level. Below
     * 34, or at 34 with a non-video format, it uses AsyncEnqueuer on second's thread with flags 0;
     * otherwise it uses SyncEnqueuer with flags 4. For example, API 34 audio takes the async path,
     * while API 34 video and anything on API 35 take the sync path.
     */
    @Throws(IOException::class)
    override fun createCodec(config: CodecConfiguration): AsyncCodecAdapter {
        val name = config.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val format: androidx.media3.common.b_2 = config.format
            val sdkInt = DeviceInfo.SDK_INT
            val enqueuer: BufferEnqueuer
            val flags: Int
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypeUtil.isVideo(format.m)) {
                enqueuer = AsyncEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
                flags = 0
            } else {
                enqueuer = SyncEnqueuer(codec, 22)
                flags = 4
            }
            adapter = AsyncCodecAdapter(codec, (first as HandlerThreadSupplier).get() as HandlerThread, enqueuer)
            // The trace section ends before initialize, so only codec and adapter construction are
            // traced.
            Trace.endSection()
            AsyncCodecAdapter.initialize(adapter, config.mediaFormat, config.surface, config.crypto, flags)
            return adapter
        } catch (e: Exception) {
            // Avoid leaking the codec if configuration/creation fails
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * For each format in first, this creates a type-3 track under a freshly generated id and
     * stores it at the same index in second. generateNewId runs before each trackId read, and
     * checkInitialized guards each read from the id source.
     */
    fun initCaptionTracks(trackOutput: TrackSink, captionInput: TrackIdSource) {
        var i = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val captionTrackOutputs = second as Array<OutputTrack?>
            if (i >= captionTrackOutputs.size) {
                return
            }
            captionInput.generateNewId()
            captionInput.checkInitialized()
            val track = trackOutput.track(captionInput.trackId, 3)
            val format = (first as List<*>)[i] as androidx.media3.common.b_2
            val mimeType = format.m
            // Only the CEA-608 and CEA-708 caption MIME types are accepted.
            Diagnostics.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            var formatId = format.a
            // A format without its own id takes the id source's formatId instead.
            if (formatId == null) {
                captionInput.checkInitialized()
                formatId = captionInput.formatId
            }
            // Only the id, normalized MIME type, selection flags, language, accessibility channel
            // and initialization data are copied into the new track's format.
            val builder = FormatBuilder()
            builder.id = formatId
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
            builder.selectionFlags = format.e
            builder.language = format.d
            builder.accessibilityChannel = format.F
            builder.initializationData = format.p
            FormatWriter.write(builder, track)
            captionTrackOutputs[i] = track
            i++
        }
    }

    /**
     * Layout: the scheme URI bytes and a 0 terminator, the value (empty when null) and a 0, then
     * duration and id as 8-byte big-endian longs, then the raw data. For example, scheme "a", a
     * null value and 2 data bytes give 1+1+0+1+8+8+2 = 21 bytes.
     */
    fun serializeEmsg(message: EventMessage): ByteArray {
        val byteArrayOutputStream = first as ByteArrayOutputStream
        // The shared buffer is reset first, so the returned array holds only the current message.
        byteArrayOutputStream.reset()
        val dos = second as DataOutputStream
        try {
            dos.writeBytes(message.schemeIdUri)
            dos.writeByte(0)
            val value = message.value
            dos.writeBytes(value ?: "")
            dos.writeByte(0)
            dos.writeLong(message.durationMs)
            dos.writeLong(message.id)
            dos.write(message.messageData)
            dos.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (ioe: IOException) {
            throw RuntimeException(ioe) // Should never happen.
        }
    }

    /**
     * Builds a new HttpConnection from six steps in a fixed order, using the context and
     * connection stored by the kind-28 constructor. CodedStep(22) appears both first and fifth.
     */
    fun createInterceptors(): HttpConnection {
        val leadingStep = CodedStep(22)
        val context = first as Context
        val connection = second as HttpConnection
        val steps = arrayOf<Step>(
            leadingStep,
            ApkStep(context, connection),
            CodedStep(20),
            CodedStep(21),
            CodedStep(22),
            ContextStep(28, context, connection)
        )
        return HttpConnection(steps)
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches id. A null id
     * binds SQL NULL, which never compares equal with =, so the list comes back empty.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.b()
        val cursorOf: Cursor = DbQueries.query(database, query)
        val arrayList: ArrayList<String?>
        try {
            // The list is presized to the row count, and null column values are kept as null
            // entries.
            arrayList = ArrayList(cursorOf.count)
            while (cursorOf.moveToNext()) {
                arrayList.add(if (cursorOf.isNull(0)) null else cursorOf.getString(0))
            }
        } finally {
            cursorOf.close()
            query.release()
        }
        return arrayList
    }

    /**
     * A successful load is not cached, so each call asks the loader again until a missing class
     * sets the flag. Other load errors are rethrown as RuntimeException without setting the flag,
     * so the next call retries them.
     */
    fun createExtractor(vararg params: Any?): StreamExtractor? {
        val flag = second as AtomicBoolean
        // A missing extension class is remembered so loading is not retried.
        val constructor: Constructor<*>? = synchronized(flag) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ExtractorLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            // params go straight to the constructor; any failure, including a wrong argument
            // count, becomes an IllegalStateException.
            constructor.newInstance(*params) as StreamExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Posts a form-encoded booking lookup to /myapi/api. The outcome becomes Success holding the
     * parsed detail, or Failure holding a typed TravelError value.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchWithCache(s: String, token: AccessToken?, type: ReservationCategory): Any {
        val apiClient = first as ApiClientService
        // The auth header map is added after the content type, so on a duplicate key the auth
        // header's value wins.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()
        val params = HashMap<String, String>()
        params["akey"] = (second as ApiConfig).apiAuthKey
        params["api"] = "dpmybooking"
        params["apiClientId"] = "travel_android"
        params["page"] = "1"
        params["sort"] = "1"
        // type is sent as its numeric value and s as bookingId, while page and sort are fixed at
        // 1.
        params["type"] = type.value.toString()
        params["bookingId"] = s
        val body = params.toUrlParams()
        val result = try {
            apiClient.buildCacheKey("/myapi/api", emptyMap())
            toRequestHash(null)
            apiClient.checkPathValidity("/myapi/api")
            val client: NetClient = apiClient.client
            val request = RequestSpec()
            b_2.J(request, "/myapi/api")
            for ((key, value) in headers) {
                RequestHeaders.append(request, key, value)
            }
            // Both branches set the same body type; they differ only in the body, which is empty
            // when body is null.
            if (body == null) {
                request.body = EmptyBody.INSTANCE
                val bodyType = typeOf<Any?>()
                request.bodyType = BodyTypes.create(bodyType.javaType, Any::class, bodyType)
            } else {
                request.body = body
                val bodyType = typeOf<Any?>()
                request.bodyType = BodyTypes.create(bodyType.javaType, Any::class, bodyType)
            }
            request.method = com.bumptech.glide.c_2.t()
            // Any Throwable from sending or parsing is caught, and whichever block finishes
            // supplies result.
            val response = PreparedCall(request, client).execute()
            val infoType = typeOf<ReservationDpDetailInfo>()
            val info = response.call.receive(
                BodyTypes.create(infoType.javaType, ReservationDpDetailInfo::class, infoType)
            ) as ReservationDpDetailInfo
            D1_2.u(info)
        } catch (e: Throwable) {
            F1_2.p(e)
            D1_2.q(e)
        }
        // Success is rewrapped with the same value, and a result that is neither Success nor
        // Failure throws NoWhenBranchMatchedException.
        if (result is Success<*>) {
            return Success(result.value)
        }
        if (result !is Failure<*>) {
            throw NoWhenBranchMatchedException()
        }
        val error = result.value as Throwable
        val failure: Any
        // Redirect, server and client exceptions each map to their own TravelError carrying the
        // response body as text.
        if (error is RedirectException) {
            AppLogger.shared.error(error)
            val errorBody = error.response.bodyAsTextOrEmpty()
            failure = TravelError.Network.RedirectResponseError(errorBody, D2_2.d(error))
        } else if (error is ServerException) {
            AppLogger.shared.error(error)
            // A 503 status becomes Busy; every other server status becomes General with that
            // status.
            if (D2_2.e(error) == 503) {
                val errorBody = error.response.bodyAsTextOrEmpty()
                failure = TravelError.Network.ServerResponseError.Busy(errorBody)
            } else {
                val errorBody = error.response.bodyAsTextOrEmpty()
                failure = TravelError.Network.ServerResponseError.General(errorBody, D2_2.e(error))
            }
        } else if (error is ClientException) {
            // Client errors whose message contains "hometowntax" are not logged but still become
            // ClientRequestError.
            if (!error.message.contains("hometowntax")) {
                AppLogger.shared.error(error)
            }
            val errorBody = error.response.bodyAsTextOrEmpty()
            failure = TravelError.Network.ClientRequestError(errorBody, D2_2.c(error))
        } else {
            // Remaining errors take one of two helpers, both given AppLogger.shared: unknown-host
            // failures with an empty string and 400, anything else with the error itself.
            failure = if (error is UnknownHostException) {
                D2_2.q(AppLogger.shared, error, "", 400)
            } else {
                D2_2.r(AppLogger.shared, error, error)
            }
        }
        return Failure(failure)
    }

    /**
     * Suspends until the user info stream yields its first value, then uploads with that user's
     * access token as the auth header. A null user info passes a null token to toAuthHeader.
     */
    suspend fun sendRequest(path: String, bytes: ByteArray, callback: Function2<Any?, Any?, Any?>): Any? {
        val userInfoStream = (second as GetUserInfoUseCase).repository.userInfo
        val repository = first as UploadRepository
        val userInfo = userInfoStream.firstValue() as UserInfo?
        val headers: Map<String, String> = (userInfo?.accessToken).toAuthHeader()
        return repository.upload(path, bytes, callback, headers)
    }

    /**
     * Kind 10 removes first from the listener map held in second. Kind 16 and every other kind
     * remove second from the pending collection of the registry in first, under that registry's
     * lock, so the slot roles are reversed between the two cases.
     */
    override fun onComplete(task: TaskResult) {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                ((second as ListenerRegistry).listeners as MutableMap<Any?, Any?>).remove(first as TaskSource)
            }
            16 -> {
                val registry = first as TaskRegistry
                val source = second as TaskSource
                synchronized(registry.lock) {
                    registry.pending.remove(source)
                }
            }
            else -> {
                val registry = first as RequestRegistry
                val source = second as TaskSource
                synchronized(registry.lock) {
                    registry.pending.remove(source)
                }
            }
        }
    }

    /**
     * Combines three streams in this order: provider detail search, then the dated filter request,
     * then the undated one. They pass through ProviderSearchTransform(5, null), and the result is
     * wrapped.
     */
    fun combineSearchFlows(datedType: FilterPageType, undatedType: FilterPageType): WrappedStream {
        val providerDetailSearch = (first as GetProviderSearchUseCase).searchRepository.providerDetailSearch
        val getFilterRequest = second as GetFilterRequest
        val datedRequest = getFilterRequest.request(datedType)
        val undatedRequest = getFilterRequest.request(undatedType)
        val transform = ProviderSearchTransform(5, null)
        val streams = arrayOf<DataStream>(providerDetailSearch, datedRequest, undatedRequest)
        val combined = CombinedStream(streams, null, transform)
        return WrappedStream(combined)
    }

    /**
     * True when either tracker holds at least one node; false only when both are empty.
     */
    fun hasPending(): Boolean {
        return !(((second as NodeTracker).nodes as NodeSet).isEmpty() && ((first as NodeTracker).nodes as NodeSet).isEmpty())
    }

    /**
     * Matches are collected into a separate map before removal, because removing inside the first
     * loop would throw ConcurrentModificationException. The returned tokens keep the map's
     * insertion order.
     */
    fun removeByWorkSpecId(workSpecId: String): List<Any?> {
        synchronized(first!!) {
            @Suppress("UNCHECKED_CAST")
            val tokens = second as LinkedHashMap<WorkId, Any?>
            val matching = LinkedHashMap<WorkId, Any?>()
            for ((id, token) in tokens) {
                if (id.workSpecId == workSpecId) {
                    matching[id] = token
                }
            }
            for (id in matching.keys) {
                (second as LinkedHashMap<*, *>).remove(id)
            }
            return matching.values.toList()
        }
    }

    /**
     * Returns a new CachedImage from the stored bitmap and extras, or null on a miss; the stored
     * size is not exposed.
     */
    override fun getCached(key: Key): CachedImage? {
        val entry = (second as BoundedCache).get(key) as CacheEntry?
        if (entry != null) {
            return CachedImage(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Returns the removed token, or null if id had none.
     */
    fun removeById(id: WorkId): WorkToken? {
        return synchronized(first!!) {
            (second as LinkedHashMap<*, *>).remove(id) as WorkToken?
        }
    }

    /**
     * The lookup and insert happen under one lock, so concurrent callers for the same id receive
     * the same WorkToken.
     */
    fun getOrCreate(id: WorkId): WorkToken {
        synchronized(first!!) {
            @Suppress("UNCHECKED_CAST")
            val tokens = second as LinkedHashMap<WorkId, Any?>
            var token = tokens[id]
            if (token == null) {
                token = WorkToken(id)
                tokens[id] = token
            }
            return token as WorkToken
        }
    }

    /**
     * Searches the type array in first linearly and returns the SampleBuffer at the matching index
     * of second. When a type repeats, the earliest index wins; an unmatched type is logged and
     * gets a new DiscardingTrack.
     */
    fun findTrackByType(trackType: Int): OutputTrack {
        var i = 0
        while (true) {
            val trackTypes = first as IntArray
            if (i >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[i]) {
                @Suppress("UNCHECKED_CAST")
                return (second as Array<SampleBuffer>)[i]
            }
            i++
        }
        Diagnostics.log("Unmatched track of type: $trackType")
        return DiscardingTrack()
    }

    companion object {
        @JvmField
        var instance: ServiceTask? = null

        // Encodes each name as a quoted, escaped JSON string for option matching.
        @JvmStatic
        fun of(vararg names: String): ServiceTask {
            try {
                val encoded = arrayOfNulls<ByteSeq>(names.size)
                val buffer = ByteWriter()
                // Each name is written into the one ByteWriter and then read out as its own
                // ByteSeq, so each array slot holds one encoded name.
                for (i in names.indices) {
                    val name = names[i]
                    val replacements: Array<String?> = JsonEscapes.REPLACEMENT_CHARS
                    // Byte 34 is written before and after each name's escaped text.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (j in 0 until length) {
                        val c = name[j]
                        val replacement: String
                        // ASCII characters are replaced only when the escape table has an entry
                        // for them, and U+2028 and U+2029 get explicit escapes. Every other
                        // character is copied unchanged.
                        if (c < '\u0080') {
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unescaped runs are copied in one write before each replacement. For a
                        // three-character name whose middle character has a replacement, this
                        // writes the first character, then the replacement, and the tail is copied
                        // after the loop.
                        if (last < j) {
                            buffer.writeText(last, name, j)
                        }
                        buffer.writeText(replacement)
                        last = j + 1
                    }
                    // Copies the text after the last replacement, or the whole name when nothing
                    // was replaced.
                    if (last < length) {
                        buffer.writeText(last, name, length)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    encoded[i] = buffer.readByteSeq(buffer.size)
                }
                // The names are cloned so later changes to the caller's array do not reach the
                // instance. second gets the option set built from every encoded name.
                val namesCopy = names.clone()
                val limit = ByteIndex.LIMIT
                return ServiceTask(2, namesCopy, ByteOptions.of(encoded))
            } catch (e: IOException) {
                // The writer works in memory, so an IOException is treated as impossible and
                // rethrown as AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
