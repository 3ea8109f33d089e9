/*
 * Provides the outlined baby sitter icon as two composable lambdas: one draws the icon alone, the
 * other draws it inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * babySitterIconOnSurface reuses this lambda, so both variants change together. The tint stays
 * fixed at Color.Unspecified.
 */
internal val babySitterIcon: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.BabySitter), tint = Color.Unspecified)
}

/**
 * Passes babySitterIcon as the TravelSurface content rather than building a second TravelIcon, so
 * whatever the surface applies wraps the same fixed-tint icon.
 */
internal val babySitterIconOnSurface: @Composable () -> Unit = {
    TravelSurface(content = babySitterIcon)
}
