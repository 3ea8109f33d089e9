/*
 * Holds the thirteen colors a date cell draws with: text colors for each day kind and state, two
 * backgrounds, today's border and three price text colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.ui.graphics.Color

/**
 * The properties are internal, so code outside the module can build and pass an instance but
 * cannot read the colors back.
 */
public data class DefaultCellColors(
    internal val cellDefaultTextColor: Color,
    internal val cellSaturdayTextColor: Color,
    internal val cellSundayTextColor: Color,
    internal val cellHolidayTextColor: Color,
    internal val cellSelectedTextColor: Color,
    internal val cellDisabledTextColor: Color,
    internal val cellInvalidTextColor: Color,
    internal val cellInRangeBackgroundColor: Color,
    internal val cellSelectedInnerBackground: Color,
    internal val cellTodayBorderColor: Color,
    internal val cellPriceTextColor: Color,
    internal val cellBeforePriceTextColor: Color,
    internal val cellInvalidPriceTextColor: Color,
)
