/*
 * Provides one composable lambda that places a single cluster pin labelled "+999" inside a column.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMarkerKt10 {

    val content: @Composable () -> Unit = {
        Column {
            TravelMapClusterPin("+999")
        }
    }
}
