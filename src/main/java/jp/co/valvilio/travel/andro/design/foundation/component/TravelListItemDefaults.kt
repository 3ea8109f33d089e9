/*
 * Supplies theme-derived defaults for list headers and items: text styles, colors and padding.
 * Each getter and function reads TravelTheme during composition, so the values follow the active
 * theme and can only be read from composable code.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelListItemDefaults {

    @get:Composable
    val listHeaderTextStyle: TextStyle
        get() = TravelTheme.typography.headlineSmall

    @get:Composable
    val listItemTextStyle: TextStyle
        get() = TravelTheme.typography.bodyMedium

    @get:Composable
    val listItemSubTextStyle: TextStyle
        get() = TravelTheme.typography.labelMedium

    /**
     * Headers have no secondary slots, so both secondary colors are passed as Color.Unspecified,
     * and only the container and content colors carry values.
     */
    @Composable
    fun headerColors(
        containerColor: Color = TravelTheme.colors.canvasHigh,
        contentColor: Color = TravelTheme.colors.onCanvasPrimary,
    ) = TravelListItemColors(containerColor, contentColor, Color.Unspecified, Color.Unspecified)

    @Composable
    fun itemColors(
        backgroundColor: Color = TravelTheme.colors.canvasLow,
        contentColor: Color = TravelTheme.colors.onCanvasPrimary,
        secondaryBackgroundColor: Color = TravelTheme.colors.canvas,
        secondaryContentColor: Color = TravelTheme.colors.onCanvasPrimary,
    ) = TravelListItemColors(
        backgroundColor,
        contentColor,
        secondaryBackgroundColor,
        secondaryContentColor
    )

    val listItemPaddings: PaddingValues
        @Composable
        get() {
            val padding = TravelTheme.spacing.medium2
            // The single-argument PaddingValues applies the medium2 spacing equally to the start,
            // top, end and bottom edges.
            return PaddingValues(padding)
        }
}
