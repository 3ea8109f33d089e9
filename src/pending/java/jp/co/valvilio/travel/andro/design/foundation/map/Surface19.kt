/*
 * Places lambda_18's price pin column in a TravelSurface, leaving the color at its default.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val lambda_19: @Composable() () -> Unit = {
    TravelSurface(content = lambda_18)
}
