/*
 * Keeps the outlined snow festival icon as two shared composable lambdas: a bare icon, and the
 * same icon as the content of a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal val snowFestivalLambda1: @Composable () -> Unit = @Composable {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.SnowFestival),
        tint = Color.Unspecified,
    )
}

/**
 * Reuses snowFestivalLambda1, so the icon and its tint are defined only once.
 */
internal val snowFestivalLambda2: @Composable () -> Unit = @Composable {
    TravelSurface(content = snowFestivalLambda1)
}
