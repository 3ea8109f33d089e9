/*
 * Groups stateless static helpers that turn integer codes into constant names, map between two
 * index numberings, chain StringBuilder appends, and start or extend a Compose PathBuilder. Each
 * method works only on its arguments, and no state is kept between calls. The helpers that take a
 * StringBuilder change the builder they are given before returning its text. @JvmStatic lets Java
 * callers reach each helper as a static method on MeasurementHelpers.
 */
package app.util

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.compose.ui.graphics.vector.PathBuilder
import java.time.LocalDate

object MeasurementHelpers {

    /**
     * Passes the three flags to the composer in a fixed order: first, second, third.
     * Composer.changed compares each value with the one remembered at the same position, so
     * callers must keep this order stable across recompositions. The Boolean results are
     * discarded.
     */
    @JvmStatic fun applyBooleans(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.changed(first)
        composer.changed(second)
        composer.changed(third)
    }
    /**
     * Codes 1 to 12 each map to one name. Any other code, including 0 or a negative one, throws
     * NullPointerException instead of falling back to a default.
     */
    @JvmStatic fun describeUploadStatus(status: Int): String = when (status) {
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
     * Unknown types return the four-character text "null", not a Kotlin null, so a null check
     * cannot detect them.
     */
    @JvmStatic fun loginMethodName(type: Int): String = when (type) {
        1 -> "password"
        2 -> "one_tap_login"
        else -> "null"
    }

    @JvmStatic fun scopeName(scope: Int): String = when (scope) {
        1 -> "single"
        2 -> "all"
        else -> "null"
    }

    /**
     * Codes 1 to 5 map to names, and anything else falls back to the text "null", as in scopeName.
     */
    @JvmStatic fun roleName(role: Int): String = when (role) {
        1 -> "INTERNAL"
        2 -> "SERVER"
        4 -> "PRODUCER"
        5 -> "CONSUMER"
        3 -> "CLIENT"
        else -> "null"
    }

    /**
     * Maps 0..8 to 1..9 and the separate block 20..22 to 10..12, so the results form one dense
     * range. Every other input, including 9 to 19, becomes 0. For example, 21 gives 11.
     */
    @JvmStatic fun toProtoIndex(index: Int): Int = when (index) {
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
     * States 4 and 5 count as enabled and 1 to 3 as disabled. Any other value throws
     * NullPointerException.
     */
    @JvmStatic fun isEnabledState(state: Int): Boolean = when (state) {
        5, 4 -> true
        1, 2, 3 -> false
        else -> throw NullPointerException()
    }

    /**
     * Reverses toProtoIndex for 1..12; for example, 11 maps back to 21. Input 0, which
     * toProtoIndex returns for unknown values, throws here, so a round trip works only for 0..8
     * and 20..22.
     */
    @JvmStatic fun fromProtoIndex(index: Int): Int = when (index) {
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


    /**
     * Int arithmetic wraps on overflow, so the result can be negative. For example, hash 10, seed
     * 5 and multiplier 31 give (10 + 5) * 31 = 465.
     */
    @JvmStatic fun combineDateHash(date: LocalDate, seed: Int, multiplier: Int): Int {
        return (date.hashCode() + seed) * multiplier
    }


    /**
     * Plain Long multiplication. The low 64 bits of the product are the same whether the operands
     * are read as signed or unsigned.
     */
    @JvmStatic fun multiplyUnsigned(a: Long, b: Long): Long {
        return a * b
    }

    /**
     * Returns a new builder whose current point is (x, y), so later lineTo calls, as in
     * addSegment, draw from there.
     */
    @JvmStatic fun createPath(x: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        return builder
    }

    @JvmStatic fun castFailure(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * Produces prefix, then value, then suffix; for example, (3, "a", "b") gives "a3b".
     */
    @JvmStatic fun concatWithInt(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * The caller's builder keeps the appended text after the call. The returned string covers the
     * whole builder, not only the part appended here.
     */
    @JvmStatic fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    /**
     * The order is a, then c, then b, then d. For example, ("x", 1, 2, "-", "!") gives "x1-2!".
     */
    @JvmStatic fun buildString(prefix: String, a: Int, b: Int, c: String, d: String): String {
        return StringBuilder(prefix).append(a).append(c).append(b).append(d).toString()
    }

    /**
     * The fragment is written through its toString().
     */
    @JvmStatic fun appendFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic fun concat3(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic fun concat4(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    /**
     * StringBuilder.append(Any?) writes a null value as the text "null".
     */
    @JvmStatic fun appendObjectAndChar(builder: StringBuilder, value: Any?, ch: Char): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    @JvmStatic fun appendStringAndChar(builder: StringBuilder, text: String, ch: Char): String {
        builder.append(text)
        builder.append(ch)
        return builder.toString()
    }

    /**
     * The flag is written as "true" or "false".
     */
    @JvmStatic fun appendBooleanAndString(builder: StringBuilder, flag: Boolean, text: String): String {
        builder.append(flag)
        builder.append(text)
        return builder.toString()
    }

    /**
     * Only the first count arguments reach the format. If count is larger than args.size, copyOf
     * pads with nulls, which format as "null". A negative count makes copyOf throw.
     */
    @JvmStatic fun formatChecked(args: Array<Any?>, count: Int, format: String, message: String): String {
        return String.format(format, *args.copyOf(count))
    }

    /**
     * Builds the same text as concatWithInt but returns the builder so callers can keep appending.
     */
    @JvmStatic fun buildBuilder(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /**
     * Uses the same a, c, b, d order as buildString.
     */
    @JvmStatic fun buildPrefixedBuilder(prefix: String, a: Int, b: Int, c: String, d: String): StringBuilder =
        StringBuilder(prefix).append(a).append(c).append(b).append(d)

    @JvmStatic fun buildBuilderPair(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    /**
     * Zero throws NullPointerException with the message "null reference", and any other value
     * passes.
     */
    @JvmStatic fun checkNotZero(value: Int) {
        if (value == 0) throw NullPointerException("null reference")
    }

    /**
     * Draws two straight lines from the current point and then closes the subpath back to its
     * start. This forms a triangle when the builder came from createPath.
     */
    @JvmStatic fun addSegment(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        builder.lineTo(x1, y1)
        builder.lineTo(x2, y2)
        builder.close()
    }
}
