/*
 * Supplies the outlined bottle-water vector as two composable lambdas: bottleWaterIcon draws it
 * through TravelIcon, and bottleWaterSurface hands that same lambda to TravelSurface as content,
 * so both show one icon definition.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Same fixed Color.Unspecified tint as the other tinted outlined icons here.
 */
internal val bottleWaterIcon: @Composable () -> Unit =
    {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.BottleWater), tint = Color.Unspecified)
    }

/**
 * Any tint or icon change made to bottleWaterIcon flows through here unchanged.
 */
internal val bottleWaterSurface: @Composable () -> Unit =
    {
        TravelSurface(content = bottleWaterIcon)
    }
