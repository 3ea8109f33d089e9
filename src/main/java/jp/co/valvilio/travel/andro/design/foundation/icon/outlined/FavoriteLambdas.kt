/*
 * Defines composable lambdas for the outlined favorite icon, one bare and one wrapped in
 * TravelSurface; no tint is passed, so TravelIcon's default applies.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Silences the ObjectPropertyName inspection for this property only.
 */
@Suppress("ObjectPropertyName")
internal val favoriteLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.Favorite))
}

/**
 * Delegates to favoriteLambda1, so both variants share one icon call.
 */
internal val favoriteLambda2: @Composable () -> Unit = { TravelSurface { favoriteLambda1() } }
