/*
 * Supplies the outlined toilet icon as a reusable composable, plus one that renders TravelSurface
 * around the same instance.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val toiletLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Toilet), tint = Color.Unspecified)
}

/**
 * Passes the first lambda itself rather than a new block, so the surface content keeps one
 * identity across calls.
 */
internal val toiletLambda2: @Composable () -> Unit = {
    TravelSurface(content = toiletLambda1)
}
