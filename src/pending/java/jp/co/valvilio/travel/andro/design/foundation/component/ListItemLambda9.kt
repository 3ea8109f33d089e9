/*
 * Places the bullet-point column from ListItemLambda8 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun ListItemLambda9() {
    TravelSurface(content = ComposableSingletonsListItemKt.lambda_16)
}
