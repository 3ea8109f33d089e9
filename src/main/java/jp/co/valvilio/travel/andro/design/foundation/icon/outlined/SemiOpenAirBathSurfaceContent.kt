/*
 * Puts the outlined semiOpenAirBath icon inside a TravelSurface, with semiOpenAirBathIconContent
 * as its content lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val semiOpenAirBathSurfaceContent: @Composable () -> Unit = {
    TravelSurface(
        content = semiOpenAirBathIconContent,
    )
}
