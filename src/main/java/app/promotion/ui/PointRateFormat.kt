package app.promotion.ui

import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter

/**
 * Formats point rate with range support using shared bonus program format strings.
 *
 * @param defaultValue The default/current point rate value
 * @param minValue Optional minimum rate
 * @param maxValue Optional maximum rate
 * @return Formatted string: single value uses [unitString], range uses [rangeUnitString]
 */
fun formatPointRate(
    defaultValue: Double,
    minValue: Double?,
    maxValue: Double?,
    unitString: String,
    rangeUnitString: String,
): String {
    // A range needs both bounds. If either one is null, the single defaultValue is formatted
    // instead.
    if (minValue != null && maxValue != null) {
        // Equal bounds collapse to one value. For example, min and max of 2.0 use unitString, not
        // rangeUnitString.
        if (minValue == maxValue) {
            return unitString.replace("PointRate" to oneOptionalDecimalFormatter.format(minValue))
        }

        // For min 1.0 and max 5.0, MinimumPointRate and MaximumPointRate in rangeUnitString
        // receive the two formatted values.
        return rangeUnitString.replace(
            "MinimumPointRate" to oneOptionalDecimalFormatter.format(minValue),
            "MaximumPointRate" to oneOptionalDecimalFormatter.format(maxValue),
        )
    }

    // unitString carries the PointRate placeholder for single values; rangeUnitString carries
    // separate min and max placeholders.
    return unitString.replace(
        "PointRate" to oneOptionalDecimalFormatter.format(defaultValue),
    )
}
