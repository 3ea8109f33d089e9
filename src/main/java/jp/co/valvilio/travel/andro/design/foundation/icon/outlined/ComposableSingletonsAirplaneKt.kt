package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import androidx.compose.ui.graphics.Color

@Preview
@Composable
internal fun AirplaneIconPreview() {
    TravelSurface {
        // Airplane is referenced from this package directly rather than through Icons.Outlined;
        // color is fixed to Color.Unspecified.
        TravelIcon(
            IconResource.ImageVector(Airplane),
            tint = Color.Unspecified,
        )
    }
}
