/*
 * Provides a reusable time icon composable and another that places it inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

/**
 * Unlike its siblings, this lambda refers to Time directly from this package instead of through
 * Icons.Outlined, so the file needs no Icons import.
 */
internal val timeLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Time), tint = Color.Unspecified)
}

internal val timeLambda2: @Composable () -> Unit = {
    TravelSurface(content = timeLambda1)
}
