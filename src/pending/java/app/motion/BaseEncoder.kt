/*
 * Provides a kotlinx.serialization encoder base that refuses every primitive, enum and null write
 * with a SerializationException unless a subclass overrides that write, plus a companion of static
 * helpers. Structures and inline values reuse the same encoder instance. Each element write first
 * calls the beginElement hook with its descriptor and index, then the matching single-value
 * method, so a subclass sees the index before the value. In the companion, only sharedRenderer
 * holds shared mutable state. The other helpers keep no state and cover long bit-packing of
 * rectangles and positions, overflow-aware long arithmetic, a JSON round trip for TrackingEvent,
 * theme easing resolution, certificate pin strings, navigation wrappers and a ServiceType mapping.
 */
package app.motion

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import app.data.SaveProviderHistoryUseCase
import app.events2.PayloadHolder
import app.network.headers.SharedHelpers
import app.reservation.data.ServiceType
import app.ui2.UrlLoad
import destination.DefaultWebViewDestination
import destination.TrackingWebViewDestination
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import org.json.JSONException
import org.json.JSONObject
import state.StateEntry
import tracking.TrackingEvent
import java.math.RoundingMode
import java.security.cert.X509Certificate
import kotlin.math.abs

/**
 * Subclasses override only the encode methods for the value kinds they accept; any other write
 * reaches encodeUnsupported, whose message names the runtime class of the value and of the
 * encoder.
 */
public abstract class BaseEncoder : Encoder, CompositeEncoder {
    public open fun encodeUnsupported(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Returning this writes nested objects and collections into the same encoder, and endStructure
     * does nothing, so a subclass that must track nesting depth has to override both.
     */
    public override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * Runs before every *Element write with the parent descriptor and element index; left empty,
     * the index is dropped and element values are simply written one after another.
     */
    public open fun beginElement(descriptor: SerialDescriptor, index: Int) {}

    public override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * The library's default nullable path calls encodeNull for a null value whose serializer is
     * not nullable, so such null elements fail here unless a subclass overrides this.
     */
    public override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    public override fun encodeBoolean(value: Boolean) {
        return encodeUnsupported(value)
    }

    public override fun encodeByte(value: Byte) {
        return encodeUnsupported(value)
    }

    public override fun encodeChar(value: Char) {
        return encodeUnsupported(value)
    }

    public override fun encodeDouble(value: Double) {
        return encodeUnsupported(value)
    }

    public override fun encodeFloat(value: Float) {
        return encodeUnsupported(value)
    }

    public override fun encodeInt(value: Int) {
        return encodeUnsupported(value)
    }

    public override fun encodeLong(value: Long) {
        return encodeUnsupported(value)
    }

    public override fun encodeShort(value: Short) {
        return encodeUnsupported(value)
    }

    public override fun encodeString(value: String) {
        return encodeUnsupported(value)
    }

    /**
     * Only the ordinal index is passed on, so the failure message names Int rather than the enum
     * class.
     */
    public override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        return encodeUnsupported(value = index)
    }

    /**
     * Returning this means an inline value class is written through the same primitive methods as
     * its underlying value.
     */
    public override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    public override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    public override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        beginElement(descriptor, index)
        encodeByte(value)
    }

    public override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        encodeChar(value)
    }

    public override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    public override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        encodeFloat(value)
    }

    public override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        beginElement(descriptor, index)
        encodeInt(value)
    }

    public override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    public override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    public override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        encodeString(value)
    }

    /**
     * beginElement sees the parent descriptor and index, while encodeInline receives the element's
     * own descriptor.
     */
    public override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * The serializer calls back into beginStructure and the encode methods of this same instance,
     * so nested values pass through the same hooks.
     */
    public override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    public override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        beginElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    /**
     * Subclasses must implement these four callbacks; nothing in this class calls them.
     */
    public abstract fun onEvent(event: SaveProviderHistoryUseCase)

    public abstract fun onError(error: Throwable)

    public abstract fun encodeRaw(visitor: StateEntry): Boolean

    public abstract fun encodeValue(visitor: StateEntry): Any

    public companion object {
        public const val NO_FLAGS: Int = 0

        public const val NO_OPTIONS: Int = 0

        public const val NO_CHANGES: Int = 0

        @JvmField
        public var sharedRenderer: z0.g_2? = null

        public const val NO_DEFAULTS: Int = 0

        public const val NO_STATE: Int = 0

        public const val NO_MASK: Int = 0

        /**
         * Each long holds two Int values, high 32 bits first: offset gives left and top, size
         * gives width and height, and right and bottom are offset plus size. Example: offset (10
         * shl 32) or 20 with size (30 shl 32) or 40 gives left 10, top 20, right 40, bottom 60.
         */
        @JvmStatic
        public fun unpackIntRect(offset: Long, size: Long): j1.k {
            val left = (offset shr 32).toInt()
            // Masking keeps the low 32 bits and toInt reads them as signed, so a negative top
            // stored as its two's-complement bits comes back negative.
            val top = (offset and 0xFFFFFFFFL).toInt()
            return j1.k(left, top, (size shr 32).toInt() + left, (size and 0xFFFFFFFFL).toInt() + top)
        }

        /**
         * Reads four Float values from raw bits, the high then the low half of topLeft and then of
         * bottomRight, and passes them on without adding anything, unlike unpackRectFromSize.
         */
        @JvmStatic
        public fun packRectToLongs(topLeft: Long, bottomRight: Long): s0.b_2 =
            s0.b_2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
            )

        /**
         * Uses the same bit layout as packRectToLongs, but size holds width and height, which are
         * added to left and top; for example, left 1.5 with width 2.0 gives right 3.5.
         */
        @JvmStatic
        public fun unpackRectFromSize(offset: Long, size: Long): s0.b_2 {
            val leftBits = (offset shr 32).toInt()
            val left = Float.fromBits(leftBits)
            val topBits = (offset and 0xFFFFFFFFL).toInt()
            val top = Float.fromBits(topBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(leftBits)
            val bottom = Float.fromBits((size and 0xFFFFFFFFL).toInt()) + Float.fromBits(topBits)
            return s0.b_2(left, top, right, bottom)
        }

        /**
         * Copies each entry of builder.a() into the receiver by calling the receiver's e with that
         * key and value, in the iteration order of a().
         */
        @JvmStatic
        public fun Ha.w_2.putAllEntries(builder: Ha.w_2) {
            for (entry in builder.a()) {
                e(entry.key, entry.value)
            }
        }

        @JvmStatic
        public fun keyFor(name: String): a2.f_2 {
            return a2.f_2(name)
        }

        /**
         * The URI is resolved from baseUrl and rangedUri.c. When representation.a() returns null,
         * the cache key is resolved against the first entry of representation.e instead, which
         * must then exist and be a D2.b_2, or the call throws.
         */
        @JvmStatic
        public fun buildDataSpec(representation: D2.m_2, baseUrl: String?, rangedUri: D2.j, flags: Int): x2.k {
            val headers = k8.a0_2.j
            val uri = v2.a_2.y(baseUrl, rangedUri.c)
            val cacheKey = representation.a()
                ?: v2.a_2.y((representation.e[0] as D2.b_2).a, rangedUri.c).toString()
            v2.a_2.l(uri, "The uri must be set.")
            return x2.k(uri, 1, null, headers, rangedUri.a, rangedUri.b, cacheKey, flags)
        }

        /**
         * Throws NullPointerException only for null; any other value, including an empty string or
         * zero, passes.
         */
        @JvmStatic
        public fun checkNotNullFromProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, where both operands are
         * non-negative and the sum is negative, so it throws; 5 + (-3) has operands of opposite
         * sign and can never overflow.
         */
        @JvmStatic
        public fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // overflow only when both operands share a sign that the sum does not
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        /**
         * Returns null for null input or for text that is not a JSON object. Within a valid
         * object, each missing string key becomes null, a missing timestamp becomes 0 and a
         * missing mask array becomes a null mask. It reads the same keys that eventToJson writes.
         */
        @JvmStatic
        public fun parseEventJson(json: String?): TrackingEvent? {
            if (json != null) {
                try {
                    val jsonObject = JSONObject(json)
                    // getString throws JSONException for a missing key; catching it per field
                    // keeps one absent field from discarding the whole event.
                    val name = try {
                        jsonObject.getString("name")
                    } catch (e: JSONException) {
                        null
                    }
                    val uuid = try {
                        jsonObject.getString("uuid")
                    } catch (e: JSONException) {
                        null
                    }
                    val source = try {
                        jsonObject.getString("source")
                    } catch (e: JSONException) {
                        null
                    }
                    val type = try {
                        jsonObject.getString("type")
                    } catch (e: JSONException) {
                        null
                    }
                    val data = SharedHelpers.toMap(jsonObject.optJSONObject("data"))
                    val timestamp = jsonObject.optLong("timestamp", 0L)
                    val responseId = try {
                        jsonObject.getString("responseId")
                    } catch (e: JSONException) {
                        null
                    }
                    val parentId = try {
                        jsonObject.getString("parentId")
                    } catch (e: JSONException) {
                        null
                    }
                    val maskArray = jsonObject.optJSONArray("mask")
                    val mask = if (maskArray != null) SharedHelpers.toList(maskArray).toTypedArray() else null
                    // The holder's payload is cast to TrackingEvent and filled directly, which
                    // throws ClassCastException for any other payload type. Each direct write is
                    // preceded by holder.ensureNotBuilt(), and build() runs last, so it must stay
                    // the final step.
                    val holder = PayloadHolder(name, type, source, mask)
                    val event = holder.payload as TrackingEvent
                    // uuid is written only when present, leaving the payload's own value
                    // otherwise, while responseId and parentId are written even when null.
                    if (uuid != null) {
                        holder.ensureNotBuilt()
                        event.uuid = uuid
                    }
                    holder.ensureNotBuilt()
                    event.timestamp = timestamp
                    holder.setParameters(data)
                    holder.ensureNotBuilt()
                    event.responseId = responseId
                    holder.ensureNotBuilt()
                    event.parentId = parentId
                    return holder.build()
                } catch (e: JSONException) {
                    return null
                }
            }
            return null
        }

        /**
         * Starts from truncating division and then, if the mode asks, moves one step in the
         * direction of signum; exact divisions return at once for every mode, and b equal to 0
         * throws ArithmeticException from the division.
         */
        @JvmStatic
        public fun divideWithRounding(a: Long, b: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero, so -7 / 2 gives div -3 with rem -1.
            val div = a / b
            val rem = a - b * div
            if (rem == 0L) {
                return div
            }
            // -1 when the exact quotient is negative, 1 otherwise
            val signum = ((a xor b) shr 63).toInt() or 1
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }

                RoundingMode.DOWN -> false

                // FLOOR steps only for negative quotients: -7 / 2 becomes -3 + (-1) = -4, while 7
                // / 2 stays 3.
                RoundingMode.FLOOR -> signum < 0

                RoundingMode.UP -> true

                // CEILING steps only for positive quotients: 7 / 2 becomes 4, while -7 / 2 stays
                // -3.
                RoundingMode.CEILING -> signum > 0

                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // Comparing |rem| with |b| - |rem| avoids doubling rem, which could overflow;
                    // a positive result means more than half. For 7 / 2 both sides are 1, a tie,
                    // so HALF_UP gives 4, HALF_EVEN gives 4 because div 3 is odd, and HALF_DOWN
                    // gives 3.
                    val cmpRemToHalfDivisor = absRem - (abs(b) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L and div) != 0L
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }

                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        /**
         * Returns null for a null event or if any put throws JSONException. It writes the nine
         * keys parseEventJson reads, with data and mask passed through JSONObject.wrap so the map
         * and array become JSON structures.
         */
        @JvmStatic
        public fun eventToJson(event: TrackingEvent?): String? {
            if (event == null) {
                return null
            }
            val jsonObject = JSONObject()
            try {
                jsonObject.put("name", event.name)
                jsonObject.put("type", event.type)
                jsonObject.put("source", event.source)
                jsonObject.put("uuid", event.uuid)
                jsonObject.put("timestamp", event.timestamp)
                jsonObject.put("data", JSONObject.wrap(event.data))
                jsonObject.put("responseId", event.responseId)
                jsonObject.put("parentId", event.parentId)
                jsonObject.put("mask", JSONObject.wrap(event.mask))
            } catch (e: JSONException) {
                return null
            }
            return jsonObject.toString()
        }

        /**
         * If one value is 0 the other is returned, so gcd(0, 0) is 0. Otherwise both values are
         * shifted down to odd parts, binary GCD runs on them, and the smaller trailing-zero count
         * is shifted back in. Example gcd(12, 18): 12 becomes 3 with two twos and 18 becomes 9
         * with one; one loop step makes both 3, giving 3 shl 1 = 6.
         */
        @JvmStatic
        public fun gcd(a: Long, b: Long): Long {
            s7.j.j(a, "a")
            s7.j.j(b, "b")
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            val aTwos = a.countTrailingZeroBits()
            var u = a shr aTwos
            val bTwos = b.countTrailingZeroBits()
            var v = b shr bTwos
            // binary GCD on the odd parts of both values
            while (u != v) {
                val delta = u - v
                // minDeltaOrZero is delta when negative and 0 otherwise, so absDelta is |u - v|
                // and v becomes min(u, v) without a branch; stripping trailing zeros keeps u odd.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                v += minDeltaOrZero
                u = absDelta shr absDelta.countTrailingZeroBits()
            }
            return u shl minOf(aTwos, bTwos)
        }

        /**
         * toFloat uses Float.parseFloat, which trims surrounding whitespace, so " 0" parses;
         * non-numeric text throws NumberFormatException, and both bounds are inclusive.
         */
        @JvmStatic
        public fun parseControlPoint(segments: Array<String>, index: Int): Float {
            val floatValue = segments[index].toFloat()
            if (floatValue < 0.0f || floatValue > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: " + floatValue
                )
            }
            return floatValue
        }

        /**
         * Places the raw Float bits of x in the high 32 bits and those of y in the low 32. Masking
         * y is needed because toLong sign-extends, so a y with its top bit set would otherwise
         * overwrite x with ones.
         */
        @JvmStatic
        public fun packDragPosition(event: p0.c_2): Long {
            val dragEvent = event.a
            val x = dragEvent.x
            val y = dragEvent.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        public fun keyNamed(name: String): a2.f_2 {
            return a2.f_2(name)
        }

        /**
         * Checks only prefix and suffix: "path(M0,0)" with name "path" is true, while "path" or
         * "path(" is false.
         */
        @JvmStatic
        public fun isFunctionCall(value: String, name: String): Boolean {
            return value.startsWith("$name(") && value.endsWith(")")
        }

        @JvmStatic
        public fun preferenceKey(name: String): a2.f_2 {
            return a2.f_2(name)
        }

        @JvmStatic
        public fun navigateToDefaultWebView(title: String?, url: String, toDefaultWebView: (DefaultWebViewDestination) -> Unit) {
            toDefaultWebView(DefaultWebViewDestination(title, UrlLoad(url), 12))
        }

        @JvmStatic
        public fun navigateToTrackingWebView(title: String?, url: String, toTrackingWebView: (TrackingWebViewDestination) -> Unit) {
            toTrackingWebView(TrackingWebViewDestination(title, UrlLoad(url), true))
        }

        /**
         * Only the encoded public key is hashed with SHA-256, and "sha256/" is prefixed to the
         * text a() produces from the digest. The certificate's other fields do not change the
         * result, so two certificates with the same key give the same string.
         */
        @JvmStatic
        public fun pinSha256(certificate: X509Certificate): String {
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            gf.b_2.e(encoded.size.toLong(), 0L, length.toLong())
            return "sha256/" + gf.l_2(encoded.copyOfRange(0, length)).c("SHA-256").a()
        }

        /**
         * Returns the looked-up data only when the lookup result is non-null with type code 16; an
         * absent attribute or any other type yields defaultValue.
         */
        @JvmStatic
        public fun getEasingIntAfterTheme(context: Context, attr: Int, defaultValue: Int): Int {
            val value = android.support.v4.media.session.b_2.z(context, attr)
            if (value != null && value.type == 16) {
                return value.data
            }
            return defaultValue
        }

        /**
         * An unresolved attribute yields defaultInterpolator, and any type code other than 3
         * throws. Strings in cubic-bezier(...) or path(...) form are built into a
         * PathInterpolator, and any other string loads the interpolator resource by resourceId.
         */
        @JvmStatic
        public fun resolveThemeInterpolator(context: Context, attr: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultInterpolator
            }
            if (value.type != 3) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            // A null string becomes the text "null", which matches neither function form and so
            // falls through to loadInterpolator.
            val easing = (value.string as CharSequence?).toString()
            if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            if (isFunctionCall(easing, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(" and the trailing ")" is dropped, so
                // "cubic-bezier(0.4,0,0.2,1)" splits into four points and gives
                // PathInterpolator(0.4, 0, 0.2, 1).
                val controlPoints = ",".toPattern().split(easing.substring(13, easing.length - 1))
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                            + controlPoints.size
                    )
                }
                val x1 = parseControlPoint(controlPoints, 0)
                val y1 = parseControlPoint(controlPoints, 1)
                val x2 = parseControlPoint(controlPoints, 2)
                val y2 = parseControlPoint(controlPoints, 3)
                return PathInterpolator(x1, y1, x2, y2)
            }
            if (!isFunctionCall(easing, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easing")
            }
            // 5 is the length of "path(", and the closing ")" is dropped before parsing.
            val pathData = easing.substring(5, easing.length - 1)
            val path = Path()
            val nodes = Ma.j.f(pathData)
            // Any RuntimeException from building the path is rethrown with the path text in the
            // message and the original as cause.
            try {
                G1.e_2.b(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            return PathInterpolator(path)
        }

        /**
         * Math.round on a Float rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5
         * becomes -1; each edge is rounded on its own, so width can shift by one.
         */
        @JvmStatic
        public fun roundToIntRect(rect: s0.b_2): j1.k {
            return j1.k(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        /**
         * The sum of leading zeros of a, ~a, b and ~b measures the combined magnitude, and above
         * 65 the product always fits. Example 3 * 5: 62 + 0 + 61 + 0 = 123, so it multiplies
         * directly.
         */
        @JvmStatic
        public fun saturatedMultiply(a: Long, b: Long): Long {
            val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
                b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
            if (leadingZeros > 65) {
                return a * b
            }
            // Long.MAX_VALUE when the signs agree, Long.MIN_VALUE otherwise
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // At 64 or 65 the product may or may not fit, so it is computed and checked by
            // dividing back; below 64 the limit is returned. Example 2^32 * 2^32 sums to 62 and
            // returns Long.MAX_VALUE. Negative a with b equal to Long.MIN_VALUE is excluded
            // because -1 * Long.MIN_VALUE wraps to Long.MIN_VALUE and dividing back by -1 wraps to
            // Long.MIN_VALUE again, so the check would pass; the limit returned instead is
            // Long.MAX_VALUE.
            if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                // The a == 0 test comes first so the division check never divides by zero.
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        public fun createKey(name: String): a2.f_2 {
            return a2.f_2(name)
        }

        /**
         * This when is an expression with no else, so adding a ServiceType constant stops
         * compilation until it is mapped; two service types map to the same booking type.
         */
        @JvmStatic
        public fun ServiceType.toBookingType(): BookingType =
            when (this) {
                ServiceType.Domestic_Intl -> BookingType.Domestic
                ServiceType.DAY_USE_DOMESTIC_Intl -> BookingType.DayUse
                ServiceType.RDP -> BookingType.DomesticDp
                ServiceType.RENTAL_CAR -> BookingType.RentalCar
                ServiceType.BUS -> BookingType.Bus
                ServiceType.TAKE_TRIP_OVERSEAS_HOTEL -> BookingType.OverseasHotel
                ServiceType.TAKE_TRIP_FLIGHT -> BookingType.OverseasAir
                ServiceType.TAKE_TRIP_OVERSEAS_DP -> BookingType.OverseasDp
                ServiceType.DOMESTIC_ANA -> BookingType.DomesticANA
                ServiceType.DOMESTIC_JAL -> BookingType.DomesticJAL
                ServiceType.DOMESTIC_JR_PASS, ServiceType.DOMESTIC_JR_TICKET_BOOKING_SERVICE ->
                    BookingType.DomesticJR
                ServiceType.UNKNOWN -> BookingType.UNKNOWN
            }
    }
}
