/*
 * Stores one composable lambda that draws the branoNexLogo image inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val branoNexLogoSurface: @Composable () -> Unit = {
    TravelSurface {
        // A null contentDescription marks the image as decorative, so it gets no accessibility
        // label.
        Image(branoNexLogo, contentDescription = null)
    }
}
