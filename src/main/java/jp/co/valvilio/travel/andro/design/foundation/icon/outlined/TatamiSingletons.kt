/*
 * Holds two shared composable lambdas for the outlined tatami icon: the first draws it through
 * TravelIcon, and the second wraps that same instance in TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Top-level val, so every caller reuses one lambda instance instead of building a new one per
 * composition.
 */
internal val tatamiLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Tatami), tint = Color.Unspecified)
}

internal val tatamiLambda2: @Composable () -> Unit = {
    TravelSurface(content = tatamiLambda1)
}
