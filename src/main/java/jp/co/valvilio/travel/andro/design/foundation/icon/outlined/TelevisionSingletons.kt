/*
 * Defines shared composables for the outlined television icon: the first draws it through
 * TravelIcon, and the second nests that same instance inside TravelSurface as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Tint is Color.Unspecified, overriding whatever default TravelIcon declares.
 */
internal val televisionLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Television), tint = Color.Unspecified)
}

internal val televisionLambda2: @Composable () -> Unit = {
    TravelSurface(content = televisionLambda1)
}
