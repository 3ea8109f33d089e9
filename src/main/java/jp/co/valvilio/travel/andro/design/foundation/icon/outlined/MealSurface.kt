package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Parameterless preview of the outlined meal icon on TravelSurface, tinted with Color.Unspecified like its
 * sibling previews.
 */
@Preview
@Composable
internal fun MealSurface() {
    TravelSurface {
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Meal),
            tint = Color.Unspecified
        )
    }
}
