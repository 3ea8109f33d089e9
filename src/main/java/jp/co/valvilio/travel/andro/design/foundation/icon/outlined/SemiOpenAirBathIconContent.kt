package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Draws the outlined semiOpenAirBath vector tinted with Color.Unspecified; semiOpenAirBathSurfaceContent
 * reuses this lambda.
 */
internal val semiOpenAirBathIconContent: @Composable () -> Unit = {
    TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.SemiOpenAirBath), tint = Color.Unspecified)
}
