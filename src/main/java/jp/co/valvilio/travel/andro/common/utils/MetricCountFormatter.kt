/*
 * Formats counts for display, either as a plain number or a dash, or as a string resource whose
 * unit depends on the count's size and the default locale.
 */
package jp.co.valvilio.travel.andro.common.utils

import java.util.Locale
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * Zero and negative values both show a dash, and positive values go through numberFormatter.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.toFormattedStringOrDash() = if (this > 0) {
    numberFormatter.format(this)
} else {
    "-"
}

/**
 * Under the Japanese default locale counts are scaled by 100,000,000 or 10,000, and elsewhere by
 * 1,000,000. Both then fall back to 1,000, with thresholds checked from largest first. For
 * example, 123,456 passes 12.3456 with unit_10000 in Japan.
 */
fun Int.toMetricCountFormat(): MessageConstructable.Resource.StringResource =
    if (Locale.getDefault() == Locale.JAPAN) {
        if (this >= 100_000_000) {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_100000000,
                listOf("count" to oneOptionalDecimalFormatter.format(toDouble() / 100_000_000L)),
            )
        } else if (this >= 10_000) {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_10000,
                listOf("count" to oneOptionalDecimalFormatter.format(toDouble() / 10_000L)),
            )
        } else if (this >= 1000) {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_1000,
                listOf("count" to oneOptionalDecimalFormatter.format(toDouble() / 1_000L)),
            )
        } else {
            // Counts below 1000, including zero and negatives, pass through unscaled as plain
            // text.
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_none,
                listOf("count" to toString()),
            )
        }
    } else {
        // Outside Japan there is no 10,000 step, so 50,000 passes 50 with unit_1000.
        if (this >= 1_000_000) {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_1000000,
                listOf("count" to oneOptionalDecimalFormatter.format(toDouble() / 1_000_000L)),
            )
        } else if (this >= 1000) {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_1000,
                listOf("count" to oneOptionalDecimalFormatter.format(toDouble() / 1_000L)),
            )
        } else {
            MessageConstructable.Resource.StringResource(
                resource = R.string.unit_none,
                listOf("count" to toString()),
            )
        }
    }
