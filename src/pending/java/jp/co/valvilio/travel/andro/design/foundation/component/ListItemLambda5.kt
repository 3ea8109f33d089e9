/*
 * Places the two radio-button rows from ListItemLambda4 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun ListItemLambda5() {
    TravelSurface(content = ComposableSingletonsListItemKt.lambda_12)
}
