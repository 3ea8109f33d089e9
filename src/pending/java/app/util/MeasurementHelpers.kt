package app.util

import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.I_2
import app.motion.JRItinerary
import com.google.android.gms.internal.measurement.c2_2
import graphics.LocationRequestBuilder
import jp.co.valvilio.travel.andro.currency.Money
import java.time.LocalDate

object MeasurementHelpers {

    fun applyBooleans(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean) {
        composer.s(first)
        composer.s(second)
        composer.s(third)
    }
    /**
     * Codes 1 to 12 each map to one fixed name; any other code throws NullPointerException instead
     * of returning a fallback.
     */
    fun describeUploadStatus(status: Int): String = when (status) {
        1 -> "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN"
        2 -> "CLIENT_UPLOAD_ELIGIBLE"
        5 -> "NON_PLAY_MODE"
        4 -> "ANDROID_TOO_OLD"
        6 -> "SDK_TOO_OLD"
        9 -> "CLIENT_FLAG_OFF"
        10 -> "SERVICE_FLAG_OFF"
        8 -> "NOT_ENABLED_IN_MANIFEST"
        12 -> "MISSING_SGTM_SERVER_URL"
        3 -> "MEASUREMENT_SERVICE_NOT_ENABLED"
        7 -> "MISSING_JOB_SCHEDULER"
        11 -> "PINNED_TO_SERVICE_UPLOAD"
        else -> throw NullPointerException()
    }

    /**
     * Unknown values return the four-letter string "null", not a null reference.
     */
    fun loginMethodName(type: Int): String = when (type) {
        1 -> "password"
        2 -> "one_tap_login"
        else -> "null"
    }

    fun scopeName(scope: Int): String = when (scope) {
        1 -> "single"
        2 -> "all"
        else -> "null"
    }

    /**
     * Unknown roles also return the string "null"; 1 to 5 are the only recognised values.
     */
    fun roleName(role: Int): String = when (role) {
        1 -> "INTERNAL"
        2 -> "SERVER"
        4 -> "PRODUCER"
        5 -> "CONSUMER"
        3 -> "CLIENT"
        else -> "null"
    }

    /**
     * Returns the first candidate whose codeOf matches, so list order decides ties. Falls back to
     * 1 when nothing matches.
     */
    fun resolveCode(code: Int): Int {
        for (candidate in JRItinerary.constants(3)) {
            val mapped = JRItinerary.codeOf(candidate)
            if (mapped == code) return candidate
        }
        return 1
    }

    /**
     * 0 to 8 shift up by one and 20 to 22 map to 10 to 12, for example 21 becomes 11. Any other
     * input gives 0.
     */
    fun toProtoIndex(index: Int): Int = when (index) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        7 -> 8
        8 -> 9
        20 -> 10
        21 -> 11
        22 -> 12
        else -> 0
    }

    /**
     * 4 and 5 count as enabled and 1 to 3 as not; any other state throws.
     */
    fun isEnabledState(state: Int): Boolean = when (state) {
        5, 4 -> true
        1, 2, 3 -> false
        else -> throw NullPointerException()
    }

    /**
     * Reverses toProtoIndex for 1 to 12. Unlike that direction, 0 and unknown values throw instead
     * of mapping to a default.
     */
    fun fromProtoIndex(index: Int): Int = when (index) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        6 -> 5
        7 -> 6
        8 -> 7
        9 -> 8
        10 -> 20
        11 -> 21
        12 -> 22
        else -> throw NullPointerException()
    }

    fun combineHash(value: Int, seed: Int, salt: Int): Int {
        return c2_2.N(value) + seed + salt
    }

    fun combineDateHash(date: LocalDate, seed: Int, multiplier: Int): Int {
        // Int arithmetic wraps on overflow. Example: hash 3, seed 1, multiplier 31 gives 124.
        return (date.hashCode() + seed) * multiplier
    }

    fun combineMoneyHash(money: Money, seed: Int, multiplier: Int): Int {
        return (money.hashCode() + seed) * multiplier
    }

    fun multiplyUnsigned(a: Long, b: Long): Long {
        // Overflow keeps the low 64 bits, which are the same whether the operands are read as
        // signed or unsigned.
        return a * b
    }

    fun createPath(x: Float, y: Float): LocationRequestBuilder {
        val builder = LocationRequestBuilder(10)
        builder.moveTo(x, y)
        return builder
    }

    fun castFailure(iterator: Iterator<*>): ClassCastException {
        // next() runs only for its side effects: it advances the iterator and throws if the
        // element is null or none is left. The returned exception is not thrown here.
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    fun concatWithInt(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Mutates the caller's builder and returns its whole content, not only the appended part.
     */
    fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    fun buildString(prefix: String, a: Int, b: Int, c: String, d: String): String {
        // c goes between the two ints. Example: ("x=", 1, 2, ",", ")") gives "x=1,2)".
        return StringBuilder(prefix).append(a).append(c).append(b).append(d).toString()
    }

    fun appendFragment(prefix: String, fragment: I_2, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    fun concat3(a: String, b: String, c: String): String {
        return a + b + c
    }

    fun concat4(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    fun appendObjectAndChar(builder: StringBuilder, value: Any?, ch: Char): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    fun appendStringAndChar(builder: StringBuilder, text: String, ch: Char): String {
        builder.append(text)
        builder.append(ch)
        return builder.toString()
    }

    fun appendBooleanAndString(builder: StringBuilder, flag: Boolean, text: String): String {
        builder.append(flag)
        builder.append(text)
        return builder.toString()
    }

    fun formatChecked(args: Array<Any?>, count: Int, format: String, message: String): String {
        // Only the first count args reach the format. If count exceeds the array size, copyOf pads
        // the extra slots with nulls.
        return String.format(format, *args.copyOf(count))
    }

    fun buildBuilder(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun buildPrefixedBuilder(prefix: String, a: Int, b: Int, c: String, d: String): StringBuilder =
        StringBuilder(prefix).append(a).append(c).append(b).append(d)

    fun buildBuilderPair(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    fun checkNotZero(value: Int) {
        // Zero is treated as a missing reference.
        if (value == 0) throw NullPointerException("null reference")
    }

    fun addSegment(builder: LocationRequestBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        builder.lineTo(x1, y1)
        builder.lineTo(x2, y2)
        builder.close()
    }
}
