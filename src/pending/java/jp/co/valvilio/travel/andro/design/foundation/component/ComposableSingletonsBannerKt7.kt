package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/**
 * Banner variants placed on a surface.
 */
internal val notificationBannersPreview: @Composable () -> Unit = {
    TravelSurface(content = notificationBannersPreviewContent)
}
