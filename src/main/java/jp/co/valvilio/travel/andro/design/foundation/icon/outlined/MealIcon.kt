package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MealIcon {

    /**
     * Outlined meal icon tinted with Color.Unspecified. Unlike the other icons, this object has no
     * TravelSurface-wrapped lambda.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Meal),
            tint = Color.Unspecified
        )
    }
}
