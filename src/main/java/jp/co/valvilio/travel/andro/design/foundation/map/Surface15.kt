/*
 * Wraps lambda_12's favorite marker column in a TravelSurface that keeps its default color.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val lambda_15: @Composable() () -> Unit = {
    TravelSurface(content = lambda_12)
}
