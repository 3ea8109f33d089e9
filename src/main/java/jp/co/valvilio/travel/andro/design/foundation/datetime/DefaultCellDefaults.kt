/*
 * Supplies the default colors, shape and size for date cells. The colors are filled from the
 * TravelTheme palette. Any of them can be overridden one at a time through named arguments. The
 * color factory and both getters annotated with Composable read the theme, so they must be called
 * during composition. The plain size getter can be read anywhere.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public object DefaultCellDefaults {

    /**
     * A single 60 dp constant backs both `defaultCellSize` and the square `cellSize`, so changing
     * it resizes both.
     */
    private val DefaultCellSize = 60.dp

    /**
     * Sunday and holiday text share accentPrimary, and the selected background and today border
     * share primary. The invalid price color defaults to whatever invalid text color was passed.
     * For example, overriding only `cellInvalidTextColor` with red also makes invalid prices red.
     */
    @Composable
    public fun defaultCellColors(
        cellDefaultTextColor: Color = TravelTheme.colors.onCanvasPrimary,
        cellSaturdayTextColor: Color = TravelTheme.colors.secondary,
        cellSundayTextColor: Color = TravelTheme.colors.accentPrimary,
        cellHolidayTextColor: Color = TravelTheme.colors.accentPrimary,
        cellSelectedTextColor: Color = TravelTheme.colors.onTertiary,
        cellDisabledTextColor: Color = TravelTheme.colors.onDisabled,
        cellInvalidTextColor: Color = TravelTheme.colors.onDisabled,
        cellInRangeBackgroundColor: Color = TravelTheme.colors.canvasHigh,
        cellSelectedInnerBackground: Color = TravelTheme.colors.primary,
        cellTodayBorderColor: Color = TravelTheme.colors.primary,
        cellPriceTextColor: Color = TravelTheme.colors.onCanvasSecondary,
        cellBeforePriceTextColor: Color = TravelTheme.colors.onCanvasPlaceHolder,
        cellInvalidPriceTextColor: Color = cellInvalidTextColor,
    ): DefaultCellColors {
        return DefaultCellColors(
            cellDefaultTextColor = cellDefaultTextColor,
            cellSaturdayTextColor = cellSaturdayTextColor,
            cellSundayTextColor = cellSundayTextColor,
            cellHolidayTextColor = cellHolidayTextColor,
            cellSelectedTextColor = cellSelectedTextColor,
            cellDisabledTextColor = cellDisabledTextColor,
            cellInvalidTextColor = cellInvalidTextColor,
            cellInRangeBackgroundColor = cellInRangeBackgroundColor,
            cellSelectedInnerBackground = cellSelectedInnerBackground,
            cellTodayBorderColor = cellTodayBorderColor,
            cellPriceTextColor = cellPriceTextColor,
            cellBeforePriceTextColor = cellBeforePriceTextColor,
            cellInvalidPriceTextColor = cellInvalidPriceTextColor,
        )
    }

    /**
     * Non-composable access to the raw width, for internal code that runs outside composition.
     */
    internal val defaultCellSize: Dp
        get() = DefaultCellSize

    /**
     * Reads the theme's full radius, so the theme must be available in the current composition.
     */
    @get:Composable
    val cellShape: Shape
        get() = TravelTheme.radius.full

    /**
     * Square cell of 60 by 60 dp.
     */
    @get:Composable
    val cellSize: DpSize
        get() = DpSize(DefaultCellSize, DefaultCellSize)
}
