/*
 * Renders the outlined ExternalLink icon through TravelIcon, and callers invoke the object itself
 * like a composable function.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsExternalLink1 {
    @Composable
    operator fun invoke() {
        // The tint is fixed at Color.Unspecified and invoke takes no parameters, so callers cannot
        // recolor this icon.
        TravelIcon(IconResource.ImageVector(Icons.Outlined.ExternalLink), tint = Color.Unspecified)
    }
}
