/*
 * Supplies the fixed dimensions, corner shape and default colors for availability cells. The
 * public getters are @Composable and keep fixed JVM names, while the internal getters return the
 * same private constants outside a composable context. Both sizes are 54 dp wide and differ only
 * in height: 62 dp for a regular cell, 66 dp for a discount cell.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.Radius

public object AvailabilityDefaults {
    private val AvailabilityCellWidth = 54.dp
    private val AvailabilityCellHeight = 62.dp
    private val AvailabilityDiscountCellHeight = 66.dp

    private val AvailabilityCellShape = Radius.small

    public val shape: Shape
        @JvmName("getShape")
        @Composable
        get() = AvailabilityCellShape

    public val size: DpSize
        @JvmName("getSize")
        @Composable
        get() = DpSize(AvailabilityCellWidth, AvailabilityCellHeight)

    public val sizeDiscount: DpSize
        @JvmName("getSizeDiscount")
        @Composable
        get() = DpSize(AvailabilityCellWidth, AvailabilityDiscountCellHeight)

    /**
     * The default arguments read TravelTheme colors, so this needs a composable scope. Both
     * arguments pass unchanged, in the same order, into AvailabilityCellColors.
     */
    @Composable
    public fun availabilityCellColors(
        roomOverLowLimitColor: Color = TravelTheme.colors.primary,
        roomNotAvailable: Color = TravelTheme.colors.accentPrimaryHigh
    ): AvailabilityCellColors =
        AvailabilityCellColors(
            roomOverLowLimitColor,
            roomNotAvailable
        )

    /**
     * Same height as size, for callers outside composition.
     */
    internal val availabilityCellHeight
        get() = AvailabilityCellHeight

    internal val availabilityDiscountCellHeight
        get() = AvailabilityDiscountCellHeight

    internal val availabilityCellShape
        get() = AvailabilityCellShape

    internal val availabilityCellWidth
        get() = AvailabilityCellWidth
}
