/*
 * Offers the outlined toilet-and-bathtub icon as a reusable composable and a second composable
 * nesting it inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Omits tint, leaving TravelIcon's default in effect, as the toilet-shower icon does.
 */
internal val toiletbathTubLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.ToiletBathTub))
}

internal val toiletbathTubLambda2: @Composable () -> Unit = {
    TravelSurface(content = toiletbathTubLambda1)
}
