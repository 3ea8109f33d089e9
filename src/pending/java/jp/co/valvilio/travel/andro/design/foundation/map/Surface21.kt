/*
 * Places lambda_20's price pin column in a TravelSurface without overriding its color.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val lambda_21: @Composable() () -> Unit = {
    TravelSurface(content = lambda_20)
}
