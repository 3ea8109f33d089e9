/*
 * Gathers unrelated helpers in the companion of an abstract class whose one abstract member is a
 * byte sink. The helpers cover JSON unwrapping into Kotlin collections, array copies for paired
 * key/value storage, reading TLS record headers from a byte channel, and animation launches that
 * run with the animation state's mutex. They also cover waiting for a first press, registering
 * fused location updates, theme attribute lookups, HTTP header appends, rule condition parsing, a
 * cursor column lookup, a Set-Cookie style parser, and chunked ByteBuffer writes. The only shared
 * state is the static stateHolder field. unwrapJson, toMap and toList recurse into one another,
 * and parseSetCookieHeader depends on substringTrimmed and addCookie.
 */
package app.network.headers

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.WorkSource
import androidx.activity.result.ActivityResult
import com.airbnb.lottie.c_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.valvilio.tech.mobile.analytics.geo.receiver.LocationBroadcastReceiver
import io.ktor.utils.io.E_2
import io.ktor.utils.io.J_2
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import asn1.AsnException
import asn1.TlsProtocolVersion
import asn1.TlsRecord
import asn1.TlsRecordType
import app.keyevent.BufferCopier
import app.events2.PendingRequest
import app.ui.ArgumentValue
import app.profile.models.BranoNex
import app.http2.HttpRequestBuilder
import pointer.CoroutineScopeHolder
import pointer.Dispatcher
import pointer.ReceivedFrame
import checks.Checks
import compat.ContextCompatHelper
import bundles.BundleCompat
import layout.ComposeRootNode
import locationapi.FusedLocationClientProvider
import locationapi.LocationIntervalChecks
import apicall.ApiCallBuilder
import callbacks.ApiCallback
import packet.BufferHolder
import chunk.ChunkPool
import extension.ExtensionApi
import rules.GroupCondition
import rules.HistoricalCondition
import rules.MatcherCondition
import rules.RuleCondition
import suppliers.SerializableValue
import suppliers.SerializableWrapper
import suppliers.ValueBox
import geometry.AccessibilityNode
import http.ContentType
import http.HeaderBuilderHolder
import http.HeaderParam
import http.HeaderValue
import animation.AnimatableState
import animation.AnimateProgressAction
import animation.AnimateValueAction
import animation.AnimationStartBehavior
import animation.LottieAnimatable
import mutation.ProducerBlock
import scopes.CoroutineRunner
import vector.ImageVector

abstract class SharedHelpers {

    /**
     * Implementations receive the bytes from offset up to offset + length of the given array and
     * may signal failure with IOException.
     */
    @Throws(IOException::class)
    abstract fun onBytes(bytes: ByteArray, offset: Int, length: Int)

    companion object {
        // Mutable static slot that stays null until something assigns it; @JvmField exposes it to
        // Java as a plain static field with no getter.
        @JvmField
        var stateHolder: ImageVector? = null

        // Keeps only entries whose value has neither a placeholder nor a variable flag, then
        // returns the keys of those entries that the predicate reports as missing. For example,
        // with {a: plain, b: placeholder} and a predicate that is true for every key, the result
        // is ["a"].
        fun Map<String, ArgumentValue?>.filterMissingArguments(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
            // A LinkedHashMap keeps the receiver's iteration order, so the returned keys appear in
            // the same order as the input map.
            val filteredMap = LinkedHashMap<String, ArgumentValue?>()
            for ((key, value) in this) {
                val valueBool = value?.hasPlaceholder!!
                if (!valueBool && !value!!.isVariable) filteredMap[key] = value
            }
            val missingArguments = ArrayList<String>()
            for ((key, value) in filteredMap) {
                if (isArgumentMissing(key)) {
                    missingArguments.add(key)
                }
            }
            return missingArguments
        }

        // Maps bookingCount 0 through 9 to ten distinct integer constants, and sends every other
        // count, including negatives and values of 10 or more, to one shared fallback constant.
        // For example, 3 yields 2131886110 and 12 yields 2131886108.
        fun BranoNex.getErrorMessageRes(): Int {
            val error: Int = when (bookingCount) {
                0 -> 2131886106
                1 -> 2131886107
                2 -> 2131886109
                3 -> 2131886110
                4 -> 2131886111
                5 -> 2131886112
                6 -> 2131886113
                7 -> 2131886114
                8 -> 2131886115
                9 -> 2131886116
                else -> 2131886108
            }
            return error
        }

        // Recursively converts org.json values into plain Kotlin values: JSONObject.NULL and null
        // both become null, objects go through toMap, arrays go through toList, and any other
        // value is returned unchanged. For example, {"a":[1,null]} becomes a map of "a" to the
        // list [1, null].
        @Throws(JSONException::class)
        fun unwrapJson(value: Any?): Any? {
            return if (value == null || value === JSONObject.NULL) null else if (value is JSONObject) toMap(
                value
            ) else if (value is JSONArray) toList(value) else value
        }

        // A null array gives null rather than an empty list. Each element is unwrapped in index
        // order, so nested objects and arrays are converted at every depth.
        @Throws(JSONException::class)
        fun toList(array: JSONArray?): ArrayList<Any?>? {
            if (array == null) return null
            val list = ArrayList<Any?>()
            for (i in 0 until array.length()) {
                list.add(unwrapJson(array.get(i)))
            }
            return list
        }

        // Branch order matters. A ValueBox or a SerializableWrapper is returned unchanged even if
        // it is also Serializable. Any other Serializable is wrapped once. Anything else is put
        // into a new ValueBox as its delegate.
        fun SerializableValue.toSerializableWrapper(): SerializableValue {
            return when (this) {
                is ValueBox -> this
                is SerializableWrapper -> this
                is Serializable -> SerializableWrapper(this)
                else -> ValueBox().apply { delegate = this@toSerializableWrapper }
            }
        }

        // Alternates characters, starting with s1. s1 must be the same length as s2 or exactly one
        // character longer; otherwise require throws IllegalArgumentException. For example, "abc"
        // and "de" give "adbec".
        fun interleave(s1: String, s2: String): String {
            val lengthDiff = s1.length - s2.length
            require(lengthDiff in 0..1) { "Invalid input received" }
            val result = StringBuilder(s1.length + s2.length)
            for (i in s1.indices) {
                result.append(s1[i])
                // When s1 is the longer string, its last character has no partner in s2, and this
                // check skips the append.
                if (s2.length > i) {
                    result.append(s2[i])
                }
            }
            return result.toString()
        }

        // A null object gives null. Values are unwrapped recursively through unwrapJson. The
        // result is a HashMap, so the JSON key order is not kept.
        @Throws(JSONException::class)
        fun toMap(json: JSONObject?): HashMap<String, Any?>? {
            if (json == null) return null
            val map = HashMap<String, Any?>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = unwrapJson(json.get(key))
            }
            return map
        }

        // The comparison is exact and case-sensitive, so only "GET" and "HEAD" return false. For
        // example, "get" and "POST" both return true.
        fun permitsRequestBody(method: String): Boolean =
            method != "GET" && method != "HEAD"

        // Inputs 0 through 4 become one more than themselves. Every other input, including
        // negatives, becomes 0.
        fun toOneBasedCode(value: Int): Int = when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        // Shifts the hash right and keeps the low five bits, which gives a value from 0 to 31. For
        // example, hash 677 with shift 5 gives 677 >> 5 = 21, and 21 and 31 = 21.
        fun indexSegment(hash: Int, shift: Int): Int = hash shr shift and 0x1f

        // Returns a new array two slots longer, with key and value placed at index and index + 1
        // and the later elements moved right by two. The input array is not modified. For example,
        // [a, b, c, d] with index 2 becomes [a, b, key, value, c, d].
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a new array without the two slots at index and index + 1. For example, [a, b, k,
        // v, c] with index 2 becomes [a, b, c].
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Same as removePair but drops a single slot. For example, [a, b, c] with index 1 becomes
        // [a, c].
        fun removeEntry(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // Reads a record header: one byte for the type code, a 16-bit version, then a 16-bit
        // big-endian length, and then it takes that many payload bytes through P. A type code
        // missing from TlsRecordType.byCode raises IllegalArgumentException. A length above 18432
        // raises AsnException before any payload is requested.
        @Throws(AsnException::class)
        suspend fun E_2.readTlsRecord(): TlsRecord {
            val headerByte = N().toInt() and 0xff
            val headerType = (if (headerByte in 0 until 256) TlsRecordType.byCode[headerByte] else null)
                ?: throw IllegalArgumentException("Invalid TLS record type code: $headerByte")

            val tlsContentType = readTlsContentType()
            val tlsContentLength = readUnsignedShort() and 0xffff

            // The length is checked before the payload is read, so an oversized length never leads
            // to a buffer of that size.
            if (tlsContentLength > 18432) {
                throw AsnException("Illegal TLS frame size: $tlsContentLength", 0)
            }

            val payload = P(tlsContentLength)
            return TlsRecord(headerType, tlsContentType, payload)
        }

        // Reads the 16-bit version field and resolves it with
        // TlsProtocolVersion.findByVersionCode.
        suspend fun J_2.readTlsContentType(): TlsProtocolVersion =
            TlsProtocolVersion.findByVersionCode(readUnsignedShort() and 0xffff)

        // The receiver must actually be an E_2, or the cast throws ClassCastException. The two
        // bytes are combined big-endian, so 0x01 followed by 0x02 gives 258.
        suspend fun J_2.readUnsignedShort(): Int {
            val channel = this as E_2
            val byte1 = channel.N().toInt() and 0xff
            val byte2 = channel.N().toInt() and 0xff
            return (byte1 shl 8) + byte2
        }

        // Casts the receiver to E_2 in the same way as readUnsignedShort and passes Long.MAX_VALUE
        // to R, so no caller-chosen limit applies.
        suspend fun J_2.readRemainingSuspend() =
            (this as E_2).R(Long.MAX_VALUE)

        // Builds a progress action for the state and runs it with the state's mutex through
        // CoroutineRunner. Flag bit 4 keeps the state's current iteration; otherwise iteration 1
        // is used.
        suspend fun snapToProgress(animatable: LottieAnimatable, progress: Float, flags: Int) {
            val state = animatable as AnimatableState
            val composition = state.composition
            val iteration = if (flags and 4 != 0) state.iteration else 1
            // This is true only when the target progress differs from the current one. Snapping to
            // the same progress therefore passes false.
            val resetLastFrameNanos = progress != state.progress
            val action = AnimateProgressAction(state, composition, progress, iteration, resetLastFrameNanos, null)
            CoroutineRunner.runInScope(ProducerBlock(state.mutex, action, null))
        }

        // Launches an animation action under the state's mutex. The iteration always comes from
        // the state, not from the arguments. Flag bits decide whether some arguments are replaced.
        suspend fun animate(
            animatable: LottieAnimatable,
            composition: c_2?,
            iterations: Int,
            reverseOnRepeat: Boolean,
            speed: Float,
            initialProgress: Float,
            cancellationBehavior: AnimationStartBehavior,
            ignoreSystemAnimationsDisabled: Boolean,
            flags: Int
        ) {
            val state = animatable as AnimatableState
            val iteration = state.iteration
            // Flag bit 8 uses the state's own reverseOnRepeat in place of the argument.
            val reverse = if (flags and 8 != 0) state.reverseOnRepeat else reverseOnRepeat
            if (flags and 0x20 != 0) {
                state.clipSpec
            }
            // Flag bit 0x100 forces AnimationStartBehavior.Immediately, whatever
            // cancellationBehavior was passed.
            val behavior = if (flags and 0x100 != 0) AnimationStartBehavior.Immediately else cancellationBehavior
            // Flag bit 0x400 forces false. Otherwise the caller's ignoreSystemAnimationsDisabled
            // is used.
            val ignoreDisabled = if (flags and 0x400 != 0) false else ignoreSystemAnimationsDisabled
            val action = AnimateValueAction(
                state, iteration, iterations, reverse, speed, composition,
                initialProgress, ignoreDisabled, false, behavior, null
            )
            CoroutineRunner.runInScope(ProducerBlock(state.mutex, action, null))
        }

        // Waits for a frame of type 0x42 in which every change is a fresh, unconsumed press.
        suspend fun awaitFirstDown(holder: CoroutineScopeHolder): ReceivedFrame {
            // Loops until a qualifying frame arrives and returns its first change. Frames whose
            // type shares no bit with 0x42 are skipped without inspecting their changes.
            while (true) {
                val frame = holder.awaitFrame(Dispatcher.Main)
                if (frame.type and 0x42 != 0) {
                    val changes = frame.changes
                    var allPressed = true
                    for (i in 0 until changes.size) {
                        val change = changes[i]
                        // A single change that is consumed, was already pressed before, or is not
                        // pressed now rejects the whole frame, and the loop waits for the next
                        // one.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) return changes[0]
                }
            }
        }

        // Turns accuracy and frequency settings into a LocationRequest and registers it with the
        // fused location client, which delivers updates to a broadcast PendingIntent.
        fun requestLocationUpdates(context: Context, locationAccuracy: Int, locationFrequency: Int) {
            // A nonzero result from checkSelfPermission counts as missing, because granted is
            // reported as 0.
            fun missingPermission(context: Context, permission: String) =
                ContextCompatHelper.checkSelfPermission(context, permission) != 0

            val isAccessFineLocationMissing =
                missingPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

            // Below Q the background permission is treated as missing, as the comment below
            // explains.
            val isAccessBackgroundLocationMissing =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    missingPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } else { true }
            // Returns only when both permissions are missing. Below Q the background permission is
            // treated as missing, so only fine location matters there.
            if (isAccessFineLocationMissing && isAccessBackgroundLocationMissing) {
                return
            }

            // Maps accuracy 2, 3 and 4 to balanced, low power and passive priority. Any other
            // value, including 0 and 1, selects high accuracy.
            fun googleLocationPriority(locationAccuracy: Int) = when (locationAccuracy) {
                2 -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                3 -> Priority.PRIORITY_LOW_POWER
                4 -> Priority.PRIORITY_PASSIVE
                else -> Priority.PRIORITY_HIGH_ACCURACY
            }

            // Frequency is taken in seconds and turned into milliseconds. For example, 30 gives an
            // interval of 30000 ms.
            val interval = (locationFrequency * 1000).toLong()
            // A negative frequency gives a negative interval, and this check rejects it before the
            // request is built.
            Checks.checkArgument(interval >= 0L, "intervalMillis must be greater than or equal to 0")
            val priority = googleLocationPriority(locationAccuracy)
            LocationIntervalChecks.validatePriority(priority)
            val locationRequest = LocationRequest(
                priority, interval, interval, maxOf(0L, interval), Long.MAX_VALUE, Long.MAX_VALUE,
                Int.MAX_VALUE, 0.0f, true, interval, 0, 0, false, WorkSource(null as WorkSource?), null
            )

            // The same PendingIntent is returned for each call, so registering again sends updates
            // to the same receiver.
            val pendingIntent = createLocationPendingIntent(context)
            val fusedLocationProviderClient = FusedLocationClientProvider.getClient(context)
            // The request and the PendingIntent are packaged as an API call and sent through the
            // fused client.
            val apiCall = ApiCallBuilder.builder()
            apiCall.execute = ApiCallback(21, pendingIntent, locationRequest, false)
            apiCall.methodKey = 2417
            fusedLocationProviderClient.doApiCall(1, apiCall.build())
        }

        // Request code 0 plus an explicit component and action identify one shared PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes its extras instead of creating a new one.
        fun createLocationPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, LocationBroadcastReceiver::class.java)
                .setAction("com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES")
            // From Android S a mutability flag is mandatory. FLAG_MUTABLE lets the location system
            // add the location result extras to the delivered intent.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        }

        // Starts from the wrapped node and climbs through each parent's lookaheadRoot until a
        // parent has none, then returns the coordinator found from that root's inner coordinator.
        fun findRootLayoutNode(layoutNode: ComposeRootNode): ComposeRootNode {
            var root = layoutNode.layoutNodeWrapper.wrapped
            while (root.parentNode()?.lookaheadRoot != null) {
                root = root.parentNode()!!.lookaheadRoot!!
            }
            return root.nodes.innerCoordinator.findCoordinator()!!
        }

        // All four edges are inclusive, so a point lying exactly on left, right, top or bottom
        // counts as inside.
        fun isPointInBounds(
            boundingBox: AccessibilityNode,
            x: Float,
            y: Float
        ): Boolean {
            return x <= boundingBox.right
                    && boundingBox.left <= x
                    && y <= boundingBox.bottom
                    && boundingBox.top <= y
        }

        // Tries the attribute's resource ID through L1_2.m first. It falls back to
        // TypedArray.getDrawable when the attribute is absent, holds no resource ID, or that
        // lookup gives null.
        fun getDrawableFromAttributes(c: Context, a: TypedArray, index: Int): Drawable? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = L1_2.m(c, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return a.getDrawable(index)
        }
        // Resolves the color through the attribute's resource ID when one exists, so that a
        // resource-based color state list is loaded through ContextCompatHelper. Otherwise it
        // falls back to the TypedArray's own value.
        fun getColorStateList(c: Context, a: TypedArray, index: Int): ColorStateList? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = ContextCompatHelper.getColorStateList(c, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return a.getColorStateList(index)
        }
        // Works like getColorStateList but reads the TypedArray from the wrapper, and falls back
        // to the wrapper's getColorStateList instead of the TypedArray's.
        fun getColorStateListFromWrapper(c: Context, obj: PendingRequest, index: Int): ColorStateList? {
            val a = obj.typedArray
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = ContextCompatHelper.getColorStateList(c, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return obj.getColorStateList(index)
        }

        // From API 34 the bundle value is read through BundleCompat. Below that, the deprecated
        // untyped getter is used, and any result that is not an ActivityResult is reported as
        // null.
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleCompat.getParcelable(bundle, key)
            }
            @Suppress("DEPRECATION")
            val parcelable = bundle.getParcelable<Parcelable>(key)
            return if (ActivityResult::class.java.isInstance(parcelable)) parcelable else null
        }

        // A null value adds nothing. Any other value is appended using its toString form.
        fun HeaderBuilderHolder.putStringIfNotNull(key: String, value: Any?) {
            value?.let { headers().append(key, it.toString()) }
        }

        // Appends the content type's text under the "Accept" key of the builder's parameters.
        fun HttpRequestBuilder.setAcceptHeader(acceptType: ContentType) {
            parameters.append("Accept", acceptType.toString())
        }
        // A null value adds nothing. Any other value is appended as text to the header builder's
        // queryParameters.
        fun HttpRequestBuilder.setHeaderIfNotNull(key: String, value: Any?) {
            value?.let { headersBuilder.queryParameters.append(key, value.toString()) }
        }

        // Picks the condition class from the "type" field and builds it from the "definition"
        // object. A null input gives null. An unknown type, or any exception such as a missing
        // field, passes a message to g2_2.q and returns null instead of throwing.
        fun parseCondition(json: JSONObject?, extensionApi: ExtensionApi): RuleCondition? {
            if (json == null) return null
            return try {
                val type = json.getString("type")
                when (type) {
                    "matcher" -> MatcherCondition(
                        json.getJSONObject("definition").toConditionDefinition(
                            extensionApi
                        )
                    )
                    "historical" -> HistoricalCondition(
                        json.getJSONObject("definition").toConditionDefinition(
                            extensionApi
                        ), extensionApi
                    )
                    "group" -> GroupCondition(json.getJSONObject("definition").toConditionDefinition(extensionApi))
                    else -> {
                        g2_2.q("Unsupported condition type - $type")
                        null
                    }
                }
            } catch (e: Exception) {
                g2_2.q("Failed to parse [rule.condition] JSON, the error is: ${e.message}" )
                null
            }
        }

        // The threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
        fun Context.isLargeFontScale() =
                resources.configuration.fontScale.let { it >= 1.3f }

        // Looks up the column under its plain name and, failing that, under the backtick-quoted
        // name. If both miss, it throws IllegalArgumentException listing the available columns.
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            var columnIndex = c.getColumnIndex(name)
            if (columnIndex < 0) {
                columnIndex = c.getColumnIndex("`$name`")
                if (columnIndex < 0) {
                    columnIndex = -1
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            var availableColumns = "unknown"
            // If reading the column names itself fails, the message keeps "unknown" so that the
            // original lookup error is still reported.
            try {
                availableColumns = c.columnNames.joinToString()
            } catch (e: Exception) {
            }
            throw IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns)
        }

        // Splits the header at top-level commas into HeaderValue entries. For each entry, the text
        // before its first semicolon is the trimmed value, and each later name=value pair becomes
        // a HeaderParam. For example, "a=1; Path=/, b" gives ("a=1", [Path=/]) and ("b", []). A
        // null header gives an empty list.
        fun parseSetCookieHeader(header: String?): List<HeaderValue> {
            if (header == null) return emptyList()

            // Both lists are lazy, so no list is allocated until an entry or a parameter is
            // actually added. An empty result falls back to listOf().
            val result = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
            var emailStart = 0

            while (emailStart <= header.lastIndex) {
                // A new parameter list is made for each entry, so parameters never carry over from
                // one entry to the next.
                val result1 = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderParam>() }
                val result2 = run<Int?> {
                    // This stays null until the first semicolon. It marks where the entry's own
                    // value ends, so later parameters are not included in that value.
                    var cookieEnd: Int? = null
                    var index = emailStart
                    while (index <= header.lastIndex) {
                        when (header[index]) {
                            ',' -> {
                                result.value
                                    .add(
                                        HeaderValue(
                                            header.substringTrimmed(emailStart, cookieEnd ?: index),
                                            if (result1.isInitialized()) result1.value else listOf()
                                        )
                                    )
                                // Parsing resumes just after the comma, where the next entry
                                // begins.
                                return@run index + 1
                            }

                            ';' -> {
                                // Only the first semicolon sets the end of the value. Later
                                // semicolons are parameter separators.
                                if (cookieEnd == null) cookieEnd = index
                                val paramStart = index + 1
                                var paramIndex = paramStart
                                index = run<Int> {
                                    while (paramIndex <= header.lastIndex) {
                                        when (header[paramIndex]) {
                                            '=' -> {
                                                val (valueEnd, paramValue) = run<Pair<Int, String>> {
                                                    val valueStart = paramIndex + 1
                                                    // An equals sign at the very end of the header gives
                                                    // the parameter an empty value.
                                                    if (header.length == valueStart)
                                                        return@run valueStart to ""

                                                    // An unquoted value runs to the next comma or
                                                    // semicolon, or to the end of the header, and is
                                                    // trimmed. For example, "Path=/ ," gives "/".
                                                    if (header[valueStart] != '"') {
                                                        var pos = valueStart
                                                        while (pos <= header.lastIndex) {
                                                            when (header[pos]) {
                                                                ',', ';' -> return@run pos to header.substringTrimmed(
                                                                    valueStart,
                                                                    pos
                                                                )

                                                                else -> pos++
                                                            }
                                                        }
                                                        return@run pos to header.substringTrimmed(
                                                            valueStart,
                                                            pos
                                                        )
                                                    }

                                                    val buffer = StringBuilder()
                                                    // Skips the equals sign and the opening quote and
                                                    // collects the quoted content.
                                                    var pos = paramIndex + 2
                                                    while (pos <= header.lastIndex) {
                                                        when (header[pos]) {
                                                            '"' -> {
                                                                // A quote closes the value only when it is followed
                                                                // by optional spaces and then the end of the header
                                                                // or a semicolon. Any other quote is kept as a
                                                                // literal character.
                                                                var quoteEnd = pos + 1
                                                                while (quoteEnd < header.length) {
                                                                    if (header[quoteEnd] != ' ') break
                                                                    quoteEnd++
                                                                }
                                                                if (quoteEnd == header.length ||
                                                                    header[quoteEnd] == ';'
                                                                ) {
                                                                    return@run (pos + 1) to buffer.toString()
                                                                }
                                                                buffer.append('"')
                                                                pos++
                                                            }

                                                            '\\' -> {
                                                                // A backslash escapes the next character only when
                                                                // at least three more characters follow it. Near the
                                                                // end of the header the backslash is kept literally.
                                                                if (pos < header.lastIndex - 2) {
                                                                    buffer.append(header[pos + 1])
                                                                    pos += 2
                                                                } else {
                                                                    buffer.append('\\')
                                                                    pos++
                                                                }
                                                            }

                                                            else -> {
                                                                buffer.append(header[pos])
                                                                pos++
                                                            }
                                                        }
                                                    }
                                                    // Unterminated quoted value keeps its opening quote.
                                                    return@run pos to "\"" + buffer.toString()
                                                }

                                                addCookie(result1, header, paramStart, paramIndex, paramValue)
                                                return@run valueEnd
                                            }

                                            ';', ',' -> {
                                                addCookie(result1, header, paramStart, paramIndex, "")
                                                return@run paramIndex
                                            }

                                            else -> paramIndex++
                                        }
                                    }
                                    // A trailing parameter name that runs to the end of the header
                                    // is also recorded with an empty value.
                                    addCookie(result1, header, paramStart, paramIndex, "")
                                    paramIndex
                                }
                            }

                            else -> index++
                        }
                    }

                    // Reaching the end of the header completes the last entry, even if it had no
                    // closing comma.
                    result.value
                        .add(
                            HeaderValue(
                                header.substringTrimmed(
                                    emailStart,
                                    cookieEnd ?: index
                                ),
                                if (result1.isInitialized()) result1.value else listOf()
                            )
                        )
                    return@run index
                }
                // Each pass ends at a comma or at the end of the header, so the index always moves
                // forward and the loop finishes.
                emailStart = result2!!
            }

            return if (result.isInitialized()) result.value else listOf()
        }

        // Trims both the parameter names and the values, so spaces around separators never reach
        // the results.
        fun String.substringTrimmed(startIndex: Int, endIndex: Int) =
            substring(startIndex, endIndex).trim()

        // A name that is empty after trimming is dropped. This happens, for example, with the
        // empty segment between the two semicolons in "a=1;;".
        fun addCookie(
            params: Lazy<ArrayList<HeaderParam>>,
            header: String,
            cookieStart: Int,
            cookieEnd: Int,
            cookieValue: String
        ) {
            val name = header.substringTrimmed(cookieStart, cookieEnd)
            if (name.isEmpty()) return
            params.value.add(HeaderParam(name, cookieValue))
        }

        // Copies the remaining bytes of bb into successive chunks, filling each one before asking
        // ChunkPool for the next. For example, with 10 bytes left and 4 bytes free in the current
        // chunk, 4 bytes go into that chunk and the remaining 6 go into the following chunks.
        fun BufferHolder.writeBuffer(bb: ByteBuffer) {
            var lim = bb.limit()
            var cur = ChunkPool.prepareWriteHead(this, 1, null)
            try {
                while (true) {
                    // The copy is capped at the free space in the current chunk by lowering the
                    // buffer's limit for the duration of the copy.
                    val part = minOf(bb.remaining(), cur.limit - cur.writePosition)
                    val newLim = bb.position() + part
                    bb.limit(newLim)

                    BufferCopier.writeByteBuffer(cur, bb)

                    // Restores the caller's original limit so that bytes beyond the current chunk
                    // are still counted as remaining, and the buffer is left with its original
                    // limit.
                    bb.limit(lim)
                    if (!bb.hasRemaining()) {
                        break
                    }

                    // Asks for a write head with at least one free byte, passing the chunk just
                    // filled.
                    cur = ChunkPool.prepareWriteHead(this, 1, cur)
                }
            } finally {
                // Runs even if a copy throws, so the holder always finalizes the head it handed
                // out.
                afterHeadWrite()
            }
        }
    }
}
