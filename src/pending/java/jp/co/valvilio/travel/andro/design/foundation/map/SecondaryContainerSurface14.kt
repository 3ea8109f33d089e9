/*
 * Wraps the lambda_13 cluster pin in a TravelSurface colored with TravelTheme's
 * secondaryContainerVariant, so the pin sits on that background.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal val lambda_14: @Composable() () -> Unit = {
    TravelSurface(
        color = TravelTheme.colors.secondaryContainerVariant,
        content = lambda_13
    )
}
