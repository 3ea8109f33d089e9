package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Passes Color.Unspecified as color instead of TravelIcon's default; ferryLambda2 inherits the same color by
 * calling this lambda.
 */
@Suppress("ObjectPropertyName")
internal val ferryLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Ferry), tint = Color.Unspecified)
}

internal val ferryLambda2: @Composable () -> Unit = { TravelSurface { ferryLambda1() } }
