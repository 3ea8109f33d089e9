package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Uses the same Color.Unspecified tint as the other outlined icons here. The OnSurface variant below
 * renders this exact lambda.
 */
internal val allDayFrontDeskIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.AllDayFrontDesk), tint = Color.Unspecified)
}

internal val allDayFrontDeskIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = allDayFrontDeskIcon)
}
