package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Contains the default values of Snack bar properties.
 */

object TravelSnackBarDefaults {
    /**
     * Also exposed as padding, so changing it changes both the padding value and the horizontal
     * part of SnackBarPadding.
     */
    private val SnackBarHorizontalSpacing = 12.dp
    /**
     * Used only for the top and bottom of SnackBarPadding.
     */
    private val SnackBarVerticalSpacing = 16.dp

    /**
     * Contains the padding values of Snack Bar elements
     */
    internal val SnackBarPadding: PaddingValues =
        PaddingValues(
            horizontal = SnackBarHorizontalSpacing,
            vertical = SnackBarVerticalSpacing
        )

    /**
     * Contains the padding values of Snack bar elements
     */
    internal val padding = SnackBarHorizontalSpacing

    /**
     * Get the shape data of snack bar elements
     */
    val shape: Shape
        /**
         * Composable getters read the current TravelTheme at each call, so these values follow a
         * changed theme without being cached.
         */
        @Composable get() = TravelTheme.radius.medium

    /**
     * Get Shadow data
     */
    val elevation: ShadowData
        @Composable get() = TravelTheme.shadow.high

    /**
     * Get Icon Size of snack bar elements
     */
    val iconSize: Dp
        @Composable get() = TravelTheme.iconSize.medium1

    /**
     * Get Text Style
     */
    val textStyle: TextStyle
        @Composable get() = TravelTheme.typography.bodySmall

    /**
     * Display duration of a long snack bar.
     */
    const val DISMISS_LONG = 8000L

    /**
     * Display duration of a short snack bar.
     */
    const val DISMISS_SHORT = 4000L
}
