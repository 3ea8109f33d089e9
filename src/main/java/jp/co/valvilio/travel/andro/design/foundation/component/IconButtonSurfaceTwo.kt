/*
 * Shows IconButtonSamplesOne on a TravelSurface coloured with the theme's
 * secondaryContainerVariant, private to this file.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconButtonSurfaceTwo() {
    TravelSurface(
        color = TravelTheme.colors.secondaryContainerVariant,
        content = {
            IconButtonSamplesOne()
        },
    )
}
