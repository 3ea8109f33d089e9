/*
 * Keeps two reusable composable lambdas for the outlined Food icon: `lambda-1` draws it with
 * TravelIcon, and `lambda-2` renders `lambda-1` inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsFoodKt {
    /**
     * Passes Color.Unspecified as the tint explicitly instead of relying on TravelIcon's default
     * tint.
     */
    val `lambda-1`: @Composable () -> Unit = {
        val icon = Icons.Outlined.Food
        TravelIcon(IconResource.ImageVector(icon), tint = Color.Unspecified)
    }

    /**
     * Reuses the stored `lambda-1` rather than building a new content lambda.
     */
    val `lambda-2`: @Composable () -> Unit = {
        TravelSurface(content = `lambda-1`)
    }
}
