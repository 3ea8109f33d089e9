package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

internal object ComposableSingletonsExternalLink1 {
    /**
     * The operator lets callers write ComposableSingletonsExternalLink1(). It draws the icon
     * without any TravelSurface wrapper.
     */
    @Composable
    operator fun invoke() {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.ExternalLink), tint = t_2.m)
    }
}
