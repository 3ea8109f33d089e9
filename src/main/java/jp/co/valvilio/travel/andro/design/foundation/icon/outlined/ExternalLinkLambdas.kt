/*
 * Defines composable lambdas for the outlined external-link icon, one bare and one wrapped in
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * No tint argument is passed, so TravelIcon's default tint applies here and in the wrapped
 * variant.
 */
internal val externalLinkLambda1: @Composable () -> Unit = {
    TravelIcon(IconResource.ImageVector(Icons.Outlined.ExternalLink))
}

/**
 * Calls externalLinkLambda1 as the surface content, so edits to the bare icon reach both variants.
 */
internal val externalLinkLambda2: @Composable () -> Unit = { TravelSurface { externalLinkLambda1() } }
