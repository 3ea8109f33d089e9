/*
 * Places the search-suggestion item from ListItemLambda6 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable

@Composable
internal fun ListItemLambda7() {
    TravelSurface(content = ComposableSingletonsListItemKt.lambda_14)
}
