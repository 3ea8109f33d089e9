/*
 * Wraps IconButtonSamplesZero in a TravelSurface coloured with the theme's
 * secondaryContainerVariant, private to this file.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconButtonSurfaceOne() {
    TravelSurface(
        color = TravelTheme.colors.secondaryContainerVariant,
        content = {
            IconButtonSamplesZero()
        },
    )
}
