/*
 * Defines composable lambdas for the outlined eye icon, one bare and one wrapped in TravelSurface;
 * neither passes a tint, so TravelIcon's default applies.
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
internal val eyeLambda1: @Composable () -> Unit = { TravelIcon(IconResource.ImageVector(Icons.Outlined.Eye)) }

/**
 * Delegates to eyeLambda1, so both variants share one icon call.
 */
internal val eyeLambda2: @Composable () -> Unit = { TravelSurface { eyeLambda1() } }
