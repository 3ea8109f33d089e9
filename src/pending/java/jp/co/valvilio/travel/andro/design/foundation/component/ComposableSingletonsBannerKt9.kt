package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

/**
 * Membership enroll banner variants placed on a surface.
 */
internal val membershipEnrollBannersPreview: @Composable () -> Unit = {
    TravelSurface(content = membershipEnrollBannersPreviewContent)
}
