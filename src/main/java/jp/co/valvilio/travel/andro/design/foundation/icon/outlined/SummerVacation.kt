package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
@Preview(showBackground = true)
private fun SummerVacationIconPreview() {
    TravelSurface {
        // Unlike the untinted previews, an explicit tint is passed here, so changing Color.Unspecified
        // changes how this preview renders.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.SummerVacation),
            tint = Color.Unspecified
        )
    }
}
