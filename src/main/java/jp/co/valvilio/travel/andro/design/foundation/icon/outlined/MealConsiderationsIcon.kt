/*
 * Exposes the outlined meal-considerations vector as two composable lambdas on a singleton object:
 * Lambda1 renders it through TravelIcon, and Lambda2 wraps a call to Lambda1 in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object MealConsiderationsIcon {
    /**
     * Outlined meal-considerations icon tinted with Color.Unspecified. Lambda2 calls this, so one
     * change covers both.
     */
    val Lambda1 = @Composable {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.MealConsiderations),
            tint = Color.Unspecified
        )
    }

    val Lambda2 = @Composable {
        TravelSurface {
                Lambda1()
        }
    }
}
