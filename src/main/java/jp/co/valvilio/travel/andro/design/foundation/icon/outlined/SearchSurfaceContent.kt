/*
 * Puts the outlined search icon inside a TravelSurface by passing searchIconContent as its content
 * lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val searchSurfaceContent: @Composable () -> Unit = {
    TravelSurface(
        content = searchIconContent,
    )
}
