/*
 * Previews the outlined mountain view icon on TravelSurface; having no parameters, it can be
 * rendered by the preview tool as is.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Preview
@Composable
internal fun MountainViewSurface() {
    TravelSurface {
        // No tint argument is given, so TravelIcon's default tint applies here.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.MountainView)
        )
    }
}
