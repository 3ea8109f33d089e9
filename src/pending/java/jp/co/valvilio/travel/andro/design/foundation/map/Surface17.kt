/*
 * Places lambda_16's text-only price pin column in a TravelSurface with its default color.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val lambda_17: @Composable() () -> Unit = {
    TravelSurface(content = lambda_16)
}
