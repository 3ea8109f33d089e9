/*
 * Shows the bottom tab bar preview as the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
fun TabBarSurfacePreview() {
    TravelSurface {
        TabBarBottomBarPreview()
    }
}
