/*
 * Renders the colored Amex entry from Icons through TravelIcon, wrapped as an ImageVector
 * resource; the object is called like a function via invoke.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object AmexContent1 {
    @Composable
    operator fun invoke() {
        // Color.Unspecified, Compose's marker for no color set, is passed as the tint instead of a
        // fixed color.
        TravelIcon(
            IconResource.ImageVector(Icons.Colored.Amex),
            tint = Color.Unspecified,
        )
    }
}
