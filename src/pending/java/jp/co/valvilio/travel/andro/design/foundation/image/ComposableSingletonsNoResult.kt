/*
 * Stores one composable lambda that draws the noResult image inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal val noResultSurface: @Composable () -> Unit = {
    TravelSurface {
        // With a null contentDescription, accessibility services treat this image as decorative.
        Image(noResult, contentDescription = null)
    }
}
