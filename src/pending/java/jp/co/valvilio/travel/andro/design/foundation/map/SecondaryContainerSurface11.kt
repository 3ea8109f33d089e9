/*
 * Wraps lambda_10 in a TravelSurface tinted with TravelTheme's secondaryContainerVariant color
 * instead of the surface's default color.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal val lambda_11: @Composable() () -> Unit = {
    TravelSurface(
        color = TravelTheme.colors.secondaryContainerVariant,
        content = lambda_10
    )
}
