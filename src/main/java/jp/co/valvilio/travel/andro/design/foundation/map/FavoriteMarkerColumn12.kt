/*
 * Lays out one TravelFavoriteMarker in a Column, used as content by lambda_15.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val lambda_12: @Composable() () -> Unit = {
    Column {
        TravelFavoriteMarker()
    }
}
